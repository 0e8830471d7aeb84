package app.executor;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread factory that names the threads it creates, either with a fixed name or with a
 * numbered billing prefix.
 */
public final class NamedThreadFactory implements ThreadFactory {

  /**
   * Holds a String when type is 0 and an AtomicInteger counter otherwise; newThread casts it by
   * type, so the two must stay paired.
   */
  public final ThreadFactory defaultFactory;
  public final Serializable nameSource;
  public final int type;

  /** Creates a factory that gives every thread the given name. */
  public NamedThreadFactory(String name) {
    type = 0;
    defaultFactory = Executors.defaultThreadFactory();
    this.nameSource = name;
  }

  /**
   * Numbered mode: threads are named with a prefix and a counter starting at 1, for example
   * "PlayBillingLibrary-1", then "-2".
   */
  public NamedThreadFactory() {
    type = 1;
    defaultFactory = Executors.defaultThreadFactory();
    this.nameSource = new AtomicInteger(1);
  }

  @Override
  public final Thread newThread(Runnable r) {
    switch (type) {
      case 0:
        // Only fixed-name threads wrap the task, so they reset their priority to 0 before running
        // it.
        Thread thread = defaultFactory.newThread(new GuardedRunnable(r, 0));
        thread.setName((String) nameSource);
        return thread;
      default:
        AtomicInteger source = (AtomicInteger) nameSource;
        Thread newThread = defaultFactory.newThread(r);
        // getAndIncrement gives each thread a distinct number even when threads are created
        // concurrently.
        newThread.setName("PlayBillingLibrary-" + source.getAndIncrement());
        return newThread;
    }
  }
}
