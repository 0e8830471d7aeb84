package app.upload;

import app.transport.TransportTarget;

/**
 * Reschedules the stored transport contexts (datatransport WorkInitializer): the store and the
 * scheduler MultiCallback's default execute uses.
 */
public final class ContextRescheduler {
    /** Schedules one upload attempt for a context. */
    public interface Scheduler {
        /**
         * attempt is the try number handed to the scheduler for this context.
         */
        void schedule(TransportTarget target, int attempt, boolean force);
    }

    /**
     * Kept untyped, exactly as passed.
     */
    public final Object store;
    public final Scheduler scheduler;

    public ContextRescheduler(Object store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
