/*
 * Robolectric tests of the main screen's three pager tabs. setUp fakes the device state the tabs
 * read: storage figures, a sticky battery broadcast and a Wi-Fi connection. It also marks
 * onboarding as shown and starts MainActivity. Each test selects a page, checks the figures and
 * icons it renders, and clicks buttons and cards to see which activity or service starts. Scan
 * recency is faked by writing last_scan times into per-tool preferences, then pausing and resuming
 * the activity before reading the score again.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;
import velratec.hackerspywareremoval.MainActivity;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.TestApps;

/** Issue 6: the three dashboard tabs show their figures and open their tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest {
    /**
     * One hour in milliseconds, the unit for the scan ages below.
     */
    private static final long HOUR = 3_600_000L;
    private final Context context = TestApps.context();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // Without this flag MainActivity opens the onboarding screen on start, as AppStartTest
        // expects.
        context.getSharedPreferences("onboard", 0).edit().putBoolean("shown", true).commit();
        // 1,000,000 blocks of 4 KiB, 250,000 available: 4.10 GB total, 3.07 GB used, 1.02 GB free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 300_000, 250_000);
        // Sticky, so a later registerReceiver call still returns it. Level 55 of scale 100 shows
        // as 55%, temperature 312 in tenths of a degree as 31.2°C, and USB plugged as the power
        // source.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 55).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        // The -75 RSSI reappears as the Wi-Fi tab's "Signal strength: -75dBm" label.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setRssi(-75);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        ShadowWifiManager.setSignalLevelInPercent(0.5f); // Robolectric's level for any RSSI: 2 of 0..4
        // setup() drives the activity through create, start and resume, so every fake above has to
        // exist first.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Lets posted work and short delays on the main looper finish before any test asserts.
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by 500 ms, running everything due in that window.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Writes a last_scan time age milliseconds in the past into the tool's own preferences file,
     * e.g. 25 * HOUR dates that scan 25 hours back.
     */
    private void scanned(String tool, long age) {
        context.getSharedPreferences(tool, 0).edit().putLong("last_scan", System.currentTimeMillis() - age).commit();
    }

    /**
     * Fragments are fetched by the f<index> tag that ViewPager2's adapter gives them; switching
     * without smooth scroll and then idling lets the page be created first.
     */
    private <T extends Fragment> T page(int index) {
        ((ViewPager2) main.findViewById(R.id.view_pager2)).setCurrentItem(index, false);
        idle();
        return (T) main.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    /** Clicks the view and returns the class name of the screen it started. */
    private String opens(View view) {
        // Clearing first leaves only what this click starts in the queue; if the click starts
        // nothing, the line below fails on a null intent.
        shadowOf(main).clearNextStartedActivities();
        view.performClick();
        // The short class name drops the package prefix for classes inside the app's package, so
        // in-app screens read like ".hiddenapps.HiddenAppsActivity" while the billing screen keeps
        // its full name.
        return shadowOf(main).getNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * The card's status text is its first child, e.g. "Checked" or "Check now".
     */
    private static String text(View card) {
        return ((TextView) ((CardView) card).getChildAt(0)).getText().toString();
    }

    /**
     * Drawables are compared by the resource id Robolectric recorded when they were loaded.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void securityScoreFollowsRecentScansAndCardsOpenTools() throws Exception {
        // With no last_scan entries at all, the score is expected to read 10% with the low title.
        SecurityScoreFragment score = page(0);
        assertEquals("10%", score.scoreText.getText().toString());
        assertEquals(context.getString(R.string.score_low_title), score.titleText.getText().toString());

        // Scans aged 1 hour, 23 hours and 1 minute are expected to count as checked and the
        // 25-hour one not, and the email tool has no entry. That gives three Checked cards and
        // 80%; the assertions tie the "unsafe" entry to the OblaVia card.
        scanned("full_protection", HOUR);
        scanned("permission_scanner", 23 * HOUR);
        scanned("hidden_apps", 25 * HOUR);
        scanned("unsafe", 60_000L);
        // Pausing and resuming the activity is how the test gets the tab to read the new
        // timestamps.
        controller.pause().resume();
        idle();
        assertEquals("80%", score.scoreText.getText().toString());
        assertEquals(80, score.progressBar.getProgress());
        assertEquals("Your device is partly protected", score.titleText.getText().toString());
        // Orange for the middle band, against green 0xFF00B35D once the score reaches 100%.
        assertEquals(0xFFFF7A00, score.titleText.getCurrentTextColor());
        assertEquals(R.drawable.ic_score_mid, icon(score.statusIcon));
        assertEquals("Checked", text(score.fullTestCard));
        assertEquals("Checked", text(score.permissionCard));
        assertEquals("Check now", text(score.hiddenAppsCard));
        assertEquals("Check now", text(score.emailCard));
        assertEquals("Checked", text(score.oblaViaCard));
        StartApp.screenshot(main.getWindow().getDecorView(), "dashboard_score");

        // Marks the two remaining tools as scanned just now, so all five cards count.
        scanned("hidden_apps", 0L);
        scanned("email_checker", 0L);
        controller.pause().resume();
        idle();
        assertEquals("100%", score.scoreText.getText().toString());
        assertEquals("Your device is well protected", score.titleText.getText().toString());
        assertEquals(0xFF00B35D, score.titleText.getCurrentTextColor());
        assertEquals(R.drawable.ic_score_high, icon(score.statusIcon));

        // Without a stored subscription the email card leads to the paywall; after "subscribed" is
        // written to the billing preferences, the same card opens the email checker.
        assertEquals("com.sdk.billinglibrary.BillingActivity", opens(score.emailCard));
        assertEquals(".hiddenapps.HiddenAppsActivity", opens(score.hiddenAppsCard));
        assertEquals(".permissionscanner.PermissionScannerActivity", opens(score.permissionCard));
        assertEquals(".fulltest.FullTestActivity", opens(score.fullTestCard));
        assertEquals(".oblavia.OblaViaActivity", opens(score.oblaViaCard));
        context.getSharedPreferences("billing", 0).edit().putString("subscribed", "sub_premium").commit();
        assertEquals(".emailchecker.EmailChecker1Activity", opens(score.emailCard));
    }

    @Test
    public void deviceTabShowsBatteryAndStorageAndOpensTools() throws Exception {
        // Page 1 holds both the battery and storage figures set up in setUp.
        StorageFragment device = page(1);
        StartApp.screenshot(main.getWindow().getDecorView(), "dashboard_device");
        assertEquals("Level: 55%", device.usedLabel.getText().toString());
        assertEquals("Temperature: 31.2°C", device.statusLabel.getText().toString());
        assertEquals("Power source: USB", device.statusText.getText().toString());
        // The one-decimal labels round the setUp figures: 4.10 to 4.1, 3.07 to 3.1 and 1.02 to
        // 1.0.
        assertEquals("Total: 4.1 GB", device.totalSizeText.getText().toString());
        assertEquals("Used: 3.1 GB", device.usedSizeText.getText().toString());
        assertEquals("Free: 1.0 GB", device.freeSizeText.getText().toString());
        // Level 55 is expected to pick the middle battery icon, and 75% of storage used the
        // high-usage icon.
        assertEquals(R.drawable.ic_battery_mid_lvl, icon(device.primaryIcon));
        assertEquals(R.drawable.ic_storage_usage_high, icon(device.secondaryIcon));

        assertEquals(".urlcheck.UrlCheckActivity", opens(main.findViewById(R.id.checkUrlButton)));
        assertEquals(".specaccess.SpecialAccessActivity", opens(main.findViewById(R.id.checkAppPermissionsButton)));
        assertEquals(".admin.DeviceAdminActivity", opens(main.findViewById(R.id.checkDeviceAdminButton)));
        assertEquals(".batterymanager.BatteryManagerActivity", opens(main.findViewById(R.id.batteryCard)));
        assertEquals(".trackers.TrackersActivity", opens(main.findViewById(R.id.checkTrackersButton)));
    }

    @Test
    public void cameraSwitchAsksCameraThenOverlayThenStartsBlocker() {
        StorageFragment device = page(1);
        // Without the camera permission the switch stays off and a runtime request for CAMERA is
        // made.
        TestApps.tap(device.cameraSwitch);
        assertFalse(device.cameraSwitch.isChecked());
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // With the camera granted but overlays refused, the switch again stays off and the overlay
        // settings screen opens, so the camera is checked before the overlay.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(false);
        TestApps.tap(device.cameraSwitch);
        assertFalse(device.cameraSwitch.isChecked());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());

        // Only with both granted does the switch stay on and the blocker service start.
        ShadowSettings.setCanDrawOverlays(true);
        TestApps.tap(device.cameraSwitch);
        assertTrue(device.cameraSwitch.isChecked());
        assertEquals("velratec.hackerspywareremoval.camblock.CameraBlockerService",
                shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void wifiTabShowsSignalAndOpensTools() throws Exception {
        // Page 2 repeats the storage total, 4.1 GB from the same StatFs figures.
        WifiFragment wifi = page(2);
        StartApp.screenshot(main.getWindow().getDecorView(), "dashboard_wifi");
        // Both the expected level 2 and the mid Wi-Fi icon follow from the signal level fixed in
        // setUp.
        assertEquals("Signal level: 2", wifi.levelLabel.getText().toString());
        assertEquals("Signal strength: -75dBm", wifi.rssiLabel.getText().toString());
        assertEquals("Total: 4.1 GB", wifi.totalSizeText.getText().toString());
        assertEquals(R.drawable.ic_wifi_mid, icon(wifi.signalIcon));
        assertEquals(R.drawable.ic_sd_high, icon(wifi.storageIcon));

        // These buttons are searched in the fragment's own view rather than in the activity's.
        View root = wifi.requireView();
        assertEquals(".applocker.LockAppsActivity", opens(root.findViewById(R.id.appLockerButton)));
        assertEquals(".filecleaner.FileCleaner1Activity", opens(root.findViewById(R.id.fileCleanerButton)));
        assertEquals(".InformationActivity", opens(root.findViewById(R.id.optimizeStorageButton)));
        assertEquals(".appmanager.AppManagerActivity", opens(root.findViewById(R.id.archiverButton)));
    }
}
