/*
 * Thread that drops to priority 19, the lowest, and then waits on itself until it is interrupted.
 */
package app.loader;

public final class PriorityWaitThread extends Thread {
  public PriorityWaitThread(final ThreadGroup tg, final String name) {
    super(tg, name);
  }

  @Override
  public final void run() {
    android.os.Process.setThreadPriority(19);
    synchronized (this) {
      try {
        while (true) wait();
      } catch (InterruptedException e) {
      }
    }
  }
}
