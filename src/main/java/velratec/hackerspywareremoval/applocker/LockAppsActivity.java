/*
 * Lists the installed user apps for the locker screen, reading them on a worker thread and handing
 * the sorted rows to the UI thread. onCreate wires the list, disables the primary button and
 * starts loadApps. loadApps builds SelectableItem rows in a local list and swaps them into items,
 * which appAdapter reads directly. showSelection reads the selected flags from that same list to
 * fill a dialog.
 */
package velratec.hackerspywareremoval.applocker;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.activity.ToolbarActivity;
import app.compat.ActionClickListener2;
import app.compat.AppListDialog;
import app.compat.MultiCallback;
import app.items.AppInfo;
import app.items.ItemAdapter;
import app.items.SelectableItem;
import velratec.hackerspywareremoval.R;

/**
 * App locker: lists the installed user apps; a row click (MultiCallback 6) toggles it, and the
 * primary button is enabled while any row is selected. The primary button shows the selected apps
 * in a dialog whose button closes the screen (ActionClickListener2 mode 1).
 */
public class LockAppsActivity extends ToolbarActivity {
    /** The rows, shared with appAdapter.items. */
    public final ArrayList items = new ArrayList();
    public ItemAdapter appAdapter;
    public View primaryButton;
    public View loadingView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lock_apps);
        setupToolbar();
        loadingView = findViewById(R.id.loading_view);
        primaryButton = findViewById(R.id.primaryButton);
        // Disabled at first, since no row can be selected before the rows arrive.
        primaryButton.setEnabled(false);
        primaryButton.setOnClickListener(v -> showSelection());

        RecyclerView recyclerView = findViewById(R.id.appList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        appAdapter = new ItemAdapter(this);
        // The adapter gets this same list object, so later changes to items show once the adapter
        // is notified.
        appAdapter.items = items;
        appAdapter.listener = new MultiCallback(6, this);
        recyclerView.setAdapter(appAdapter);

        loadingView.setVisibility(View.VISIBLE);
        // Package queries, label and icon loading happen off the UI thread; loadApps posts its own
        // result back.
        new Thread(this::loadApps).start();
    }

    /** Reads the installed user apps (not system apps, not this app) off the UI thread. */
    public final void loadApps() {
        PackageManager packageManager = getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        ArrayList loaded = new ArrayList();
        for (PackageInfo packageInfo : packages) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Skips entries without application info, system apps and this app's own package.
            if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || packageInfo.packageName.equals(getPackageName())) {
                continue;
            }
            AppInfo info = new AppInfo();
            info.name = String.valueOf(applicationInfo.loadLabel(packageManager));
            info.packageName = packageInfo.packageName;
            info.installTime = packageInfo.firstInstallTime;
            info.enabled = applicationInfo.enabled;
            // The APK file's size on disk; with no source path the size is zero.
            long bytes = applicationInfo.sourceDir != null ? new File(applicationInfo.sourceDir).length() : 0L;
            // rating holds that size in mebibytes: a 5,242,880-byte APK gives 5.0.
            info.rating = bytes / (1024.0 * 1024.0);
            loaded.add(new SelectableItem(info, info.getIcon(this)));
        }
        // Sorts by label ignoring case, so "camera" and "Calendar" end up as Calendar, then
        // camera.
        Collections.sort(loaded, (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(
                ((SelectableItem) a).info.name, ((SelectableItem) b).info.name));
        // items is only changed on the UI thread: the worker filled a local list, and this block
        // swaps it in, notifies the adapter and hides the loading view.
        runOnUiThread(() -> {
            items.clear();
            items.addAll(loaded);
            appAdapter.notifyDataSetChanged();
            loadingView.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.emptyText)).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /** Shows the selected apps; the dialog's button closes the dialog and this screen. */
    public final void showSelection() {
        AppListDialog dialog = new AppListDialog(this);
        // The dialog's first line is the explanatory message; the selected app names follow in
        // list order.
        dialog.itemList.add(getString(R.string.lock_apps_dialog_message));
        for (Object item : items) {
            SelectableItem selectable = (SelectableItem) item;
            if (selectable.selected) {
                dialog.itemList.add(selectable.info.name);
            }
        }
        dialog.findViewById(2131361998).setVisibility(View.GONE);
        TextView closeButton = dialog.findViewById(2131361996);
        closeButton.setText(R.string.lock_apps_dialog_close);
        closeButton.setOnClickListener(new ActionClickListener2(this, dialog));
        dialog.show();
    }
}
