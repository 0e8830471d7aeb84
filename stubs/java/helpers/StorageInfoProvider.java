// Stand-in for two library helpers the app calls under this name (neither served): the view-binding
// runtime's child lookup (androidx.viewbinding.ViewBindings.findChildViewById, here lookup.ViewLookup)
// and Tasks.forResult as the Firebase Remote Config stand-in uses it (a completed tasks.PendingTask).
package helpers;

import android.view.View;

import com.google.android.gms.tasks.Tasks;

import lookup.ViewLookup;
import tasks.PendingTask;

public final class StorageInfoProvider {
    private StorageInfoProvider() {
    }

    /** A task that has already completed with result. */
    public static PendingTask completedTask(Object result) {
        return new PendingTask(Tasks.forResult(result));
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewLookup.findChild(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewLookup.findChild(rootView, id);
    }
}
