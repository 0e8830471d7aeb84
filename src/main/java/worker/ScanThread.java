package worker;

import app.worker.TaskThread;

/** The same merged Thread subclass under the name OblaViaActivity calls it by. */
public final class ScanThread extends TaskThread {
    /**
     * Adds nothing; both arguments pass straight to TaskThread.
     */
    public ScanThread(int kind, Object target) {
        super(kind, target);
    }
}
