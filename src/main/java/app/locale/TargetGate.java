/*
 * Monitor-guarded holder for a cancel listener. setTarget waits while busy is set, then replaces
 * the target, and fires the new one at once if canceled is already set.
 */
package app.locale;

import androidx.core.os.CancellationSignal.OnCancelListener;

public final class TargetGate {
    public boolean canceled;
    public OnCancelListener target;
    public boolean busy;

    public final void setTarget(OnCancelListener listener) {
        synchronized (this) {
            // wait releases the monitor until another thread notifies. An interrupt is swallowed
            // and the loop checks busy again.
            while (this.busy) {
                try {
                    wait();
                } catch (InterruptedException unused) {
                }
            }
            // Passing the current listener again changes nothing and fires no callback.
            if (this.target == listener) {
                return;
            }
            this.target = listener;
            if (!this.canceled) {
                return;
            }
        }
        // Runs outside the lock, and only when the target changed and canceled is set.
        listener.onCancel();
    }
}
