/*
 * Runnable that either runs the permission scan or finishes it, depending on mode. Mode 0 blocks,
 * sleeping 200 ms per app, and posts UI work through runOnUiThread, so it belongs on a background
 * thread. It sets the activity's running flag, reloads installed apps, clears the shared static
 * scanResults and, for each app, posts a progress update and records an AppPermissionItem that
 * holds only permissions with a non-zero threatLevel. If running is still true after the loop, it
 * posts a mode-1 instance to the UI thread. Any mode other than 0 opens PermissionThreatActivity
 * when results exist, or a success screen otherwise, and then finishes the scanner. Clearing
 * running from elsewhere stops the loop before the next app and skips this hand-off.
 */
package permissions;

import app.items.AppInfo;
import app.items.AppPermission;

import prefs.AppPreferences;

import app.result.ProgressRunnable;

import android.content.Intent;

import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.SuccessActivity;
import velratec.hackerspywareremoval.permissionscanner.PermissionScannerActivity;
import velratec.hackerspywareremoval.permissionscanner.PermissionThreatActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class PermissionScanTask implements Runnable {
    public final PermissionScannerActivity activity;
    public final int mode;

    public PermissionScanTask(PermissionScannerActivity permissionScannerActivity, int mode) {
        this.mode = mode;
        this.activity = permissionScannerActivity;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                PermissionScannerActivity permissionScannerActivity = this.activity;
                permissionScannerActivity.running = true;
                ArrayList apps = AppPreferences.getInstalledApps(permissionScannerActivity, 1);
                ArrayList results = PermissionScannerActivity.scanResults;
                // Cleared first, so a rescan never keeps entries from an earlier run.
                results.clear();
                int size = apps.size();
                int scanned = 0;
                for (AppInfo appInfo : (ArrayList<AppInfo>) apps) {
                    // Counts the current app too, so the first update already shows progress above
                    // zero.
                    scanned++;
                    // Checked before each app; once it is false, the method returns without
                    // posting the finishing step.
                    if (permissionScannerActivity.running) {
                        // Rounds up: with 3 apps, the first gives ceil(33.33) = 34 and the last
                        // gives 100. size is at least 1 inside the loop, so there is no division
                        // by zero.
                        int percent = (int) Math.ceil((((double) scanned) * 100.0d) / ((double) size));
                        permissionScannerActivity.runOnUiThread(new ProgressRunnable(permissionScannerActivity, percent, scanned, size, appInfo, 1));
                        Iterator it = appInfo.permissions.iterator();
                        boolean risky = false;
                        // This first pass only asks whether any permission is risky and stops at
                        // the first match; apps without one are left out of the results.
                        while (true) {
                            if (it.hasNext()) {
                                if (((AppPermission) it.next()).threatLevel != 0) {
                                    risky = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (risky) {
                            ArrayList riskyPermissions = new ArrayList();
                            Iterator it2 = appInfo.permissions.iterator();
                            while (it2.hasNext()) {
                                AppPermission permissionInfo2 = (AppPermission) it2.next();
                                if (permissionInfo2.threatLevel != 0) {
                                    riskyPermissions.add(permissionInfo2);
                                }
                            }
                            AppPermissionItem appPermissionItem = new AppPermissionItem();
                            // New entries start unselected and collapsed.
                            appPermissionItem.selected = false;
                            appPermissionItem.expanded = false;
                            appPermissionItem.app = appInfo;
                            appPermissionItem.permissions = riskyPermissions;
                            results.add(appPermissionItem);
                        }
                        try {
                            // The pause sets a floor on scan time: 50 apps take at least 10
                            // seconds.
                            Thread.sleep(200);
                        } catch (InterruptedException ignored) {
                        }
                    } else {
                        return;
                    }
                }
                // Checked again, so a stop during the last app's pause still prevents the
                // hand-off.
                if (permissionScannerActivity.running) {
                    // The finishing step starts activities, so it is posted to the UI thread.
                    permissionScannerActivity.runOnUiThread(new PermissionScanTask(permissionScannerActivity, 1));
                }
                return;
            default:
                PermissionScannerActivity permissionScannerActivity2 = this.activity;
                permissionScannerActivity2.getClass();
                // Empty when no app had a non-zero threat level, or when no apps were found.
                if (PermissionScannerActivity.scanResults.isEmpty()) {
                    SuccessActivity.startWithText(permissionScannerActivity2, permissionScannerActivity2.getString(R.string.permission_scanner_app_no_threat));
                } else {
                    permissionScannerActivity2.startActivity(new Intent(permissionScannerActivity2, PermissionThreatActivity.class));
                }
                // Runs in both cases, leaving only the next screen open.
                permissionScannerActivity2.finish();
                return;
        }
    }
}
