/*
 * Tests that TrackersActivity lists only apps with a component whose class name matches a known
 * tracker. Each app gets one activity and one service through addComponents; the game's service
 * name carries the com.appsflyer prefix and the notes app's names don't. Expanding the single
 * listed row shows the tracker's label.
 */
package velratec.hackerspywareremoval.trackers;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.trackers.ExpandableHolder;
import app.trackers.LabelViewHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.TestApps;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrackersTest {

    /**
     * Sets the activities and services arrays on the PackageInfo that TestApps.install returns,
     * replacing any already there; each component takes the app's package name and
     * ApplicationInfo.
     */
    private static void addComponents(PackageInfo info, String activity, String service) {
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.name = activity;
        activityInfo.packageName = info.packageName;
        activityInfo.applicationInfo = info.applicationInfo;
        info.activities = new ActivityInfo[] {activityInfo};
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.name = service;
        serviceInfo.packageName = info.packageName;
        serviceInfo.applicationInfo = info.applicationInfo;
        info.services = new ServiceInfo[] {serviceInfo};
    }

    @Test
    public void listsTheAppWhoseComponentsMatchATracker() throws Exception {
        // Declared here as a service though the class name says receiver: the match goes by class
        // name, not by component kind.
        addComponents(TestApps.install("com.example.game", "Bubble Game", "com.android.vending", true, 1024),
                "com.example.game.MainActivity", "com.appsflyer.MultipleInstallBroadcastReceiver");
        addComponents(TestApps.install("com.example.notes", "Notes", "com.android.vending", true, 1024),
                "com.example.notes.MainActivity", "com.example.notes.SyncService");

        TrackersActivity screen = Robolectric.buildActivity(TrackersActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits for the adapter and a first row before counting.
        TestApps.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        ExpandableHolder row = (ExpandableHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Bubble Game", row.nameView.getText().toString());

        row.rootView.performClick();
        // Waits for the tracker list inside the expanded row to fill, then fetches the holder
        // again since position 0 may have been rebound.
        TestApps.waitFor(() -> ((ExpandableHolder) list.findViewHolderForAdapterPosition(0)).listView.getChildCount() > 0);
        row = (ExpandableHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.detailsLayout.getVisibility());
        assertEquals("AppsFlyer", ((LabelViewHolder) row.listView.findViewHolderForAdapterPosition(0)).label.getText().toString());
        StartApp.screenshot(screen.getWindow().getDecorView(), "trackers");
    }
}
