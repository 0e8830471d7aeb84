package events;

/** The item a status listener is told about when it starts or stops. */
public class StatusItem {
}
