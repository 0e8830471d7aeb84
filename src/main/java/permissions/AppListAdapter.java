/*
 * RecyclerView adapter for apps flagged with risky permissions. Each row shows the app's icon,
 * name, a count of distinct permissions, a selection checkbox and a nested permission list,
 * rebuilt on every bind from the item's permissions after removing repeated raw names and sorting
 * with PermissionComparator(1). Tapping a row toggles its expanded flag through
 * ToggleRotateListener, which rebinds just that row. The public fields are assigned from outside:
 * items, inflater and context must be set before the list binds, while listener may stay null.
 */
package permissions;

import app.emailcheck.PermissionAdapter;

import app.compat.MultiCallback;

import app.sorting.PermissionComparator;

import app.items.AppInfo;
import app.items.AppPermission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velratec.hackerspywareremoval.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AppListAdapter extends RecyclerView.Adapter<ViewHolder> {
    public Context context;
    /**
     * Holds AppPermissionItem objects; onBindViewHolder casts each entry to that type.
     */
    public List items;
    public LayoutInflater inflater;
    /**
     * May be null; AppViewHolder checks for that, and a checkbox click then changes no data.
     */
    public MultiCallback listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        AppPermissionItem appPermissionItem = (AppPermissionItem) this.items.get(position);
        AppInfo appInfo = appPermissionItem.app;
        LayoutInflater layoutInflater = this.inflater;
        Context context = layoutInflater.getContext();
        appViewHolder.iconView.setImageDrawable(appInfo.getIcon(context));
        appViewHolder.nameView.setText(appInfo.name);
        List list = appPermissionItem.permissions;
        ArrayList uniquePermissions = new ArrayList();
        ArrayList seenNames = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            AppPermission permissionInfo2 = (AppPermission) it.next();
            // The first AppPermission seen for a raw name is kept; later ones with the same name
            // are dropped even if their other fields differ.
            if (!seenNames.contains(permissionInfo2.rawName)) {
                seenNames.add(permissionInfo2.rawName);
                uniquePermissions.add(permissionInfo2);
            }
        }
        // Sorting runs after de-duplication, so only the kept entries are ordered.
        Collections.sort(uniquePermissions, new PermissionComparator(1));
        // The count is the de-duplicated list, e.g. 3 entries with 2 distinct names show 2 and
        // list 2.
        appViewHolder.countView.setText(this.context.getString(R.string.permissions_for_app, Integer.valueOf(uniquePermissions.size())));
        appViewHolder.checkBox.setChecked(appPermissionItem.selected);
        Context context2 = layoutInflater.getContext();
        // A new nested adapter is made on each bind, so the inner list always shows this item's
        // current permissions.
        PermissionAdapter permissionAdapter = new PermissionAdapter(1);
        // Type 1 keeps its LayoutInflater in context.
        permissionAdapter.context = LayoutInflater.from(context2);
        permissionAdapter.items = uniquePermissions;
        appViewHolder.permissionsList.setAdapter(permissionAdapter);
        // Visibility is reapplied on every bind, so the rebind triggered by ToggleRotateListener
        // shows or hides the nested list.
        appViewHolder.permissionsLayout.setVisibility(appPermissionItem.expanded ? View.VISIBLE : View.GONE);
        // The listener captures this bind's position and uses it to rebind only this row after a
        // toggle.
        appViewHolder.itemView.setOnClickListener(new ToggleRotateListener(this, appPermissionItem, appViewHolder, position, 0));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches holder views itself.
        View inflate = this.inflater.inflate(R.layout.item_installed_app, viewGroup, false);
        return new AppViewHolder(this, inflate);
    }
}
