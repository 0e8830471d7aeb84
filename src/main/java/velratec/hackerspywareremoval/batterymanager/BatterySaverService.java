/*
 * Runs a foreground worker that, every 30 minutes, asks the system to kill the background
 * processes of each app in the AppPreferences list. The loop runs on the IntentService worker
 * thread inside onHandleIntent, after the service posts its notification under id 131. onDestroy
 * and onTaskRemoved clear the shared volatile isRunning flag and cancel that same id.
 */
package velratec.hackerspywareremoval.batterymanager;

import foreground.ForegroundHelper;

import prefs.AppPreferences;

import app.items.AppInfo;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import velratec.hackerspywareremoval.R;

public class BatterySaverService extends IntentService {

    public volatile boolean isRunning;
    public NotificationManager notificationManager;

    public BatterySaverService() {
        super("BatterySaverService");
        this.isRunning = true;
        // With redelivery on, a process killed during onHandleIntent gets the intent delivered
        // again, so the loop starts over.
        setIntentRedelivery(true);
    }

    @SuppressWarnings("deprecation")
    public static boolean isSaverRunning(final Context context) {
        // Matches on the full class name in the running-service list; on recent Android versions
        // this list covers only the caller's own services.
        for (final ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService(ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (runningServiceInfo.service.getClassName().equals(BatterySaverService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the flag ends the worker loop at its next check, which comes after the current
        // pass.
        this.isRunning = false;
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(131);
    }

    @Override
    public final void onHandleIntent(final Intent intent) {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel mChannel = notificationManager.getNotificationChannel("BATTERY_SAVER_NOTIFICATION");
        if (mChannel == null) {
            mChannel = new NotificationChannel("BATTERY_SAVER_NOTIFICATION", "Battery Saver", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
        final NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "BATTERY_SAVER_NOTIFICATION");
        notification.setSmallIcon(R.drawable.ic_timer);
        notification.setContentTitle("Periodic cleaner");
        notification.setColor(Color.parseColor("#03CF6E"));
        notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notification.setSound(null);
        notification.setChannelId("BATTERY_SAVER_NOTIFICATION");
        // From API 34 the foreground start goes through ForegroundHelper; below that the
        // notification is posted directly under id 131.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundHelper.startForegroundForSaver(this, notification.build());
        } else {
            startForeground(131, notification.build());
        }
        // Every 30 minutes, kill the background processes of the listed apps until stopped or interrupted
        while (this.isRunning) {
            try {
                // 1,800,000 ms is 30 × 60 × 1000, that is, 30 minutes between passes.
                Thread.sleep(1800000L);
                final ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                // The list is reloaded on each pass, so edits made while the service runs take
                // effect from the next pass.
                for (final AppInfo appInfo : AppPreferences.loadApps(this)) {
                    // Each kill is caught on its own, so one failing package does not stop the
                    // rest of the pass.
                    try {
                        activityManager.killBackgroundProcesses(appInfo.packageName);
                    } catch (Exception ignored) {
                    }
                }
                Log.d("MYTAG", "Processes killed!");
            } catch (InterruptedException ignored2) {
                // An interrupt during the sleep ends the loop without a final pass.
                break;
            }
        }
    }

    @Override
    public final void onTaskRemoved(final Intent intent) {
        super.onTaskRemoved(intent);
        this.isRunning = false;
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(131);
    }
}
