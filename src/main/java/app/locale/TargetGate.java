package app.locale;

import androidx.core.os.CancellationSignal.OnCancelListener;

public final class TargetGate {
    public boolean started;
    public OnCancelListener target;
    public boolean busy;

    /**
     * Waits while busy, ignoring interrupts. Setting the same target again does nothing.
     */
    public final void setTarget(OnCancelListener params) {
        synchronized (this) {
            while (this.busy) {
                try {
                    wait();
                } catch (InterruptedException unused) {
                }
            }
            if (this.target == params) {
                return;
            }
            this.target = params;
            if (!this.started) {
                return;
            }
        }
        // Runs outside the lock, and only when the target changed and started is set.
        params.onCancel();
    }
}
