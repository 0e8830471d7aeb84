/*
 * Toggles the expanded flag of one list row, turns its arrow, and asks the adapter to rebind that
 * row. Mode 0 works on AppListAdapter rows (AppPermissionItem with AppViewHolder); any other mode
 * works on PermissionAdapter rows (ItemState with ExpandableHolder). The adapter, item and holder
 * given to the constructor must match the mode, since each is cast on click. The rebind lets the
 * adapter's bind apply the new state.
 */
package permissions;

import app.emailcheck.PermissionAdapter;

import app.util.AnimationUtils2;

import app.trackers.ExpandableHolder;
import app.trackers.ItemState;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ToggleRotateListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final ViewHolder holder;
    /**
     * Captured when the listener is made; the rebind targets this index.
     */
    public final int position;
    public final int mode;

    public ToggleRotateListener(RecyclerView.Adapter adapter, Object item, ViewHolder holder, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AppListAdapter appListAdapter = (AppListAdapter) this.adapter;
                appListAdapter.getClass();
                AppPermissionItem appPermissionItem = (AppPermissionItem) this.item;
                // Flipped in the item itself, so the state survives holder recycling and is read
                // back on the next bind.
                boolean appExpanded = !appPermissionItem.expanded;
                appPermissionItem.expanded = appExpanded;
                AppViewHolder appViewHolder = (AppViewHolder) this.holder;
                if (appExpanded) {
                    // For app rows, the arrow turns to 270 when expanding and to 90 when
                    // collapsing.
                    AnimationUtils2.rotate(appViewHolder.arrowView, 270, 200, false);
                } else {
                    AnimationUtils2.rotate(appViewHolder.arrowView, 90, 200, false);
                }
                // A one-item range with a null payload rebinds this single row in full.
                appListAdapter.notifyItemRangeChanged(this.position, 1, null);
                return;
            default:
                PermissionAdapter permissionAdapter = (PermissionAdapter) this.adapter;
                permissionAdapter.getClass();
                ItemState itemState = (ItemState) this.item;
                boolean permissionExpanded = !itemState.expanded;
                itemState.expanded = permissionExpanded;
                ExpandableHolder expandableHolder = (ExpandableHolder) this.holder;
                if (permissionExpanded) {
                    // For permission rows, the arrow turns to 0 when expanding and to 180 when
                    // collapsing.
                    AnimationUtils2.rotate(expandableHolder.arrowView, 0, 200, false);
                } else {
                    AnimationUtils2.rotate(expandableHolder.arrowView, 180, 200, false);
                }
                // Rebinds only the tapped permission row in the nested adapter.
                permissionAdapter.notifyItemRangeChanged(this.position, 1, null);
                return;
        }
    }
}
