/*
 * While confirmExit is true, the back key opens a full-screen dialog instead of leaving at once,
 * and the toolbar's home button always opens the same dialog. Each of the dialog's two buttons
 * gets a DialogClickListener that either leaves or stays. The dialog is kept in a field so that
 * the listener and onDestroy can dismiss it.
 */
package app.activity;

import android.view.MenuItem;

import app.compat.FullScreenDialog;

public abstract class ConfirmExitActivity extends ToolbarActivity {
    public FullScreenDialog dialog;
    public boolean confirmExit = true;

    /**
     * Runs when leaving after the back key is confirmed. The dialog is dismissed before the back
     * step that ends the screen.
     */
    public static void dismissAndGoBack(ConfirmExitActivity activity) {
        activity.dialog.dismiss();
        activity.superOnBackPressed();
    }

    public final void onBackPressed() {
        if (confirmExit) {
            dialog = new FullScreenDialog(this, 2131558475);
            dialog.findViewById(2131361998)
                    .setOnClickListener(new DialogClickListener(this, 0));
            dialog.findViewById(2131361996)
                    .setOnClickListener(new DialogClickListener(this, 1));
            dialog.show();
            return;
        }
        super.onBackPressed();
    }

    /**
     * dialog is null until the first prompt. After that, any open dialog is dismissed before the
     * base teardown runs.
     */
    public final void onDestroy() {
        if (dialog != null)
            dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Unlike onBackPressed, this prompts even when confirmExit is false. A confirmed choice here
     * finishes the activity rather than going back. The same two view ids keep the same roles,
     * leave and stay, in both dialogs.
     */
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            dialog = new FullScreenDialog(this, 2131558475);
            dialog.findViewById(2131361996)
                    .setOnClickListener(new DialogClickListener(this, 2));
            dialog.findViewById(2131361998)
                    .setOnClickListener(new DialogClickListener(this, 3));
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Lets the static helper reach the back handling without the confirmation dialog.
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
