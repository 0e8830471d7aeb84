package analytics;

import android.os.Bundle;

/** Firebase Analytics internal event logger; only the members InputContentHolder uses. */
public abstract class AnalyticsManager {
    /** An AnalyticsService. */
    public Object service;

    /**
     * timestamp is in milliseconds; InputContentHolder passes System.currentTimeMillis().
     */
    public abstract void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long timestamp);
}
