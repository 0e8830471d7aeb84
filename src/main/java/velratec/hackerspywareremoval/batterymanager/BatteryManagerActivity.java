/*
 * Shows a snapshot of the battery state and a switch tied to the periodic BatterySaverService.
 * onCreate binds the views once, sets the switch from the live list of running services, and then
 * attaches the listeners. onResume reads a fresh PrimitiveHolder from BatteryInfoProvider and maps
 * its fields onto texts, colors and the icon, so the values are refreshed each time the activity
 * returns to the foreground.
 */
package velratec.hackerspywareremoval.batterymanager;

import app.compat.PrimitiveHolder;
import app.compat.ActionClickListener;
import app.compat.MultiCallback;
import app.compat.MultiHandler;

import app.activity.ToolbarActivity;

import touch.TouchListener;

import info.BatteryInfoProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;

import velratec.hackerspywareremoval.R;

import com.suke.widget.SwitchButton;

import java.util.Locale;

public class BatteryManagerActivity extends ToolbarActivity {
    public static final int DEFAULT_STATE = 0;

    public ImageView batteryIcon;
    public TextView sourceText;
    public TextView levelText;
    public TextView levelIndicator;
    public TextView healthText;
    public TextView voltageText;
    public TextView timeText;
    public TextView temperatureText;
    public SwitchButton saverSwitch;

