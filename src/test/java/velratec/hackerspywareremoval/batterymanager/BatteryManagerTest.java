/*
 * Robolectric tests that drive BatteryManagerActivity from faked system state and read back what
 * it shows or starts. The first test posts a sticky battery broadcast and a charge-time figure,
 * then builds the screen. It checks each text, colour and icon against those inputs, then changes
 * the shared "units" preference and pauses and resumes the screen to see the temperature shown
 * again in the other unit. The second test follows the saver switch: it is refused until
 * notifications are granted, then it starts BatterySaverService, whose worker thread posts a
 * foreground notification, and finally it stops the service once the service is reported as
 * running.
 */
package velratec.hackerspywareremoval.batterymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.provider.Settings;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.annotation.GraphicsMode;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.TestApps;

/** Issue 15: the battery manager's figures, and its switch for the periodic cleaner service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatteryManagerTest {
    private final Context context = TestApps.context();

    @Test
    public void screenShowsBatteryFiguresInCelsiusOrFahrenheit() throws Exception {
        // The broadcast is sent before the activity is built, so its extras are already held as
        // the sticky battery state when the screen starts; temperature is given in tenths of a
        // degree, so 305 means 30.5.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        // 5,400,000 ms is 90 minutes, the figure expected in the time text below.
        shadowOf((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).setChargeTimeRemaining(5_400_000L);
        ActivityController<BatteryManagerActivity> controller =
                Robolectric.buildActivity(BatteryManagerActivity.class).setup();
        BatteryManagerActivity screen = controller.get();
        StartApp.screenshot(screen.getWindow().getDecorView(), "battery_manager");
        // Level 80 of scale 100 shows as "80"; 30.5 degrees shows as "30°C" and later as "86°F"
        // (30.5 converts to 86.9 and 30 to exactly 86), so neither reading is rounded up.
        assertEquals("Time to full: 90 min", screen.timeText.getText().toString());
        assertEquals("Health: good", screen.healthText.getText().toString());
        assertEquals("80", screen.levelText.getText().toString());
        assertEquals(Color.parseColor("#00B35D"), screen.levelText.getCurrentTextColor());
        assertEquals(R.drawable.ic_battery_high_lvl, shadowOf(screen.batteryIcon.getDrawable()).getCreatedFromResId());
        assertEquals("30°C", screen.temperatureText.getText().toString());
        assertEquals("Voltage: 4200mV", screen.voltageText.getText().toString());
        assertEquals("Power source: AC charger", screen.sourceText.getText().toString());
        // getNextStartedActivity also takes the intent off the shadow's queue.
        screen.findViewById(R.id.btn_window_system).performClick();
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // commit() writes synchronously, so the value is stored before the resume below, and the
        // pause/resume cycle is what makes the screen read it again.
        context.getSharedPreferences("settings", 0).edit().putInt("units", 1).commit();
        controller.pause().resume();
        assertEquals("86°F", screen.temperatureText.getText().toString());
    }

    @Test
    public void switchStartsCleanerWhichPostsItsNotificationAndSwitchingOffStopsIt() throws Exception {
        BatteryManagerActivity screen = Robolectric.buildActivity(BatteryManagerActivity.class).setup().get();
        TestApps.tap(screen.saverSwitch); // notifications not allowed yet: the gate asks for them first
        assertFalse(screen.saverSwitch.isChecked());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // peekNextStartedService leaves the queue untouched; null proves the refused tap started
        // no service.
        assertEquals(null, shadowOf(screen.getApplication()).peekNextStartedService());

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TestApps.tap(screen.saverSwitch);
        assertTrue(screen.saverSwitch.isChecked());
        // The start intent is consumed here and reused to build the service exactly as the switch
        // requested it.
        Intent start = shadowOf(screen.getApplication()).getNextStartedService();
        assertEquals(BatterySaverService.class.getName(), start.getComponent().getClassName());

        // The service as the system runs it: its worker posts the notification, then waits out its
        // 30-minute cycle.
        IntentServiceController<BatterySaverService> service = Robolectric.buildIntentService(BatterySaverService.class, start)
                .create();
        service.get().onStartCommand(start, 0, 1); // hands the intent to the service's worker thread
        // The notification comes from the worker thread, so the test polls instead of asserting
        // right after onStartCommand.
        TestApps.waitFor(() -> shadowOf(service.get()).getLastForegroundNotification() != null);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(131, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("BATTERY_SAVER_NOTIFICATION", notification.getChannelId());
        assertEquals("Periodic cleaner", notification.extras.getString(Notification.EXTRA_TITLE));

        // The service is listed as running in the shadow ActivityManager before the off tap, which
        // the stop assertion below relies on.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, BatterySaverService.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        TestApps.tap(screen.saverSwitch);
        assertFalse(screen.saverSwitch.isChecked());
        assertEquals(BatterySaverService.class.getName(),
                shadowOf(screen.getApplication()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(service.get().isRunning);
        // IntentService runs its work on a thread named "IntentService[" plus the service name, so
        // matching that name finds the worker; interrupting it keeps the sleeping thread from
        // outliving the test.
        for (Thread worker : Thread.getAllStackTraces().keySet()) {
            if (worker.getName().equals("IntentService[BatterySaverService]")) {
                worker.interrupt(); // ends the sleep the stopped loop would wake from in 30 minutes
            }
        }
    }
}
