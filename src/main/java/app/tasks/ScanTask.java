package app.tasks;

import app.emoji.InitCallback;
import app.installed.InstalledApp;
import app.installed.TextMatcher;
import app.trackers.ItemState;
import app.trackers.TrackerInfo;

import velratec.hackerspywareremoval.trackers.TrackersActivity;

import java.util.ArrayList;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Merged background task: what it runs depends on kind; first, second and third are that kind's
 * inputs.
 * - kind 3: one app of the trackers scan (TrackerLoadTask): first = the InstalledApp, second = the
 *   TrackersActivity, third = the trackers. Each tracker's code signature (a regular expression)
 *   is searched in the app's activity and service class names; an app with hits is added to the
 *   screen's list with one child per hit.
 * - kind 4: the emoji metadata load started by app.tint.EmojiInitializer.initialize (emoji2's
 *   background loader): first = the initializer, second = the InitCallback, third = the
 *   single-thread executor, shut down when the load has ended.
 */
public final class ScanTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ScanTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                InstalledApp app = (InstalledApp) first;
                TrackersActivity activity = (TrackersActivity) second;
                // Activities and services go into one list so every tracker is tested against both
                // kinds of class name.
                ArrayList<String> classNames = new ArrayList<>(app.activities);
                classNames.addAll(app.services);
                ItemState state = new ItemState();
                for (Object tracker : (ArrayList) third) {
                    TextMatcher signature = new TextMatcher(((TrackerInfo) tracker).signature);
                    for (String className : classNames) {
                        // Any hit counts. A tracker is added once per matching class name, so it
                        // can appear several times among the children.
                        if (TextMatcher.matcher(signature, className).iterator().hasNext()) {
                            state.children.add(tracker);
                        }
                    }
                }
                // Apps with no hits are left off the screen's list, and their icon is never
                // loaded.
                if (!state.children.isEmpty()) {
                    state.item = app;
                    state.icon = app.getIcon(activity);
                    // Other scan tasks may add to the same list from other threads, so each add
                    // holds its lock.
                    synchronized (activity.trackedApps) {
                        activity.trackedApps.add(state);
                    }
                }
                return;
            }
            case 4: {
                InitCallback callback = (InitCallback) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                // This build bundles no emoji font provider or loader, so the load ends the way
                // emoji2's does when no provider is found on the device.
                try {
                    // The finally block shuts the executor down even if onFailed throws.
                    callback.onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
                } finally {
                    executor.shutdown();
                }
                return;
            }
            default:
                return;
        }
    }
}
