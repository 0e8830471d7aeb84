/*
 * Applies system bar appearance through window flags and decor-view system UI visibility bits, and
 * forwards focus work to the object held by the callback wrapper. Each light-bar setter toggles
 * one visibility bit, and turning it on also adjusts window flags first.
 */
package view;

import android.view.Window;

import prefs.AppPreferences;
import app.network.InputContentWrapper;
import app.billing.InputContentHolder;

public final class LegacyWindowInsetsController extends AppPreferences {
    public final InputContentWrapper callback;
    public final Window window;

    public LegacyWindowInsetsController(Window window, InputContentWrapper wrapper) {
        this.window = window;
        this.callback = wrapper;
    }

    /**
     * Clears only the given bits: with visibility 8208 (8192 | 16) and flags 16, the decor view
     * ends at 8192.
     */
    public final void clearSystemUiFlag(int flags) {
        Window window2 = this.window;
        window2.getDecorView().setSystemUiVisibility((~flags) & this.window.getDecorView().getSystemUiVisibility());
    }

    @Override
    public final void hide() {
        // Walks the type bits; only bit 8 is selected by the mask.
        int type = 1;
        // type takes 1, 2, 4 and so on up to 256, doubling after each pass; with mask 8, the net
        // effect of hide is one focusView call on the callback's InputContentHolder.
        while (type <= 256) {
            if ((8 & type) != 0) {
                if (!(type == 1 || type == 2)) {
                    if (type == 8) {
                        ((InputContentHolder) this.callback.value).focusView();
                    }
                } else if (type == 1) {
                    clearSystemUiFlag(4);
                    this.window.clearFlags(1024);
                } else {
                    clearSystemUiFlag(2);
                }
            }
            type <<= 1;
        }
    }

    @Override
    public final void setLightNavigationBars(boolean light) {
        if (light) {
            Window window2 = this.window;
            // Window flag 134217728 is cleared and the Integer.MIN_VALUE flag added before
            // light-navigation bit 16 is set; turning light off clears only bit 16 and leaves the
            // window flags as they are.
            window2.clearFlags(134217728);
            this.window.addFlags(Integer.MIN_VALUE);
            Window window3 = this.window;
            window3.getDecorView().setSystemUiVisibility(16 | this.window.getDecorView().getSystemUiVisibility());
            return;
        }
        clearSystemUiFlag(16);
    }

    @Override
    public final void setLightStatusBars(boolean light) {
        if (light) {
            Window window2 = this.window;
            // Same order as the navigation setter, with window flag 67108864 and visibility bit
            // 8192.
            window2.clearFlags(67108864);
            this.window.addFlags(Integer.MIN_VALUE);
            Window window3 = this.window;
            window3.getDecorView().setSystemUiVisibility(8192 | this.window.getDecorView().getSystemUiVisibility());
            return;
        }
        clearSystemUiFlag(8192);
    }
}
