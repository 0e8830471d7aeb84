// Stand-in for Firebase Remote Config's config cache (firebase-config, not served): holds the current
// set of values in memory; there is no file behind it. Only the members App and the stand-in call.
package configstore;

import tasks.PendingTask;

public final class ConfigCache {
    private ConfigSettings current;

    /** The values held now, or null when none were put. */
    public synchronized ConfigSettings current() {
        return current;
    }

    /** Holds settings as the current values; the returned task has already completed with them. */
    public PendingTask put(ConfigSettings settings) {
        synchronized (this) {
            current = settings;
        }
        return PendingTask.forResult(settings);
    }
}
