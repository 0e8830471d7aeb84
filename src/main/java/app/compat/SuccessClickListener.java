/*
 * One listener class serves every row, with the row's action code fixed at construction. onClick
 * switches on it to either start an in-app screen or open a store link whose URL comes from a
 * string resource.
 */
package app.compat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.filecleaner.FileCleaner1Activity;
import velratec.hackerspywareremoval.fulltest.FullTestActivity;

/**
 * Rows of the success screen's suggestion list: 4 full protection check, 3 quick scan (file
 * cleaner); 0 virtual safe, 1 identity protector and 2 ringtone applier open their store search.
 */
public final class SuccessClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;

    public SuccessClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                openStore(R.string.promo_virtual_safe_url);
                break;
            case 1:
                openStore(R.string.promo_identity_protector_url);
                break;
            case 2:
                openStore(R.string.promo_ringtone_applier_url);
                break;
            case 3:
                activity.startActivity(new Intent(activity, FileCleaner1Activity.class));
                break;
            // Any code outside 0 to 3 opens the full protection check.
            default:
                activity.startActivity(new Intent(activity, FullTestActivity.class));
                break;
        }
    }

    private void openStore(int urlRes) {
        // ACTION_VIEW on the resolved URL leaves the choice of handler to the system.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlRes))));
    }
}
