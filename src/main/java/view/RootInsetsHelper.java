/*
 * Reads a view's root window insets and wraps them, then records the wrapper itself as root insets
 * and the view's root view on its implementation.
 */
package view;

import android.view.View;
import android.view.WindowInsets;

/**
 * ViewCompat.getRootWindowInsets for the copied WindowInsetsCompat.
 */
public final class RootInsetsHelper {
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        // The platform returns null while the view is not attached to a window, and that null is
        // passed on.
        if (insets == null) {
            return null;
        }
        WindowInsetsCompat compat = new WindowInsetsCompat(insets);
        compat.impl.setRootWindowInsets(compat);
        compat.impl.setRootView(view.getRootView());
        return compat;
    }
}
