/*
 * Click handler for the threat screen. Mode 0 closes the activity; any other mode starts a new
 * thread that runs ThreadTask with type 15 and the activity.
 */
package permissions;

import app.activity.BaseActivity;

import tasks.ThreadTask;

import android.view.View;

import velratec.hackerspywareremoval.permissionscanner.PermissionThreatActivity;

public final class ThreatClickListener implements View.OnClickListener {
    public final PermissionThreatActivity activity;
    public final int mode;

    public ThreatClickListener(PermissionThreatActivity permissionThreatActivity, int mode) {
        this.mode = mode;
        this.activity = permissionThreatActivity;
    }

    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                baseActivity.finish();
                return;
            default:
                baseActivity.getClass();
                // Each click starts a fresh thread, so repeated clicks start tasks that run side
                // by side.
                new Thread(new ThreadTask(15, baseActivity)).start();
                return;
        }
    }
}
