/*
 * Builds the hidden-app list or acts on the user's selection, chosen by mode. The scan fills a
 * local list and only then posts one runOnUiThread runnable that puts it into activity.apps,
 * points the adapter at it and switches the loading, list and empty views. The kill path reads
 * activity.apps and each entry's selected flag, so it depends on a scan having filled that list.
 */
package app.hiddenapps;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import app.items.AppInfo;
import app.items.SelectableItem;
import prefs.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.hiddenapps.HiddenAppsActivity;

/**
 * Background work of the hidden apps screen.
 * Mode 0 finds the user-installed apps that have no launcher entry, i.e. hide their icon, with the
 * size of their package in MB, and shows them. Mode 1 kills the background processes of the
 * selected apps (the button's label, string hidden_apps_kill) and stores them with
 * AppPreferences.saveApps, the list the periodic cleaner (BatterySaverService) kills again.
 */
public final class HiddenAppsTask implements Runnable {
    /**
     * Screen that supplies the package manager, list, adapter and views, and receives the results.
     */
    public final HiddenAppsActivity activity;
    /**
     * 0 selects the scan; any other value falls to the default branch that kills the selected
     * apps.
     */
    public final int mode;

    public HiddenAppsTask(HiddenAppsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        HiddenAppsActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                PackageManager packageManager = activity.getPackageManager();
                ArrayList<SelectableItem> found = new ArrayList<>();
                // Gives every installed package; the loop reads only flags, package name, label,
                // enabled state, source path and icon.
                List<ApplicationInfo> installed = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                for (ApplicationInfo applicationInfo : installed) {
                    // Both flags are tested, so a preinstalled app that was later updated still
                    // counts as system and is skipped.
                    boolean system = (applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
                    // An app is kept only when it is not a system app, is not this app and has no
                    // launch intent; a user app with a launcher activity returns non-null here and
                    // is skipped.
                    if (system || applicationInfo.packageName.equals(activity.getPackageName())
                            || packageManager.getLaunchIntentForPackage(applicationInfo.packageName) != null) {
                        continue;
                    }
                    AppInfo info = new AppInfo();
                    info.name = String.valueOf(applicationInfo.loadLabel(packageManager));
                    info.packageName = applicationInfo.packageName;
                    info.enabled = applicationInfo.enabled;
                    // Stays 0 when the lookup fails, for example if the package was removed after
                    // the list call, so one vanished app does not stop the scan.
                    long installTime = 0L;
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(applicationInfo.packageName, 0);
                        installTime = packageInfo.firstInstallTime;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    info.installTime = installTime;
                    // Size is the length of the sourceDir file only, 0 when no path is set;
                    // File.length also gives 0 for a missing file.
                    long bytes = applicationInfo.sourceDir != null ? new File(applicationInfo.sourceDir).length() : 0L;
                    // The size in MB goes into rating, the field the size comparator reads; e.g.
                    // 5,242,880 bytes / 1,048,576 = 5.0.
                    info.rating = bytes / (1024.0 * 1024.0);
                    found.add(new SelectableItem(info, applicationInfo.loadIcon(packageManager)));
                }
                // activity.apps and the views are changed only in this UI-thread runnable, after
                // the whole scan has finished.
                activity.runOnUiThread(() -> {
                    activity.apps.clear();
                    activity.apps.addAll(found);
                    // The adapter gets activity.apps itself rather than found, so later changes to
                    // that list reach it.
                    activity.adapter.items = activity.apps;
                    activity.adapter.notifyDataSetChanged();
                    activity.detailText.setText(activity.getString(R.string.hidden_apps_found, found.size()));
                    activity.loadingView.setVisibility(View.GONE);
                    // With no hidden apps the list area is hidden and the empty text shown in its
                    // place.
                    activity.contentLayout.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
                    activity.emptyText.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
                    activity.refreshSummary();
                });
                return;
            }
            default: {
                ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                ArrayList<AppInfo> killed = new ArrayList<>();
                // Loops over a snapshot of activity.apps, so changes to that list during the loop
                // do not affect it.
                for (Object item : new ArrayList<Object>(activity.apps)) {
                    // The cast relies on the scan having put only SelectableItem entries into
                    // apps.
                    SelectableItem entry = (SelectableItem) item;
                    if (entry.selected) {
                        // The system ends only background processes it may kill; the app can start
                        // again later.
                        activityManager.killBackgroundProcesses(entry.info.packageName);
                        killed.add(entry.info);
                    }
                }
                // Passes only the apps selected in this run; with nothing selected it is called
                // with an empty list.
                AppPreferences.saveApps(activity, killed);
                return;
            }
        }
    }
}
