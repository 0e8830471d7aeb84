// Stand-in for the task the Firebase Remote Config stand-in hands out (firebase-config, not served, returns
// play-services-tasks Tasks from its caches): a thin wrapper over the served
// com.google.android.gms.tasks.Task carrying the names App calls.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public final class PendingTask {
    public final Task task;

    public PendingTask(Task task) {
        this.task = task;
    }

    /** A task that has already completed with result (Tasks.forResult). */
    public static PendingTask forResult(Object result) {
        return new PendingTask(Tasks.forResult(result));
    }

    /** Once this task succeeds, runs continuation on executor; its task's outcome is the result's. */
    public PendingTask continueOnSuccess(Executor executor, SuccessContinuation continuation) {
        return new PendingTask(task.onSuccessTask(executor, continuation));
    }

    /** Tells listener when this task completes (on the main thread). */
    public void addListener(OnCompleteListener listener) {
        task.addOnCompleteListener(listener);
    }
}
