// Stand-in for Play Services measurement's worker thread (Firebase Analytics internals): runs the
// posted tasks one after another off the caller's thread.
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerScheduler {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void post(Runnable task) {
        worker.execute(task);
    }
}
