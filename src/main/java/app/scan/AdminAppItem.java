/*
 * List row for one installed app on the device-admin screen. It holds the app, its icon and a
 * checked flag that SelectionToggle flips. bind shows the app name as subtitle and picks the title
 * by whether the package currently owns an active device admin, then copies checked into the
 * checkbox. ActionReceiver finds rows by package name when a package is removed.
 */
package app.scan;

import app.ui.binding.ItemHolder;

import adapter.ItemDelegate;

import app.installed.InstalledApp;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import velratec.hackerspywareremoval.admin.DeviceAdminActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class AdminAppItem extends ItemDelegate {

    /**
     * Its adminManager must be initialized before bind runs.
     */
    public final DeviceAdminActivity activity;
    public final InstalledApp item;
    /**
     * bind copies this flag into the checkbox, so a recycled view shows this row's state.
     */
    public boolean checked;
    public final Drawable icon;

    public AdminAppItem(DeviceAdminActivity deviceAdminActivity, InstalledApp installedApp, Drawable drawable) {
        this.activity = deviceAdminActivity;
        this.item = installedApp;
        this.icon = drawable;
    }

    @Override
    public final void bind(ViewBinding binding, List payloads) {

        ItemHolder itemHolder = (ItemHolder) binding;
        Intrinsics.checkNotNullParameter(itemHolder, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        itemHolder.icon.setImageDrawable(this.icon);

        InstalledApp installedApp = this.item;
        itemHolder.subtitle.setText(installedApp.getAppName());

        // A null manager throws UninitializedPropertyAccessException, so the following throw is
        // never reached.
        DevicePolicyManager adminManager = activity.adminManager;
        if (adminManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adminManager");
            throw null;
        }
        // getActiveAdmins returns null when no admin is active, and that case gets the not-active
        // title.
        List<ComponentName> activeAdmins = adminManager.getActiveAdmins();
        TextView title = itemHolder.title;
        if (activeAdmins != null) {
            Iterator iterator = activeAdmins.iterator();
            while (iterator.hasNext()) {
                // Any active admin component in the app's package selects the first title, and the
                // search stops at that match.
                if (Intrinsics.areEqual(((ComponentName) iterator.next()).getPackageName(), installedApp.getAppPackage())) {
                    title.setText(activity.getString(2131886127));
                    itemHolder.checkBox.setChecked(this.checked);
                    return;
                }
            }
        }
        title.setText(activity.getString(2131886128));
        itemHolder.checkBox.setChecked(this.checked);
    }

    @Override
    public final ItemHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        ItemHolder binding = ItemHolder.inflate(layoutInflater,
                parent);
        return binding;
    }

    @Override
    public final int getViewType() {
        // A constant view type that marks this row kind in the adapter.
        return 223;
    }
}
