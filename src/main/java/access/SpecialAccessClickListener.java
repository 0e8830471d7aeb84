package access;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Row click of the special access screen: each code opens the system settings page listing the
 * apps that hold that special access. A page the device lacks falls back to the app list.
 */
public final class SpecialAccessClickListener implements View.OnClickListener {
    /**
     * Both fields are fixed at construction, so one listener always opens the same page.
     */
    public final Activity activity;
    public final int code;

    public SpecialAccessClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        String action;
        // Any code outside 0 to 9, negatives included, falls to the default branch and opens the
        // VR helper page.
        switch (code) {
            case 0: // usage access
                action = Settings.ACTION_USAGE_ACCESS_SETTINGS;
                break;
            case 1: // notification access
                action = Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS;
                break;
            case 2: // display over other apps
                action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
                break;
            case 3: // modify system settings
                action = Settings.ACTION_MANAGE_WRITE_SETTINGS;
                break;
            case 4: // install unknown apps
                action = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
                break;
            case 5: // accessibility services
                action = Settings.ACTION_ACCESSIBILITY_SETTINGS;
                break;
            case 6: // Do Not Disturb access
                action = Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS;
                break;
            case 7: // battery optimisation
                action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS;
                break;
            case 8: // unrestricted mobile data
                action = Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS;
                break;
            case 9: // all files access
                action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION;
                break;
            default: // VR helper services
                action = Settings.ACTION_VR_LISTENER_SETTINGS;
                break;
        }
        // Only the first start is caught. If the app list page also has no handler, that exception
        // reaches the caller.
        try {
            activity.startActivity(new Intent(action));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
        }
    }
}
