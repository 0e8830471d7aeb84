package rate.my.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.ratedialog.RateDialogCallback;
import velratec.hackerspywareremoval.R;

/**
 * The rate dialog. "Rate now" asks Play's in-app review for a review flow; RateDialogCallback hands
 * the answer to onReviewFlowComplete, which launches the flow, or opens the store page where no
 * review flow is to be had. After a rating or "No, thanks" the automatic prompt stays away.
 */
public final class RateMyApp {
    public static final String PREFS = "rate_my_app";
    public static final String KEY_DONE = "done";

    private RateMyApp() {
    }

    /**
     * auto: an automatic prompt (every third page change), skipped once the user rated or declined;
     * false shows the dialog whatever. onDone (may be null) runs when the dialog is done with.
     */
    public static void showDialog(Activity activity, boolean auto, Runnable onDone) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Only automatic prompts look at the done flag; a manual request always shows the dialog.
        if (auto && prefs.getBoolean(KEY_DONE, false)) {
            done(onDone);
            return;
        }
        String title = activity.getString(R.string.rate_title, activity.getString(R.string.app_name));
        String message = activity.getString(R.string.rate_message);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false);
        // A one-element array lets the button lambda reach the dialog created further down. It is
        // assigned before show, so it is set by the time a button is tapped.
        AlertDialog[] dialog = new AlertDialog[1];
        builder.setPositiveButton(R.string.rate_now, (d, which) -> {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            manager.requestReviewFlow().addOnCompleteListener(
                    new RateDialogCallback(manager, activity, title, message, dialog[0], onDone));
        });
        // "Later" leaves the done flag unset, so automatic prompts come back.
        builder.setNegativeButton(R.string.rate_later, (d, which) -> done(onDone));
        builder.setNeutralButton(R.string.rate_never, (d, which) -> {
            prefs.edit().putBoolean(KEY_DONE, true).apply();
            done(onDone);
        });
        dialog[0] = builder.create();
        dialog[0].show();
    }

    /**
     * The review-flow request came back: launch the in-app review with its ReviewInfo, or, when
     * the request failed (no Play Store), open the app's store page, chooser titled with title.
     */
    public static void onReviewFlowComplete(ReviewManager manager, Activity activity, String title,
            String message, Dialog dialog, Runnable onDone, Task<ReviewInfo> task) {
        // The button tap may already have closed the dialog, so it is dismissed only while still
        // showing.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // Set whether or not the request succeeded, so one tap on "Rate now" ends automatic
        // prompts.
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_DONE, true).apply();
        if (task.isSuccessful()) {
            // onDone waits until the review flow completes.
            manager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(t -> done(onDone));
            return;
        }
        Intent store = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // onDone runs right after the chooser starts, not when the user comes back from the store.
        activity.startActivity(Intent.createChooser(store, title));
        done(onDone);
    }

    private static void done(Runnable onDone) {
        if (onDone != null)
            onDone.run();
    }
}
