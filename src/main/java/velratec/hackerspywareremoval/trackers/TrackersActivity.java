package velratec.hackerspywareremoval.trackers;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.activity.ToolbarActivity;
import app.emailcheck.PermissionAdapter;
import app.trackers.ItemState;
import app.trackers.TrackerLoadTask;

import velratec.hackerspywareremoval.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Trackers scan: TrackerLoadTask matches every user app against assets/trackers/trackers.json on
 * the executor (app.tasks.ScanTask 3 adds the apps with hits to trackedApps); ThreadTask 16 then
 * shows them as expandable rows (PermissionAdapter type 3).
 */
public final class TrackersActivity extends ToolbarActivity {
    /**
     * Apps with trackers, added during the scan; showTrackers sorts this list in place and hands
     * it to the adapter.
     */
    public final ArrayList<ItemState> trackedApps = new ArrayList<>();
    /**
     * Four threads shared by TrackerLoadTask for matching apps against the tracker list.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_trackers, null, false);
        return () -> root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RecyclerView) findViewById(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(this));
        TrackerLoadTask loadTask = new TrackerLoadTask(this, executor);
        // Runs on its own thread, so onCreate returns before the scan ends.
        new Thread(loadTask::invoke).start();
    }

    /** ThreadTask 16: the scan has ended; the apps with trackers, by name. */
    public final void showTrackers() {
        // Sorting in place gives the rows an order by app name.
        trackedApps.sort(Comparator.comparing(state -> state.item.getAppName()));
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(new PermissionAdapter(this, trackedApps, 3));
        findViewById(R.id.loading_view).setVisibility(View.GONE);
        // With no tracked apps the list is empty and only the empty text shows.
        findViewById(R.id.empty_text).setVisibility(trackedApps.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
