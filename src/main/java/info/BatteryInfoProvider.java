/*
 * Builds a fresh PrimitiveHolder on each call from one snapshot of the sticky broadcast plus, on
 * API 28 and up, BatteryManager's charge-time estimate; read the holder through the mapping above,
 * not its field names.
 */
package info;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import app.compat.PrimitiveHolder;

/**
 * Battery provider shared by the device tab and the battery manager: reads the sticky
 * ACTION_BATTERY_CHANGED broadcast into a PrimitiveHolder.
 * flags = BATTERY_STATUS_*, durationMs = time to full charge (-1 unknown), maxLines = health code
 * (0 cold, 1 dead, 2 good, 3 over voltage, 4 overheat, 5 unknown, 6 failure), gravity = level in
 * percent, enabled = battery low, alpha = temperature in degrees Celsius, widthPx = voltage in mV,
 * heightPx = power source (0 battery, 1 AC, 3 USB, 4 wireless, 5 dock, 7 unknown).
 */
public final class BatteryInfoProvider {
    private BatteryInfoProvider() {
    }

    public static PrimitiveHolder getBatteryInfo(Context context) {
        PrimitiveHolder info = new PrimitiveHolder();
        // A null receiver registers nothing: the call only returns the last sticky
        // ACTION_BATTERY_CHANGED intent, or null if none was sent.
        Intent battery = context.getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // With an empty intent every read below falls to its default: status unknown, health 5,
        // level 0, low false, temperature 0, voltage 0, source 0.
        if (battery == null)
            battery = new Intent(Intent.ACTION_BATTERY_CHANGED);

        info.flags = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // Stays -1 below API 28 or without a BatteryManager; computeChargeTimeRemaining also
        // returns -1 when it cannot estimate, for example while not charging.
        info.durationMs = -1;
        if (Build.VERSION.SDK_INT >= 28) {
            BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (manager != null)
                info.durationMs = manager.computeChargeTimeRemaining();
        }

        // Health constants map onto 0 to 6 with 5 left to default, which also takes
        // BATTERY_HEALTH_UNKNOWN and any value newer than these.
        switch (battery.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
            case BatteryManager.BATTERY_HEALTH_COLD:
                info.maxLines = 0;
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                info.maxLines = 1;
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                info.maxLines = 2;
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                info.maxLines = 3;
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                info.maxLines = 4;
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                info.maxLines = 6;
                break;
            default:
                info.maxLines = 5;
                break;
        }

        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer percent: level 45 on scale 50 gives 45 * 100 / 50 = 90; a missing level of -1 or
        // a scale of 0 or less gives 0 instead of a division by zero.
        info.gravity = level < 0 || scale <= 0 ? 0 : level * 100 / scale;
        info.enabled = battery.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false);
        // EXTRA_TEMPERATURE is in tenths of a degree, so 312 becomes 31.2.
        info.alpha = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        info.widthPx = battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

        // 0 means running on battery, and a missing extra also reads as 0.
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        switch (plugged) {
            case 0:
                info.heightPx = 0;
                break;
            case BatteryManager.BATTERY_PLUGGED_AC:
                info.heightPx = 1;
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                info.heightPx = 3;
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                info.heightPx = 4;
                break;
            case 8: // BatteryManager.BATTERY_PLUGGED_DOCK (API 33)
                info.heightPx = 5;
                break;
            // Only exact values match, so any other number, including two plug flags set together,
            // maps to 7.
            default:
                info.heightPx = 7;
                break;
        }
        return info;
    }
}
