/*
 * Both modes do their work on whatever thread runs this task and hand results to the activity
 * through runOnUiThread, to onAppsLoaded or onAppsArchived. Archiving first snapshots the selected
 * rows, then copies each installed APK with copy and checks it with isApk. Rows that pass are
 * deselected in place, so failures remain selected.
 */
package app.appmanager;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;

import app.installed.InstalledApp;
import app.installed.InstalledAppScanner;
import app.installed.ZipArchive;
import app.items.AppInfo;
import app.items.SelectableItem;
import velratec.hackerspywareremoval.appmanager.AppManagerActivity;

/**
 * The app manager's background work. Mode 0 loads the installed apps (all but this one) as rows;
 * any other mode archives the selected apps: each APK file is copied to the archive folder and
 * kept only when it opens as an APK.
 */
public final class AppManagerTask implements Runnable {
    public final AppManagerActivity activity;
    public final int mode;

    public AppManagerTask(AppManagerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Zero loads; every other value archives.
        switch (mode) {
            case 0:
                loadApps();
                return;
            default:
                archiveSelected();
        }
    }

    public final void loadApps() {
        PackageManager packageManager = activity.getPackageManager();
        ArrayList rows = new ArrayList();
        // Package names of system apps, handed to onAppsLoaded next to the rows.
        HashSet system = new HashSet();
        // Sorting 1 orders the apps by name.
        for (Object entry : InstalledAppScanner.getInstalledApps(activity, true, 1, false, false)) {
            InstalledApp installedApp = (InstalledApp) entry;
            AppInfo info = new AppInfo();
            info.name = installedApp.getAppName();
            info.packageName = installedApp.getAppPackage();
            // The row shows the APK size in MB and the install date.
            info.rating = installedApp.apkSizeMb;
            info.enabled = installedApp.launchable;
            try {
                info.installTime = packageManager.getPackageInfo(info.packageName, 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                // A package gone between the scan and this lookup gets install time 0.
                info.installTime = 0L;
            }
            Drawable icon;
            try {
                icon = installedApp.getIcon(activity);
            } catch (Exception e) {
                // Any icon failure keeps the row with a null icon.
                icon = null;
            }
            rows.add(new SelectableItem(info, icon));
            if (installedApp.system) {
                system.add(info.packageName);
            }
        }
        // One UI-thread hand-off after the loop delivers the rows and the system set together.
        activity.runOnUiThread(() -> activity.onAppsLoaded(rows, system));
    }

    /** The folder the APK files are archived in. */
    public static File archiveFolder(AppManagerActivity activity) {
        File base = activity.getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is unavailable, and internal files
        // are used then.
        File folder = new File(base != null ? base : activity.getFilesDir(), "archive");
        folder.mkdirs();
        return folder;
    }

    public final void archiveSelected() {
        ArrayList selected = new ArrayList();
        // Snapshot under the list's lock so the slow copies below run without holding it.
        synchronized (activity.apps) {
            for (Object item : activity.apps) {
                if (((SelectableItem) item).selected) {
                    selected.add(item);
                }
            }
        }
        File folder = archiveFolder(activity);
        PackageManager packageManager = activity.getPackageManager();
        int archived = 0;
        for (Object item : selected) {
            SelectableItem row = (SelectableItem) item;
            // Named by package, so archiving an app again overwrites its earlier copy.
            File target = new File(folder, row.info.packageName + ".apk");
            try {
                File apk = new File(packageManager.getApplicationInfo(row.info.packageName, 0).sourceDir);
                copy(apk, target);
                if (isApk(target)) {
                    archived++;
                    row.selected = false;
                } else {
                    // A copy that does not open as an APK is deleted and its row stays selected.
                    target.delete();
                }
            } catch (Exception e) {
                // Any failure, such as an unknown package, is logged, the partial file is removed
                // and the loop goes on.
                Log.w("AppManagerTask", "Could not archive " + row.info.packageName, e);
                target.delete();
            }
        }
        int done = archived;
        // Reports successes against the selection size, e.g. 3 of 4, together with the folder.
        activity.runOnUiThread(() -> activity.onAppsArchived(done, selected.size(), folder));
    }

    static void copy(File source, File target) throws Exception {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            // Copies in 8 KiB chunks until read returns -1; try-with-resources closes both streams
            // even on error.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** An archived file counts when it opens as a zip holding an AndroidManifest.xml. */
    static boolean isApk(File file) {
        ZipArchive archive = null;
        try {
            archive = new ZipArchive(file.getPath());
            // A null manifest read means there is no such entry; any exception while opening or
            // reading also yields false.
            return archive.readBytes("AndroidManifest.xml") != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (archive != null) {
                archive.close();
            }
        }
    }
}
