package taltedor;

import permissions.PermissionAdapter;

import animation.AnimationUtils2;

import permissionitems.ExpandableHolder;
import permissionitems.ItemState;

import android.view.View;

import recycler.AdapterBase;
import recycler.ViewHolderBase;

/**
 * Toggles expansion of a row and rotates its arrow; mode 0 is an app row, any other mode is a
 * permission row.
 */
public final class ToggleRotateListener implements View.OnClickListener {
    public final AdapterBase adapter;
    public final Object item;
    public final ViewHolderBase holder;
    public final int position;
    public final int mode;

    public ToggleRotateListener(AdapterBase adapterBase, Object obj, ViewHolderBase viewHolderBase, int i, int i2) {
        this.mode = i2;
        this.adapter = adapterBase;
        this.item = obj;
        this.holder = viewHolderBase;
        this.position = i;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AppListAdapter appListAdapter = (AppListAdapter) this.adapter;
                appListAdapter.getClass();
                AppPermissionItem appPermissionItem = (AppPermissionItem) this.item;
                // The flag flips before the animation, so the angle follows the new state.
                boolean z = !appPermissionItem.expanded;
                appPermissionItem.expanded = z;
                AppViewHolder appViewHolder = (AppViewHolder) this.holder;
                if (z) {
                    // App rows: 270 degrees when expanded, 90 when collapsed.
                    AnimationUtils2.rotate(appViewHolder.arrowView, 270, 200, false);
                } else {
                    AnimationUtils2.rotate(appViewHolder.arrowView, 90, 200, false);
                }
                // Rebinds only this row so the permissions container's visibility follows the new
                // flag.
                appListAdapter.observers.notifyRangeChanged(this.position, 1, null);
                return;
            default:
                PermissionAdapter permissionAdapter = (PermissionAdapter) this.adapter;
                permissionAdapter.getClass();
                ItemState itemState = (ItemState) this.item;
                boolean z2 = !itemState.expanded;
                itemState.expanded = z2;
                ExpandableHolder expandableHolder = (ExpandableHolder) this.holder;
                if (z2) {
                    // Permission rows: 0 degrees when expanded, 180 when collapsed.
                    AnimationUtils2.rotate(expandableHolder.arrowView, 0, 200, false);
                } else {
                    AnimationUtils2.rotate(expandableHolder.arrowView, 180, 200, false);
                }
                // The position was captured at bind time; if rows move before the click, a
                // different row is refreshed.
                permissionAdapter.observers.notifyRangeChanged(this.position, 1, null);
                return;
        }
    }
}
