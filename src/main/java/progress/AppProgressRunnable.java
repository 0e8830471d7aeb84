package progress;

import android.animation.ValueAnimator;

import app.databinding.FullTestBinding;
import app.installed.InstalledApp;

import ui.tabs.AnimatorUpdateHandler;

import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.fulltest.FullTestActivity;

/**
 * Posted by the full test before it checks each app: moves the progress bar to percent and names
 * the app in the status text. mode 1 is the app phase.
 */
public final class AppProgressRunnable implements Runnable {
    public final int percent;
    public final int mode;
    public final FullTestActivity activity;
    public final InstalledApp app;

    public AppProgressRunnable(int percent, int mode, FullTestActivity activity, InstalledApp app) {
        this.percent = percent;
        this.mode = mode;
        this.activity = activity;
        this.app = app;
    }

    @Override
    public final void run() {
        // Animates from the last step shown to percent, so the bar glides instead of jumping; for
        // example 40 to 55 over 200 ms.
        ValueAnimator animator = ValueAnimator.ofInt(activity.progressStep, percent);
        animator.setDuration(200L);
        animator.addUpdateListener(new AnimatorUpdateHandler(5, activity));
        animator.start();
        ((FullTestBinding) activity.binding).statusText.setText(activity.getString(R.string.full_test_app_progress, app.getAppName()));
        // Saved after the animator has read the old step. The next runnable then starts from this
        // percent.
        activity.progressStep = percent;
    }
}
