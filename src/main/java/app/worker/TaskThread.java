package app.worker;

import kotlin.jvm.functions.Function0;

/**
 * The merged Thread subclass (Kotlin's {@code thread { }}): runs {@code target} on its own thread.
 * 1: target is a Function0 block (ThreatScanTask, UrlScanTask), invoked on this thread.
 */
public class TaskThread extends Thread {
    public final int kind;
    public final Object target;

    /**
     * kind selects the behaviour in run. Only 1 does anything.
     */
    public TaskThread(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any other kind returns at once, and the thread ends doing nothing.
        switch (this.kind) {
            case 1:
                ((Function0) this.target).invoke();
                return;
        }
    }
}
