/*
 * Shows the soft keyboard for one view. show() asks a window insets controller to show the IME
 * type, using the controller field when it is set and otherwise the view's own controller. When
 * neither exists it falls back to InputContentHolder.focusView.
 */
package view;

import android.content.Context;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import app.billing.InputContentHolder;

/**
 * Keyboard controller from API 30 (AndroidX SoftwareKeyboardControllerCompat.Impl30): shows the
 * IME through the window insets controller, else by focusing the view.
 */
public final class CompatInsetsHelper {
    public View view;
    public WindowInsetsController controller;

    public CompatInsetsHelper(View view) {
        this.view = view;
    }

    public void show() {
        View v = this.view;
        if (v != null && android.os.Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
        }
        // A controller set on the field wins over the view's own; if the view is null and no
        // controller is set, the null view still reaches the fallback below.
        WindowInsetsController insetsController = this.controller != null ? this.controller
                : (v != null ? v.getWindowInsetsController() : null);
        if (insetsController != null) {
            insetsController.show(WindowInsets.Type.ime());
        } else {
            new InputContentHolder(v).focusView();
        }
    }
}
