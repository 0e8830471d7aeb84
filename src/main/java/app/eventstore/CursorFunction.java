package app.eventstore;

/**
 * A function over a database object or a Cursor, as the datatransport event store runs it
 * (SQLiteEventStore.Function). Only the member its callers use.
 */
public interface CursorFunction {
    /**
     * The argument is either an SQLiteDatabase or a Cursor; implementations cast it.
     */
    Object apply(Object obj);
}
