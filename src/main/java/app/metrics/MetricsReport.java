package app.metrics;

import java.util.Map;

/** Dropped-event counts per log source (datatransport ClientMetrics), built by StoreCallback. */
public final class MetricsReport {
    public static final int INITIAL_COUNT = 0;

    /** log source -> (reason -> count) */
    public final Map counts;

    /**
     * The map is kept as given, not copied, so later changes show here.
     */
    public MetricsReport(Map counts) {
        this.counts = counts;
    }
}
