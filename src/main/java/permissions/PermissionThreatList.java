package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import app.installed.InstalledApp;
import app.installed.InstalledAppScanner;
import app.installed.TextMatcher;
import app.items.AppInfo;
import app.items.AppPermission;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The permission scanner's threat list: the threat level of each permission an app can request
 * (0 harmless, 1 low, 2 medium, 3 high), and the installed apps with their requested permissions
 * rated by it.
 */
public final class PermissionThreatList {
    /**
     * Keys are full permission names such as "android.permission.CAMERA". The map is filled once,
     * in the static block. A name rated twice keeps the level of the later rate call.
     */
    public static final HashMap<String, Integer> LEVELS = new HashMap<>();

    static {
        rate(3, "SEND_SMS", "RECEIVE_SMS", "READ_SMS", "RECEIVE_MMS", "RECEIVE_WAP_PUSH", "READ_CALL_LOG",
                "WRITE_CALL_LOG", "PROCESS_OUTGOING_CALLS", "RECORD_AUDIO", "CAMERA", "ACCESS_FINE_LOCATION",
                "ACCESS_BACKGROUND_LOCATION", "BIND_ACCESSIBILITY_SERVICE", "BIND_DEVICE_ADMIN",
                "BIND_NOTIFICATION_LISTENER_SERVICE", "SYSTEM_ALERT_WINDOW", "REQUEST_INSTALL_PACKAGES");
        rate(2, "READ_CONTACTS", "WRITE_CONTACTS", "GET_ACCOUNTS", "READ_PHONE_STATE", "READ_PHONE_NUMBERS",
                "CALL_PHONE", "ANSWER_PHONE_CALLS", "ADD_VOICEMAIL", "USE_SIP", "ACCESS_COARSE_LOCATION",
                "READ_CALENDAR", "WRITE_CALENDAR", "BODY_SENSORS", "ACTIVITY_RECOGNITION", "READ_EXTERNAL_STORAGE",
                "WRITE_EXTERNAL_STORAGE", "MANAGE_EXTERNAL_STORAGE", "READ_MEDIA_IMAGES", "READ_MEDIA_VIDEO",
                "READ_MEDIA_AUDIO", "ACCESS_MEDIA_LOCATION", "PACKAGE_USAGE_STATS", "WRITE_SETTINGS",
                "QUERY_ALL_PACKAGES");
        rate(1, "RECEIVE_BOOT_COMPLETED", "BLUETOOTH_CONNECT", "BLUETOOTH_SCAN", "NEARBY_WIFI_DEVICES",
                "DISABLE_KEYGUARD", "KILL_BACKGROUND_PROCESSES");
    }

    /**
     * Prefixes each name, so rate(3, "CAMERA") stores "android.permission.CAMERA" with level 3. A
     * name put again overwrites the level it had.
     */
    static void rate(int level, String... names) {
        for (String name : names) {
            LEVELS.put("android.permission." + name, level);
        }
    }

    /** The threat level of a permission; permissions not in the list give 0. */
    public static int threatLevel(String permission) {
        // The lookup needs the full name: "CAMERA" alone is not a key and gives 0, and so does
        // null.
        Integer level = LEVELS.get(permission);
        return level == null ? 0 : level;
    }

    /**
     * The installed apps except this one and system apps (which the user cannot remove), in the
     * scanner's sorting, each with its requested permissions in tags as AppPermission whose id is
     * the threat level.
     */
    public static ArrayList getInstalledApps(Context context, int sorting) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList apps = new ArrayList();
        for (Object entry : InstalledAppScanner.getInstalledApps(context, true, sorting, true, false)) {
            InstalledApp installedApp = (InstalledApp) entry;
            // System apps are never listed, so they are never offered for removal.
            if (installedApp.system) {
                continue;
            }
            AppInfo appInfo = new AppInfo();
            appInfo.name = installedApp.getAppName();
            appInfo.packageName = installedApp.getAppPackage();
            appInfo.rating = installedApp.apkSizeMb;
            appInfo.permissions = new ArrayList();
            for (Object permission : installedApp.permissions) {
                // String.valueOf turns a null value into the text "null". That text rates 0 and
                // has no label, so it is shown as itself.
                String name = String.valueOf(((TextMatcher) permission).value);
                appInfo.permissions.add(new AppPermission(threatLevel(name), name, label(packageManager, name)));
            }
            apps.add(appInfo);
        }
        return apps;
    }

    /** The permission's label, or its name when the system has none. */
    static String label(PackageManager packageManager, String name) {
        try {
            // An unknown permission throws NameNotFoundException. It, or any RuntimeException,
            // makes the raw name the label.
            CharSequence label = packageManager.getPermissionInfo(name, 0).loadLabel(packageManager);
            // An empty label also falls back to the name, so no row is left blank.
            return label == null || label.length() == 0 ? name : label.toString();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return name;
        }
    }
}
