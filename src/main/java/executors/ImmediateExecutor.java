package executors;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread (Firebase's direct executor). */
public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable runnable) {
        // Runs synchronously, so a task's exception reaches the caller of execute.
        runnable.run();
    }
}
