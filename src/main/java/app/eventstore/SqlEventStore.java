package app.eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.metrics.DropReason;

/**
 * Minimal stand-in for the datatransport SQLite event store, with only the members MultiCallback
 * uses: the database, its clock and clean-up age, cursor and transaction helpers and the
 * dropped-event counter.
 */
public class SqlEventStore {
    /** Time source of the store. */
    public interface Clock {
        long getTime();
    }

    /** Store settings. */
    public static final class Config {
        public long cleanUpAgeMs;
    }

    public final SQLiteDatabase database;
    public final Clock clock;
    public final Config config;

    public SqlEventStore(SQLiteDatabase database, Clock clock, Config config) {
        this.database = database;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the function on the cursor and always closes it. */
    public static Object withCursor(Cursor cursor, CursorFunction function) {
        // The finally closes the cursor even when the function throws, so the cursor must not be
        // used afterwards.
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs the function on the database inside one transaction. */
    public Object inTransaction(CursorFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            // This is reached only if apply returned normally. If it throws, endTransaction rolls
            // back everything the function wrote.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count 1 to the dropped-event row of the log source and reason. */
    public void recordDroppedEvent(int logSource, DropReason reason, String name) {
        SQLiteDatabase db = getDatabase();
        // The reason is matched by its ordinal, so reordering DropReason constants would make
        // existing rows count under another reason.
        String[] args = {String.valueOf(logSource), String.valueOf(reason.ordinal())};
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + 1 WHERE log_source = ? AND reason = ?", args);
        // changes() counts the rows touched by the last statement on this connection; 0 means no
        // row existed yet for this source and reason.
        Cursor cursor = db.rawQuery("SELECT changes()", null);
        try {
            if (cursor.moveToFirst() && cursor.getLong(0) > 0) {
                return;
            }
        } finally {
            cursor.close();
        }
        // On the first drop for this pair, a new row starts at count 1.
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.ordinal());
        values.put("events_dropped_count", 1);
        db.insert("log_event_dropped", null, values);
    }
}
