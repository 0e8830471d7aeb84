package events;

/** The change a status listener is told about. */
public class StatusChange {
}
