/*
 * A single Robolectric test runs the camera blocker end to end. It switches the blocker on from
 * the main screen's device tab, checks the foreground service's notification, and removes a camera
 * to bring up BlockerActivity. It then switches the blocker off again. Adding or removing a camera
 * id on the shadow CameraManager fires the availability changes the running service reacts to.
 */
package velratec.hackerspywareremoval.camblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.os.Looper;
import androidx.viewpager2.widget.ViewPager2;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import velratec.hackerspywareremoval.MainActivity;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.TestApps;

/** Issue 16: the camera blocker service, switched from the device tab, and its warning screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraBlockerTest {
    @Test
    public void blockerWarnsWhenCameraIsTakenUntilSwitchedOff() throws Exception {
        // The main screen and the service need this state before MainActivity is built: onboarding
        // marked as shown, data-directory stats (1000 blocks, 500 free, 500 available), the camera
        // permission, the overlay permission and one camera "0", which is removed later.
        Application app = (Application) TestApps.context();
        app.getSharedPreferences("onboard", 0).edit().putBoolean("shown", true).commit();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        // setCurrentItem(1, false) switches pages without animation, and idling the main looper
        // for 500 ms runs the pending main-thread work so the device tab's switch can be found and
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestApps.tap(main.findViewById(R.id.cameraSwitch));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CameraBlockerService.class.getName(), start.getComponent().getClassName());

        ServiceController<CameraBlockerService> service =
                Robolectric.buildService(CameraBlockerService.class, start).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(1337, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("camera_block", notification.getChannelId());
        assertEquals("Camera blocked!", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Earlier start intents are cleared so that the next read can only be one caused by the
        // camera change.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(cameras).removeCamera("0"); // another app takes the camera
        Intent warning = shadowOf(app).getNextStartedActivity();
        assertEquals(BlockerActivity.class.getName(), warning.getComponent().getClassName());
        BlockerActivity blocker = Robolectric.buildActivity(BlockerActivity.class, warning).setup().get();
        StartApp.screenshot(blocker.getWindow().getDecorView(), "camera_blocker");
        // Tapping btn_windows on the warning must finish it.
        blocker.findViewById(R.id.btn_windows).performClick();
        assertTrue(blocker.isFinishing());

        // Listing the service as running lets the second tap take the stop path checked below.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, CameraBlockerService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        TestApps.tap(main.findViewById(R.id.cameraSwitch));
        assertEquals(CameraBlockerService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // Camera "1" is added and removed only to fire availability changes after the service is
        // destroyed; a started activity here would mean the destroyed service still reacts.
        shadowOf(cameras).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(cameras).removeCamera("1");
        assertNull(shadowOf(app).getNextStartedActivity()); // the callback is no longer registered
    }
}
