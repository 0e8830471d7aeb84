package foreground;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * API 34+ foreground starts, which must name the service's foreground type (as declared in the
 * manifest) next to the notification.
 */
public final class ForegroundHelper {
    private ForegroundHelper() {
    }

    public static void startForegroundForSaver(Service service, Notification notification) {
        // The first argument is the notification id. The type must be declared for this service in
        // the manifest, or the call throws.
        service.startForeground(131, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }

    public static void startForegroundForCamera(Service service, Notification notification) {
        service.startForeground(1337, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA);
    }
}
