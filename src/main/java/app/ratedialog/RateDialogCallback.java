/*
 * Listens for the Play review-info request. It carries the review manager, activity, texts, dialog
 * and completion runnable that were captured when the request was made, and hands them, together
 * with the finished task, to RateMyApp.onReviewFlowComplete.
 */
package app.ratedialog;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import rate.my.app.RateMyApp;

public final class RateDialogCallback implements OnCompleteListener<ReviewInfo>
{
    public final ReviewManager reviewManager;
    public final Activity activity;
    public final String title;
    public final String message;
    public final Dialog dialog;
    public final Runnable onDone;
    
    public RateDialogCallback(final ReviewManager reviewManager, final Activity activity, final String title, final String message, final Dialog dialog, final Runnable onDone) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.dialog = dialog;
        this.onDone = onDone;
    }
    
    /**
     * Play Services calls this on both success and failure. The task is passed on without being
     * checked, so the callee sees either outcome.
     */
    @Override
    public final void onComplete(final Task<ReviewInfo> result) {
        RateMyApp.onReviewFlowComplete(this.reviewManager, this.activity, this.title, this.message, this.dialog, this.onDone, result);
    }
}
