package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import bindings.ItemBinder;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of unsafe_apps (OblaViaActivity; callers also name it UnsafeAppsBinding): the
 * action button, the loading frame, the list container and the list.
 */
public final class OblaViaBinding implements ItemBinder {
    public final LinearLayout root;
    public final MaterialButton actionButton;
    public final FrameLayout frame;
    public final RelativeLayout linerLayout;
    public final RecyclerView recyclerView;

    public OblaViaBinding(LinearLayout root, MaterialButton actionButton, FrameLayout frame,
            RelativeLayout linerLayout, RecyclerView recyclerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.frame = frame;
        this.linerLayout = linerLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
