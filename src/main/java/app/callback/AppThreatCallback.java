package app.callback;

import java.util.ArrayList;

/**
 * Host of the app-threat list's row buttons (ThreatViewHolder): the screen that owns the list and
 * the list of threats the adapter shows.
 */
public final class AppThreatCallback {
    public final Object owner;
    public final int kind;
    public final ArrayList threats;

    /**
     * All three values are stored as passed; threats is the caller's list, not a copy.
     */
    public AppThreatCallback(Object owner, int kind, ArrayList threats) {
        this.owner = owner;
        this.kind = kind;
        this.threats = threats;
    }
}