    /**
     * The launcher is registered in the constructor because AndroidX allows
     * registerForActivityResult only before the activity is started; results go to
     * MultiHandler(12).
     */
    public BatteryManagerActivity() {
        this.requestLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiHandler(12));
    }

    public final ActivityResultLauncher<String> requestLauncher;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_battery_manager);
        setupToolbar();

        batteryIcon = findViewById(R.id.battery_icon);
        sourceText = findViewById(R.id.txt_power_source);
        levelText = findViewById(R.id.txt_battery_level);
        levelIndicator = findViewById(R.id.txt_level_indicator);
        healthText = findViewById(R.id.txt_battery_health);
        voltageText = findViewById(R.id.txt_battery_voltage);
        temperatureText = findViewById(R.id.txt_battery_temp);
        timeText = findViewById(R.id.txt_battery_time);
        saverSwitch = findViewById(R.id.switch_saver);

        Button button = findViewById(R.id.btn_window_system);

        button.setOnClickListener(new ActionClickListener(3, this));

        // The switch is set before its listeners are attached, so this initial setChecked cannot
        // reach the MultiCallback change listener.
        if (BatterySaverService.isSaverRunning(this)) {
            saverSwitch.setChecked(true);
        }

        saverSwitch.setOnTouchListener(new TouchListener(0, this));
        saverSwitch.setOnCheckedChangeListener(new MultiCallback(12, this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // One snapshot is read per resume. Below, flags is matched to the charge status constants,
        // maxLines to health labels, enabled and gravity to the level display, alpha to
        // temperature, widthPx to voltage and heightPx to the power source.
        PrimitiveHolder batteryInfo = BatteryInfoProvider.getBatteryInfo(this);

        // Arrow cases do not fall through; a status outside these five constants leaves timeText
        // as it was.
        switch (batteryInfo.flags) {
            case BatteryManager.BATTERY_STATUS_DISCHARGING -> timeText.setText(getString(R.string.battery_remaining_time, getString(R.string.battery_discharging)));
            case BatteryManager.BATTERY_STATUS_CHARGING -> {
                // A duration of -1 is treated as not yet known and shows the calculating text.
                if (batteryInfo.durationMs == -1) {
                    timeText.setText(getString(R.string.battery_remaining_time, getString(R.string.time_calculating)));
                } else {
                    // The cast applies to durationMs before the division, so minutes are
                    // truncated: 5,400,000 ms gives 90, and 119,999 ms gives 1.
                    timeText.setText(getString(R.string.battery_remaining_time, getString(R.string.battery_minutes, (int) batteryInfo.durationMs / (60 * 1000))));
                }
            }
            case BatteryManager.BATTERY_STATUS_FULL ->
                    timeText.setText(getString(R.string.battery_remaining_time, getString(R.string.battery_charged)));
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING ->
                    timeText.setText(getString(R.string.battery_remaining_time, getString(R.string.battery_not_charging)));
            case BatteryManager.BATTERY_STATUS_UNKNOWN ->
                    timeText.setText(getString(R.string.battery_remaining_time, getString(R.string.battery_unknown)));
        }

        // Only codes 0, 1, 2 and 4 have a label; any other value leaves healthText unchanged.
        switch (batteryInfo.maxLines) {
            case 0 ->
                    healthText.setText(getString(R.string.battery_health, getString(R.string.health_cold)));
            case 1 ->
                    healthText.setText(getString(R.string.battery_health, getString(R.string.health_dead)));
            case 2 ->
                    healthText.setText(getString(R.string.battery_health, getString(R.string.health_good)));
            case 4 ->
                    healthText.setText(getString(R.string.battery_health, getString(R.string.health_overheat)));
        }

        // When enabled is true, the first color is used whatever the level. Otherwise the color
        // follows bands: 30 takes the first color, 31 through 70 the second, and 71 and above the
        // third.
        if (!batteryInfo.enabled) {
            if (batteryInfo.gravity <= 30) {
                levelText.setTextColor(Color.parseColor("#E94040"));
                levelIndicator.setTextColor(Color.parseColor("#E94040"));
            } else if (batteryInfo.gravity <= 70) {
                levelText.setTextColor(Color.parseColor("#FF7A00"));
                levelIndicator.setTextColor(Color.parseColor("#FF7A00"));
            } else {
                levelText.setTextColor(Color.parseColor("#00B35D"));
                levelIndicator.setTextColor(Color.parseColor("#00B35D"));
            }
        } else {
            levelText.setTextColor(Color.parseColor("#E94040"));
            levelIndicator.setTextColor(Color.parseColor("#E94040"));
        }

        levelText.setText(String.valueOf(batteryInfo.gravity));

        String temperatureLabel;
        double temperature = batteryInfo.alpha;
        SharedPreferences sharedPrefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // A stored 1 selects Fahrenheit; any other value, including the default 0 when the key is
        // absent, selects Celsius.
        int tempUnit = sharedPrefs.getInt("units", 0);

        if (tempUnit == 1) {
            // fahrenheit
            int convertedTemp = (int) ((temperature * 1.8) + 32);
            // The suffix reads the same key again, so it is °F here as long as the stored value is
            // still 1.
            temperatureLabel = String.format(
                    Locale.getDefault(),
                    "%1$d%2$s",
                    convertedTemp,
                    getSharedPreferences("settings", MODE_PRIVATE).getInt("units", 0) == 1 ? "°F" : "°C"
            );
        } else {
            // celsius
            int convertedTemp = (int) temperature;
            // The cast above drops the fraction instead of rounding, so 36.9 is shown as 36°C.
            temperatureLabel = String.format(
                    Locale.getDefault(),
                    "%1$d%2$s",
                    convertedTemp,
                    getSharedPreferences("settings", MODE_PRIVATE).getInt("units", 0) == 1 ? "°F" : "°C"
            );
        }
        temperatureText.setText(temperatureLabel);

        // widthPx is shown unscaled, with an mV suffix appended.
        voltageText.setText(getString(R.string.battery_voltage, batteryInfo.widthPx + "mV"));

        // Codes 1, 3, 4, 5, 6 and 7 have their own labels; every other value, such as 0 or 2,
        // falls to the default battery label.
        switch (batteryInfo.heightPx) {
            case 1 -> {
                sourceText.setText(getString(R.string.battery_source, getString(R.string.source_ac_charger)));
            }
            case 3 -> {
                sourceText.setText(getString(R.string.battery_source, getString(R.string.source_usb_powered)));
            }
            case 4 -> {
                sourceText.setText(getString(R.string.battery_source, getString(R.string.source_wireless)));
            }
            case 5 -> {
                sourceText.setText(getString(R.string.battery_source, getString(R.string.source_docked_charger)));
            }
            case 6 -> {
                sourceText.setText(getString(R.string.battery_source, getString(R.string.source_car_charger)));
            }
            case 7 -> {
                sourceText.setText(getString(R.string.battery_source, getString(R.string.source_unknown)));
            }
            default -> {
                sourceText.setText(getString(R.string.battery_source, getString(R.string.source_battery)));
            }
        }

        // The icon uses strict bounds: 29 shows the low icon, 30 through 69 the mid icon, and 70
        // and above the high icon.
        if (batteryInfo.gravity < 30) {
            batteryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_battery_low_lvl, null));
        } else if (batteryInfo.gravity < 70) {
            batteryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_battery_mid_lvl, null));
        } else {
            batteryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_battery_high_lvl, null));
        }
    }
}
