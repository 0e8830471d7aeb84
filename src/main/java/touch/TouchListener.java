package touch;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dashboard.StorageFragment;
import velratec.hackerspywareremoval.batterymanager.BatteryManagerActivity;

/**
 * Touch gate in front of the service switches: while a permission the switch's service needs is
 * missing, the touch is consumed (the switch does not toggle) and, on release, the permission is
 * asked for through the owner's launcher.
 * Kind 0: BatteryManagerActivity, the saver service's notification (POST_NOTIFICATIONS, API 33+).
 * Other kinds: StorageFragment, the camera blocker: the CAMERA permission its foreground service
 * type needs on API 34+, then "display over other apps", which lets it bring up the warning screen.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public TouchListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the release launches a request; the down and move events of the same gesture are
        // still consumed, so one touch asks once.
        boolean release = event.getAction() == MotionEvent.ACTION_UP;
        switch (kind) {
            case 0: {
                BatteryManagerActivity activity = (BatteryManagerActivity) owner;
                // Below API 33 notifications need no runtime permission, so the switch toggles as
                // usual there.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    if (release)
                        activity.requestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                    // Returning true keeps the switch from toggling while the permission is
                    // missing.
                    return true;
                }
                return false;
            }
            default: {
                StorageFragment fragment = (StorageFragment) owner;
                Context context = fragment.getContext();
                // A fragment without a context swallows the touch rather than letting the switch
                // toggle.
                if (context == null)
                    return true;
                // CAMERA is asked for first; the overlay step is reached only once it is granted
                // or not needed.
                if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (release)
                        fragment.permissionLauncher.launch(Manifest.permission.CAMERA);
                    return true;
                }
                // The overlay grant goes through a settings screen, not a runtime request, so the
                // intent names this package.
                if (!Settings.canDrawOverlays(context)) {
                    if (release)
                        fragment.settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + context.getPackageName())));
                    return true;
                }
                return false;
            }
        }
    }
}
