/*
 * Robolectric tests of the screen that lists apps whose install source is not a store. The first
 * test goes from MainActivity's script scanner card into OblaViaActivity, selects a row, expects
 * an ACTION_DELETE intent for that app, and simulates the uninstall. It then checks the card's
 * label after MainActivity resumes. The second test shows that the package source set in install
 * source info, not the installing package, decides whether an app is listed.
 */
package velratec.hackerspywareremoval.oblavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import velratec.hackerspywareremoval.MainActivity;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.TestApps;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnsafeAppsTest {
    /**
     * 1,048,576 bytes. The app installed with 2 * MB must read "2.0 MB" on the button, so the
     * label divides by 1024 twice rather than by a million, which would give 2.1.
     */
    private static final int MB = 1024 * 1024;

    @Test
    public void listsAppsFromElsewhereAndAsksToUninstallTheSelected() throws Exception {
        // Sets the "shown" flag in the "onboard" preferences before MainActivity is built;
        // commit() writes synchronously, so setup() already finds it.
        RuntimeEnvironment.getApplication().getSharedPreferences("onboard", 0).edit().putBoolean("shown", true).commit();
        // Play Store as installer, so this app is left out; the two below, with no installer or a
        // browser as installer, are listed.
        TestApps.install("com.store.app", "Store App", "com.android.vending", true, MB);
        TestApps.install("com.side.one", "Side One", null, true, MB);
        TestApps.install("com.side.two", "Side Two", "com.example.browser", true, 2 * MB);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        CardView card = main.get().findViewById(R.id.card_script_scanner);
        assertEquals("Check now", ((TextView) card.getChildAt(0)).getText().toString());
        // Drops the activity starts made during setup, so the next started activity is the one
        // this click opens.
        shadowOf(main.get()).clearNextStartedActivities();
        card.performClick();

        OblaViaActivity screen = Robolectric.buildActivity(OblaViaActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        View content = screen.findViewById(R.id.liner_layout);
        TestApps.waitFor(content::isShown);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Side One", "Side Two"), TestApps.rows(list));

        // Row 1 is Side Two, the 2 MB app, which is where the size in the button label comes from.
        list.getChildAt(1).performClick();
        TextView button = screen.findViewById(R.id.action_button);
        assertEquals("Uninstall (2.0 MB)", button.getText().toString());
        StartApp.screenshot(screen.getWindow().getDecorView(), "unsafe_apps");
        button.performClick();
        Intent delete = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.side.two", delete.getDataString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Mimics a finished uninstall: the package leaves the shadow PackageManager and the
        // removal broadcast goes out, after which the list drops Side Two.
        shadowOf(screen.getPackageManager()).deletePackage("com.side.two");
        screen.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.side.two")));
        assertEquals(Arrays.asList("Side One"), TestApps.rows(list));

        main.pause().resume();
        assertEquals("Checked", ((TextView) card.getChildAt(0)).getText().toString());
    }

    @Test
    public void installSourceDecidesBeforeTheInstaller() throws Exception {
        TestApps.install("com.file.app", "From File", "com.android.vending", true, MB);
        // The installer is the Play Store, but the local-file package source wins and the app is
        // listed.
        shadowOf(TestApps.packageManager()).setInstallSourceInfo("com.file.app", null, null, null,
                "com.android.vending", null, PackageInstaller.PACKAGE_SOURCE_LOCAL_FILE);
        TestApps.install("com.other.store", "Other Store", "com.example.market", true, MB);
        // Another market as installer with a STORE source: not listed.
        shadowOf(TestApps.packageManager()).setInstallSourceInfo("com.other.store", null, null, null,
                "com.example.market", null, PackageInstaller.PACKAGE_SOURCE_STORE);
        OblaViaActivity screen = Robolectric.buildActivity(OblaViaActivity.class).setup().get();
        TestApps.waitFor(screen.findViewById(R.id.liner_layout)::isShown);
        assertEquals(Arrays.asList("From File"), TestApps.rows(screen.findViewById(R.id.recycler_view)));
    }
}
