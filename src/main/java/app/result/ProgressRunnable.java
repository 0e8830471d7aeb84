/*
 * Posts one progress update to either the full test screen (mode 0) or the permission scanner (any
 * other mode). It animates the activity's progress from its last stored value to the new one, sets
 * a formatted status line from the count, total and payload, then saves the new value as the
 * starting point for the next update.
 */
package app.result;

import android.animation.ValueAnimator;
import android.widget.TextView;

import velratec.hackerspywareremoval.fulltest.FullTestActivity;
import velratec.hackerspywareremoval.permissionscanner.PermissionScannerActivity;

import app.activity.BaseActivity;
import app.databinding.FullTestBinding;
import app.items.AppInfo;

import ui.tabs.AnimatorUpdateHandler;

import java.io.File;
import java.io.Serializable;

public final class ProgressRunnable implements Runnable {
    /**
     * Selects both the activity subclass and the payload type: mode 0 needs a FullTestActivity
     * with a File, any other value a PermissionScannerActivity with an AppInfo; a mismatch fails
     * with ClassCastException.
     */
    public final int mode;
    public final BaseActivity activity;
    public final int count;
    public final Serializable payload;
    public final int progress;
    public final int total;

    public ProgressRunnable(BaseActivity activity, int progress, int count, int total, Serializable payload, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progress = progress;
        this.count = count;
        this.total = total;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ValueAnimator testAnimator = ValueAnimator.ofInt(new int[]{((FullTestActivity) this.activity).progressStep, this.progress});
                // The full test animates over 40 ms, against the scanner's 200 ms.
                testAnimator.setDuration(40);
                testAnimator.addUpdateListener(new AnimatorUpdateHandler(5, (FullTestActivity) this.activity));
                testAnimator.start();
                FullTestBinding binding = (FullTestBinding) ((FullTestActivity) this.activity).binding;
                FullTestActivity fullTestActivity = (FullTestActivity) this.activity;
                // Here the File itself is the third format argument, so its path text from
                // toString appears in the status line.
                String string = fullTestActivity.getString(2131886330, new Object[]{Integer.valueOf(this.count), Integer.valueOf(this.total), (File) this.payload});
                binding.statusText.setText(string);
                ((FullTestActivity) this.activity).progressStep = this.progress;
                return;
            default:
                ValueAnimator scanAnimator = ValueAnimator.ofInt(new int[]{((PermissionScannerActivity) this.activity).scanProgress, this.progress});
                scanAnimator.setDuration(200L);
                scanAnimator.addUpdateListener(new AnimatorUpdateHandler(6, (PermissionScannerActivity) this.activity));
                scanAnimator.start();
                TextView textView = ((PermissionScannerActivity) this.activity).countText;
                PermissionScannerActivity permissionScannerActivity = (PermissionScannerActivity) this.activity;
                // The scanner line shows the app's name and package name alongside the count and
                // total.
                String scanText = permissionScannerActivity.getString(2131886155, new Object[]{Integer.valueOf(this.count), Integer.valueOf(this.total), ((AppInfo) this.payload).name, ((AppInfo) this.payload).packageName});
                textView.setText(scanText);
                ((PermissionScannerActivity) this.activity).scanProgress = this.progress;
                return;
        }
    }
}
