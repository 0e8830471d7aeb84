package app.ratedialog;

import android.app.Activity;
import android.app.Dialog;

import app.network.ServiceClient;

import clients.ClientBase;

import rate.my.app.RateMyApp;

import tasks.CompletionListener;
import tasks.TaskResult;

/**
 * Passes the review-flow task result, together with the dialog state captured at construction, on
 * to RateMyApp.onReviewFlowComplete.
 */
public final class RateDialogCallback implements CompletionListener
{
    public final ClientBase listener;
    public final Activity activity;
    public final String title;
    public final String message;
    public final Dialog dialog;
    public final Runnable onDone;
    
    public RateDialogCallback(final ServiceClient listener, final Activity activity, final String title, final String message, final Dialog dialog, final Runnable onDone) {
        this.listener = listener;
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.dialog = dialog;
        this.onDone = onDone;
    }
    
    @Override
    public final void onComplete(final TaskResult result) {
        // The cast always holds because the constructor accepts only a ServiceClient.
        RateMyApp.onReviewFlowComplete((ServiceClient)this.listener, this.activity, this.title, this.message, this.dialog, this.onDone, result);
    }
}
