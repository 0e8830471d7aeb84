package app.items;

import android.view.View;

// Simple class to hold menu item data
public class ListItem {
    /**
     * All three fields are set once in the constructor and never change afterwards.
     */
    public final int id;
    public final String label;
    public final View.OnClickListener listener; // Listener to execute on click

    /**
     * Nothing is checked, so a null label or listener is stored as given.
     */
    public ListItem(final int id, final String label, final View.OnClickListener listener) {
        this.id = id;
        this.label = label;
        this.listener = listener;
    }
}
