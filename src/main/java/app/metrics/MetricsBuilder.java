package app.metrics;

/**
 * Builder of the dropped-event report (datatransport ClientMetrics.Builder) that the metrics
 * loader (MultiCallback kind 1) creates with a kind number.
 */
public final class MetricsBuilder {
    public final int kind;

    public MetricsBuilder(int kind) {
        // The kind is stored as given, with no range check.
        this.kind = kind;
    }
}
