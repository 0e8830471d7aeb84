/*
 * Handles clicks on the exit-confirmation dialog. action picks the effect, and every action first
 * dismisses the host's dialog.
 */
package app.activity;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmExitActivity host;

    public DialogClickListener(ConfirmExitActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Actions 0 and 3 only close the dialog. Action 1 also goes back, and 2 also finishes the
        // host.
        switch (action) {
            case 0:
                host.dialog.dismiss();
                break;
            case 1:
                ConfirmExitActivity.dismissAndGoBack(host);
                break;
            case 2:
                host.dialog.dismiss();
                host.finish();
                break;
            default:
                host.dialog.dismiss();
                break;
        }
    }
}
