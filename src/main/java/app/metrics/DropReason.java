package app.metrics;

/** Why an event was dropped (datatransport LogEventDropped.Reason), the constants used here. */
public enum DropReason {
    /**
     * Stored by ordinal in log_event_dropped, so the order must stay fixed.
     */
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD
}
