/*
 * Builds a dialog that cannot be cancelled and shows the given layout over a semi-transparent
 * black backdrop covering the whole screen.
 */
package app.compat;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Activity activity, int layoutResId) {
        super(activity, 2131951628);
        requestWindowFeature(1);
        setCancelable(false);
        setContentView(layoutResId);
        // -1 is MATCH_PARENT for both width and height.
        getWindow().setLayout(-1, -1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#aa000000")));
        getWindow().getAttributes().windowAnimations = 2131951909;
    }
}
