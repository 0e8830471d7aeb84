/*
 * Tests HiddenAppsActivity, which lists installed apps that have no launcher entry and shows each
 * one's size in MB. The user can select rows and kill them, and the killed apps are stored in
 * AppPreferences. open() builds the screen and waits for its background load; rows() and row()
 * read the laid-out list. The tests cover listing, selection totals, killing, select-all, removal
 * of an uninstalled app on ACTION_PACKAGE_REMOVED, and the empty state.
 */
package velratec.hackerspywareremoval.hiddenapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import app.items.AppInfo;
import prefs.AppPreferences;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.TestApps;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HiddenAppsTest {
    /**
     * 1,048,576 bytes, so 2 * MB shows as "2.0" and MB / 2 as "0.5".
     */
    private static final int MB = 1024 * 1024;

    /** "name size" of each row the list shows. */
    private static List<String> rows(RecyclerView list) {
        // Idling first lays out any pending adapter changes, so the children read below are
        // current.
        ShadowLooper.idleMainLooper();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_rating)).getText());
        }
        return rows;
    }

    /**
     * Only laid-out rows are searched; a missing label fails the test.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static HiddenAppsActivity open() throws InterruptedException {
        HiddenAppsActivity activity = Robolectric.buildActivity(HiddenAppsActivity.class).setup().get();
        // The list is ready once the loading view is GONE.
        TestApps.waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void listsAppsWithoutLauncherIconAndKillsTheSelected() throws Exception {
        TestApps.install("com.hidden.a", "Alpha", "com.android.vending", false, 2 * MB);
        TestApps.install("com.hidden.b", "Beta", null, false, MB / 2);
        TestApps.install("com.hidden.c", "Gamma", null, false, 3 * MB);
        // Delta is the only app with a launcher entry and is left out of the list.
        TestApps.install("com.shown.d", "Delta", "com.android.vending", true, MB);
        HiddenAppsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("Alpha 2.0", "Beta 0.5", "Gamma 3.0"), rows(list));

        row(list, "Alpha").performClick();
        row(list, "Beta").performClick();
        // Alpha's 2.0 MB plus Beta's 0.5 MB give the 2.5 MB on the button.
        assertEquals("2 apps selected", activity.summaryText.getText().toString());
        assertEquals("Kill apps (2.5 MB)", activity.actionButton.getText().toString());
        StartApp.screenshot(activity.getWindow().getDecorView(), "hidden_apps");

        activity.actionButton.performClick();
        // Killing runs in the background, so the test waits until the stored list is non-empty.
        TestApps.waitFor(() -> !AppPreferences.loadApps(activity).isEmpty());
        List<String> stored = new ArrayList<>();
        for (AppInfo app : AppPreferences.loadApps(activity)) {
            stored.add(app.packageName);
        }
        assertEquals(Arrays.asList("com.hidden.a", "com.hidden.b"), stored);
        // Killed in list order; the unselected Gamma comes last and is left alone.
        assertEquals("com.hidden.b", shadowOf(activity.getSystemService(ActivityManager.class)).getBackgroundPackage());

        // my_checkbox selects all three rows: 2.0 + 0.5 + 3.0 = 5.5 MB.
        activity.findViewById(R.id.my_checkbox).performClick();
        assertEquals("3 apps selected", activity.summaryText.getText().toString());
        assertEquals("Kill apps (5.5 MB)", activity.actionButton.getText().toString());

        // The package is deleted before the broadcast so that the screen's refresh no longer finds
        // it.
        shadowOf(activity.getPackageManager()).deletePackage("com.hidden.a");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.hidden.a")));
        assertEquals(Arrays.asList("Beta 0.5", "Gamma 3.0"), rows(list));
    }

    @Test
    public void noHiddenAppShowsTheEmptyText() throws Exception {
        TestApps.install("com.shown.d", "Delta", "com.android.vending", true, MB);
        HiddenAppsActivity activity = open();
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals(View.GONE, activity.contentLayout.getVisibility());
    }
}
