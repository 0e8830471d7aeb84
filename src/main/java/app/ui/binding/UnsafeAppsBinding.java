/*
 * Groups the unsafe-apps screen's views in one object; it has no inflate method, so whoever
 * constructs it must already have looked up each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of unsafe_apps (OblaViaActivity): the
 * action button, the loading frame, the list container and the list.
 */
public final class UnsafeAppsBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton button;
    public final FrameLayout frame;
    public final RelativeLayout linerLayout;
    public final RecyclerView recyclerView;

    /**
     * Stores each view as given, with no null check.
     */
    public UnsafeAppsBinding(LinearLayout root, MaterialButton button, FrameLayout frame,
            RelativeLayout linerLayout, RecyclerView recyclerView) {
        this.root = root;
        this.button = button;
        this.frame = frame;
        this.linerLayout = linerLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        // Returns the root passed to the constructor, the view to attach for this screen.
        return root;
    }
}
