/*
 * Registers broadcast receivers from a flags value, turning the not-exported bit into a permission
 * the app must hold itself; startForegroundServiceCompat forwards straight to the context.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ReceiverCompat {

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission, Handler handler, int flags) {
        // A non-exported receiver without a permission is guarded by the app's own dynamic receiver permission.
        if ((flags & 4) != 0 && permission == null) {
            // The permission name is the package name plus a fixed suffix. checkPermissionAndOp
            // must return 0 for it, otherwise registration throws RuntimeException.
            String receiverPermission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (ContextUtils.checkPermissionAndOp(context, receiverPermission) != 0) {
                throw new RuntimeException("Permission " + receiverPermission + " is required by your application to receive broadcasts, please add it to your manifest");
            }
            return context.registerReceiver(broadcastReceiver, intentFilter, receiverPermission, handler);
        }
        // Only bit 1 of flags is passed on; bit 4 was handled above, and other bits are dropped.
        return context.registerReceiver(broadcastReceiver, intentFilter, permission, handler, flags & 1);
    }

    public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
