package app.transport;

/** A transport context the uploader schedules (datatransport TransportContext); type only. */
public interface TransportTarget {
}
