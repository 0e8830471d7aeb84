/*
 * Keeps a foreground service running while a CameraCallback watches camera availability through
 * CameraManager. onCreate prepares the channel and registers the callback, onStartCommand posts
 * the ongoing notification and enters the foreground, and onDestroy unregisters the callback
 * instance stored in a field. isServiceRunning reaches the system through App.instance, so it
 * needs no Context argument.
 */
package velratec.hackerspywareremoval.camblock;

import foreground.ForegroundHelper;

import camera.CameraCallback;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import velratec.hackerspywareremoval.App;
import velratec.hackerspywareremoval.MainActivity;
import velratec.hackerspywareremoval.R;

public class CameraBlockerService extends Service {

    public CameraBlockerService serviceInstance;
    public CameraManager cameraManager;
    public CameraCallback availabilityCallback;

    public static boolean isServiceRunning() {
        final ActivityManager activityManager = (ActivityManager) App.instance.getSystemService(Context.ACTIVITY_SERVICE);
        for (final ActivityManager.RunningServiceInfo runningServiceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (runningServiceInfo.service.getClassName().equals(CameraBlockerService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        this.serviceInstance = this;
        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel mChannel = notificationManager.getNotificationChannel("camera_block");
        // The channel is created only when it is missing, so settings on an existing channel are
        // kept; its sound is cleared at creation.
        if (mChannel == null) {
            mChannel = new NotificationChannel("camera_block", "Camera Blocker", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
        this.cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        // A null handler delivers availability events on the looper of the calling thread, which
        // is the main thread because onCreate runs there.
        this.cameraManager.registerAvailabilityCallback(this.availabilityCallback = new CameraCallback(serviceInstance), null);
    }

    @Override
    public final void onDestroy() {
        // The callback is kept in a field because unregistering needs the same instance that was
        // registered.
        this.cameraManager.unregisterAvailabilityCallback(this.availabilityCallback);
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        final NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), "camera_block");
        notification.setOngoing(true);
        // PendingIntents need FLAG_IMMUTABLE or FLAG_MUTABLE from API 31; tapping the notification
        // opens MainActivity.
        notification.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        notification.setContentTitle("Spyware Detector!");
        notification.setContentText("Camera blocked!");
        notification.setSmallIcon(R.drawable.ic_report_problem);
        notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundHelper.startForegroundForCamera(this, notification.build());
        } else {
            startForeground(1337, notification.build());
        }
        // The base Service implementation returns START_STICKY, so the system may recreate the
        // service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }
}
