package app.sync;

/** A block run under the store's synchronization guard (datatransport CriticalSection). */
public interface GuardedBlock {
    /**
     * Runs entirely under the guard, so other callers of the guard wait until it returns.
     */
    Object execute();
}
