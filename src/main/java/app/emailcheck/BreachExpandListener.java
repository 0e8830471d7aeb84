/*
 * Flips a breach entry's expanded flag on click, then has the adapter rebind just the row at the
 * position captured at bind time, which re-derives icon rotation and details visibility.
 */
package app.emailcheck;

import android.view.View;

public final class BreachExpandListener implements View.OnClickListener {
    public final PermissionAdapter adapter;
    public final BreachEntry item;
    public final int position;

    public BreachExpandListener(PermissionAdapter adapter, BreachEntry item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.item.expanded = !this.item.expanded;
        this.adapter.notifyItemRangeChanged(this.position, 1, null);
    }
}
