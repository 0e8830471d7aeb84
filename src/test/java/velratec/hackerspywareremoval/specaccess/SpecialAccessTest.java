/*
 * Checks that each row of SpecialAccessActivity opens the system settings page for its access.
 * clickable() gathers every view with a click listener outside the toolbar, and title() reads each
 * row's first line of text. The test clicks each row and compares the started intent's action with
 * the one expected for that title.
 */
package velratec.hackerspywareremoval.specaccess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import velratec.hackerspywareremoval.StartApp;

/** Issue 14: the special access screen's eleven rows each open their settings page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpecialAccessTest {
    /**
     * Follows first children down to a TextView and keeps the text before the first newline, so
     * "Usage access\nmore" gives "Usage access". A chain that ends in any other leaf view throws
     * ClassCastException.
     */
    private static String title(View row) {
        while (!(row instanceof TextView)) {
            row = ((ViewGroup) row).getChildAt(0);
        }
        return ((TextView) row).getText().toString().split("\n")[0];
    }

    /**
     * Walks the tree depth-first; a view with a listener is added and its children are still
     * visited. The Toolbar and everything under it are skipped, so its buttons are not counted as
     * rows.
     */
    private static void clickable(View view, List<View> out) {
        if (view instanceof Toolbar) {
            return;
        }
        if (view.hasOnClickListeners()) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            clickable(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void eachRowStartsTheSettingsPageOfItsAccess() throws Exception {
        SpecialAccessActivity activity = Robolectric.buildActivity(SpecialAccessActivity.class).setup().get();
        StartApp.screenshot(activity.getWindow().getDecorView(), "special_access");
        // Lookups are by title, so the on-screen order of the rows doesn't matter.
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("Usage access", Settings.ACTION_USAGE_ACCESS_SETTINGS);
        expected.put("Notification access", Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        expected.put("Display over other apps", Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        expected.put("Modify system settings", Settings.ACTION_MANAGE_WRITE_SETTINGS);
        expected.put("Install unknown apps", Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        expected.put("Accessibility", Settings.ACTION_ACCESSIBILITY_SETTINGS);
        expected.put("Do Not Disturb access", Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
        expected.put("Battery optimization", Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        expected.put("Unrestricted data", Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
        expected.put("All files access", Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        expected.put("VR helper services", Settings.ACTION_VR_LISTENER_SETTINGS);

        List<View> rows = new ArrayList<>();
        clickable(activity.findViewById(android.R.id.content), rows);
        // A row whose container and child both have listeners would be counted twice and fail
        // here.
        assertEquals(11, rows.size());
        Set<String> titles = new HashSet<>();
        for (View row : rows) {
            String title = title(row);
            titles.add(title);
            row.performClick();
            // The title is the failure message; a title missing from the map gives null as the
            // expected action.
            assertEquals(title, expected.get(title), shadowOf(activity).getNextStartedActivity().getAction());
        }
        // Catches two rows sharing one title, which the count of eleven alone lets through.
        assertEquals(expected.keySet(), titles);
    }
}
