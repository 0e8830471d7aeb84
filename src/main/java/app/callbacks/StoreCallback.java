package app.callbacks;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import app.eventstore.CursorFunction;
import app.eventstore.SqlEventStore;
import app.metrics.MetricsBuilder;
import app.metrics.MetricsReport;

/**
 * Reads the rows of log_event_dropped (log_source, reason, events_dropped_count) into the map and
 * returns the report (datatransport's client-metrics loader). kind is kept as the callers pass it.
 */
public final class StoreCallback implements CursorFunction {
    public final SqlEventStore store;
    public final Map map;
    public final MetricsBuilder builder;
    public final int kind;

    public StoreCallback(SqlEventStore store, Map map, MetricsBuilder builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }

    /**
     * Columns are read by position: 0 log source, 1 reason, 2 dropped count.
     */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            // Rows of one log source share one inner map, created on first sight. A repeated
            // source and reason pair overwrites the earlier count instead of adding to it.
            Map reasons = (Map) map.get(logSource);
            if (reasons == null) {
                reasons = new HashMap();
                map.put(logSource, reasons);
            }
            reasons.put(cursor.getInt(1), cursor.getLong(2));
        }
        // The map passed in is wrapped, so entries already in it are kept. An empty cursor gives a
        // report of that map unchanged.
        return new MetricsReport(map);
    }
}
