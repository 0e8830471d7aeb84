/*
 * Bottom of the insets implementation chain. It keeps the owning WindowInsetsCompat, plus root
 * insets and a root view set after construction, and reports no system window insets until a
 * subclass with platform insets overrides that.
 */
package view;

import android.view.View;

import androidx.core.graphics.Insets;

/**
 * Insets implementation without platform insets (AndroidX WindowInsetsCompat.Impl, private there).
 */
public class ImplBase {
    /**
     * Consumed insets at this level, built without any platform insets.
     */
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat();

    public final WindowInsetsCompat host;
    public WindowInsetsCompat rootWindowInsets;
    public View rootView;

    public ImplBase(WindowInsetsCompat host) {
        this.host = host;
    }

    public void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) {
        this.rootWindowInsets = rootWindowInsets;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public Insets getSystemWindowInsets() {
        // Insets.NONE is zero on every side.
        return Insets.NONE;
    }
}
