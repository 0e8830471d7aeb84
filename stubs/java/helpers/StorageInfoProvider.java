// Stand-in for Tasks.forResult as the Firebase Remote Config stand-in uses it (a completed tasks.PendingTask),
// under the name the app calls.
package helpers;

import com.google.android.gms.tasks.Tasks;

import tasks.PendingTask;

public final class StorageInfoProvider {
    private StorageInfoProvider() {
    }

    /** A task that has already completed with result. */
    public static PendingTask completedTask(Object result) {
        return new PendingTask(Tasks.forResult(result));
    }
}
