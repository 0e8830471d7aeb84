package analytics;

/** Firebase Analytics internal service; only the clock InputContentHolder reads. */
public final class AnalyticsService {
    /**
     * logErrorEvent only calls getClass on clock, so a null clock throws NullPointerException
     * there.
     */
    public Object clock;
}
