package app.executor;

import android.os.Process;

import android.util.Log;

/**
 * Runs a delegate; depending on the mode it first resets the thread priority, runs it plainly,
 * or logs execution failures instead of rethrowing them.
 */
public final class GuardedRunnable implements Runnable {

  public final Runnable delegate;
  public final int mode;

  public GuardedRunnable(Runnable runnable, int mode) {
    this.mode = mode;
    delegate = runnable;
  }

  @Override
  public final void run() {
    // Any mode other than 0 or 1 catches Exception and logs it, so a failing task does not
    // propagate out of run; Errors still propagate.
    switch (mode) {
      default:
        try {
          delegate.run();
        } catch (Exception exception) {
          Log.e("Executor", "Background execution failure.", exception);
        }
        return;
      case 0:
        // Priority 0 is the default thread priority, set before the delegate runs.
        Process.setThreadPriority(0);
        delegate.run();
        return;
      case 1:
        delegate.run();
        return;
    }
  }

  @Override
  public String toString() {
    // Only mode 1 reports the delegate's description; other modes keep the Object default.
    switch (mode) {
      case 1:
        return delegate.toString();
      default:
        return super.toString();
    }
  }
}
