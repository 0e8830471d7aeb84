/*
 * Holds the views of one installed-app row and routes checkbox clicks to the threat screen. The
 * constructor looks up each child view once and gives the nested permission list a vertical
 * LinearLayoutManager. A checkbox click writes the new checked state into the matching
 * AppPermissionItem of the activity's threatAdapter. It then enables the done button only when
 * some entry in the activity's threats list is selected. The listener's owner must be a
 * PermissionThreatActivity, or the cast fails.
 */
package permissions;

import app.compat.MultiCallback;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.permissionscanner.PermissionThreatActivity;

import java.util.Iterator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AppViewHolder extends ViewHolder implements View.OnClickListener {
    public final ImageView arrowView;
    public final AppListAdapter adapter;
    public final TextView countView;
    public final CheckBox checkBox;
    public final LinearLayout permissionsLayout;
    public final ImageView iconView;
    public final TextView nameView;
    public final RecyclerView permissionsList;
    /**
     * The same view that is passed to super, kept in a field of its own.
     */
    public final View itemView;

    public AppViewHolder(AppListAdapter appListAdapter, View view) {
        super(view);
        this.adapter = appListAdapter;
        this.itemView = view;
        this.iconView = (ImageView) view.findViewById(R.id.item_installed_app_icon);
        this.arrowView = (ImageView) view.findViewById(R.id.item_installed_app_arrow);
        this.nameView = (TextView) view.findViewById(R.id.item_installed_app_name);
        this.countView = (TextView) view.findViewById(R.id.item_installed_app_count);
        this.checkBox = (CheckBox) view.findViewById(R.id.item_available_threat_apps_checkbox);
        this.permissionsLayout = (LinearLayout) view.findViewById(R.id.permissions_container);
        this.permissionsList = (RecyclerView) view.findViewById(R.id.permissions_list);
        // The nested list needs a layout manager before AppListAdapter sets its adapter on bind.
        this.permissionsList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Only the checkbox gets this listener; row taps are wired per bind in AppListAdapter.
        this.checkBox.setOnClickListener(this);
    }

    public final void onClick(View view) {
        MultiCallback multiCallback = this.adapter.listener;
        if (multiCallback != null) {
            // Reads the holder's current position, so a row that moved since it was bound still
            // updates the matching item.
            int position = getAdapterPosition();
            PermissionThreatActivity permissionThreatActivity = (PermissionThreatActivity) multiCallback.owner;
            permissionThreatActivity.getClass();
            ((AppPermissionItem) permissionThreatActivity.threatAdapter.items.get(position)).selected = ((CheckBox) view).isChecked();
            // Stops at the first selected item: any selection enables the button, while no
            // selection, or an empty list, disables it.
            Iterator it = permissionThreatActivity.threats.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((AppPermissionItem) it.next()).selected) {
                        permissionThreatActivity.doneButton.setEnabled(true);
                        return;
                    }
                } else {
                    permissionThreatActivity.doneButton.setEnabled(false);
                    return;
                }
            }
        }
    }
}
