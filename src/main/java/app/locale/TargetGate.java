package app.locale;

import androidx.core.os.CancellationSignal.OnCancelListener;

public final class TargetGate {
    public boolean started;
    public OnCancelListener target;
    public boolean busy;

    /**
     * Waits while busy, ignoring interrupts. Setting the same target again does nothing.
     */
    public final void setTarget(OnCancelListener listener) {
        synchronized (this) {
            while (this.busy) {
                try {
                    wait();
                } catch (InterruptedException unused) {
                }
            }
            if (this.target == listener) {
                return;
            }
            this.target = listener;
            if (!this.started) {
                return;
            }
        }
        // Runs outside the lock, and only when the target changed and started is set.
        listener.onCancel();
    }
}
