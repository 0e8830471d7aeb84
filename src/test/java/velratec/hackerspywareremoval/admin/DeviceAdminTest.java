/*
 * Checks the device admin screen. It lists the app whose receiver requires the device admin
 * binding permission and leaves out a plain app. Selecting the row updates the header and an
 * uninstall button that shows the app's size, and the button asks the system to delete that
 * package. A package-removed broadcast then empties the list. The screen is reached from the main
 * screen's second tab by replaying the intent its button started.
 */
package velratec.hackerspywareremoval.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import velratec.hackerspywareremoval.MainActivity;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.TestApps;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceAdminTest {

    @Test
    public void listsAdminAppsAndAsksToUninstallTheSelected() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("onboard", 0).edit().putBoolean("shown", true).commit();
        // A 1024 × 1024 byte apk is what the button later shows as 1.0 MB.
        PackageInfo admin = TestApps.install("com.admin.app", "Admin App", "com.android.vending", true, 1024 * 1024);
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = "com.admin.app";
        receiver.name = "com.admin.app.AdminReceiver";
        // Only this app gets a receiver requiring the binding permission. The plain app installed
        // next has none and is expected to stay off the list.
        receiver.permission = "android.permission.BIND_DEVICE_ADMIN";
        receiver.applicationInfo = admin.applicationInfo;
        shadowOf(TestApps.packageManager()).addOrUpdateReceiver(receiver);
        TestApps.install("com.plain.app", "Plain App", "com.android.vending", true, 1024);

        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500); // the device tab reads it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        // Drops starts queued during setup, so the next intent read is the one from the admin
        // button.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.checkDeviceAdminButton).performClick();
        DeviceAdminActivity screen = Robolectric.buildActivity(DeviceAdminActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Polls for up to ten seconds until the loading view is gone, and only then reads the
        // list.
        TestApps.waitFor(() -> screen.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Admin App"), TestApps.rows(list));

        list.getChildAt(0).performClick();
        TextView header = screen.findViewById(R.id.header_text);
        TextView button = screen.findViewById(R.id.action_button);
        assertEquals("1 selected", header.getText().toString());
        assertEquals("Uninstall (1.0 MB)", button.getText().toString());
        StartApp.screenshot(screen.getWindow().getDecorView(), "device_admin");
        button.performClick();
        Intent delete = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.admin.app", delete.getDataString());
        // One selected app gives one delete request, and nothing else was started.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A second click deselects the row and returns the header to its prompt.
        list.getChildAt(0).performClick();
        assertEquals("Select the device admin apps to remove", header.getText().toString());

        // The package is deleted from the package manager first, then the broadcast tells the
        // screen; after that the list is expected to be empty.
        shadowOf(screen.getPackageManager()).deletePackage("com.admin.app");
        screen.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.admin.app")));
        assertEquals(Arrays.asList(), TestApps.rows(list));
    }
}
