/*
 * Applies light status and navigation bar appearance through a platform WindowInsetsController via
 * WindowInsetsControllerHelper, and also mirrors the matching legacy visibility bit on the decor
 * view whenever window is set. The constructor does not set window, so until a caller assigns it
 * only the controller changes.
 */
package view;

import android.view.Window;
import android.view.WindowInsetsController;

import prefs.AppPreferences;
import app.network.InputContentWrapper;

public final class ModernWindowInsetsController extends AppPreferences {
    public final InputContentWrapper callback;
    public final WindowInsetsController controller;
    public Window window;

    public ModernWindowInsetsController(WindowInsetsController windowInsetsController, InputContentWrapper wrapper) {
        this.controller = windowInsetsController;
        this.callback = wrapper;
    }

    @Override
    public final void hide() {
        ((CompatInsetsHelper) this.callback.value).show();
        // hide calls show on the callback's CompatInsetsHelper, then passes type mask 0 to
        // controller.show, which names no bar types.
        this.controller.show(0);
    }

    @Override
    public final void setLightNavigationBars(boolean light) {
        Window window2;
        if (light) {
            if (!(this.window == null || (window2 = this.window) == null)) {
                window2.getDecorView().setSystemUiVisibility(window2.getDecorView().getSystemUiVisibility() | 16);
            }
            WindowInsetsControllerHelper.setLightNavigationBars(this.controller);
            return;
        }
        if (!(this.window == null || (window2 = this.window) == null)) {
            // -17 is ~16 and -8193 below is ~8192, so each clear removes exactly one bit:
            // visibility 8208 becomes 8192 here.
            window2.getDecorView().setSystemUiVisibility(window2.getDecorView().getSystemUiVisibility() & -17);
        }
        WindowInsetsControllerHelper.clearLightNavigationBars(this.controller);
    }

    @Override
    public final void setLightStatusBars(boolean light) {
        Window window2;
        if (light) {
            if (!(this.window == null || (window2 = this.window) == null)) {
                window2.getDecorView().setSystemUiVisibility(window2.getDecorView().getSystemUiVisibility() | 8192);
            }
            WindowInsetsControllerHelper.setLightStatusBars(this.controller);
            return;
        }
        if (!(this.window == null || (window2 = this.window) == null)) {
            window2.getDecorView().setSystemUiVisibility(window2.getDecorView().getSystemUiVisibility() & -8193);
        }
        WindowInsetsControllerHelper.clearLightStatusBars(this.controller);
    }
}
