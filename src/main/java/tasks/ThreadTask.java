package tasks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.billing.FeatureDialog;

import velratec.hackerspywareremoval.admin.DeviceAdminActivity;
import velratec.hackerspywareremoval.filecleaner.FileCleaner1Activity;
import velratec.hackerspywareremoval.filecleaner.FileCleaner3Activity;
import velratec.hackerspywareremoval.permissionscanner.PermissionThreatActivity;
import velratec.hackerspywareremoval.trackers.TrackersActivity;

import android.content.Intent;
import android.os.Environment;

import app.compat.FolderSizeCalculator;
import app.compat.ScanResult;
import app.compat.StorageSizes;
import app.util.AppActions;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

import permissions.AppPermissionItem;

import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.SuccessActivity;
import velratec.hackerspywareremoval.filecleaner.FileCleaner2Activity;

/**
 * One Runnable for many small jobs, chosen by {@code kind}; {@code target} is the object the job
 * works on. Callers post it to the UI thread or run it on a new Thread, as each case needs.
 * 1 (UI thread): DeviceAdminActivity, the admin-app list has loaded.
 * 10 (posted to a View): shows the soft keyboard for that View.
 * 11 (FeatureDialog.handler, every second): the trial offer dialog's countdown.
 * 12 (own thread): FileCleaner1Activity storage scan.
 * 14 (own thread): FileCleaner3Activity clean-up.
 * 15 (own thread): PermissionThreatActivity, acts on the selected apps.
 * 16 (UI thread): TrackersActivity, the tracker scan has finished; shows the list.
 */
public final class ThreadTask implements Runnable {
    /**
     * Kinds without a case do nothing.
     */
    public final int kind;
    /**
     * Must be the type the chosen case casts to. A mismatch throws ClassCastException when run,
     * not when built.
     */
    public final Object target;

    public ThreadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                DeviceAdminActivity deviceAdminActivity = (DeviceAdminActivity) this.target;
                deviceAdminActivity.onAppsLoaded();
                return;
            }
            case 10: {
                View view = (View) this.target;
                InputMethodManager inputMethodManager =
                        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(view, 0);
                return;
            }
            case 11: {
                // One tick of the trial offer's countdown (autoDismissDelay seconds): shows the
                // time left as HH:MM:SS and ticks again a second later; at zero the dialog closes.
                // FeatureDialog.onStop removes pending ticks.
                FeatureDialog dialog = (FeatureDialog) this.target;
                // Counts down before showing, so the first tick shows one second less. For
                // example, 3700 becomes 3699, shown as "01:01:39". More than 99 hours prints three
                // hour digits.
                int left = dialog.getAutoDismissDelay() - 1;
                dialog.setAutoDismissDelay(left);
                // A delay that started at 0 or below closes the dialog on the first tick.
                if (left <= 0) {
                    dialog.dismiss();
                    return;
                }
                TextView countdownText = dialog.findViewById(R.id.billing_features_countdown);
                String time = String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
                countdownText.setText(dialog.getContext().getString(R.string.billing_dialog_countdown, time));
                // Reposts this same task; ticking continues until the dialog closes or its pending
                // ticks are removed.
                dialog.handler.postDelayed(this, 1000);
                return;
            }
            case 12: {
                FileCleaner1Activity fileCleaner1Activity = (FileCleaner1Activity) this.target;
                // Cache folders (summed by FolderSizeCalculator) and junk files (collected in a
                // ScanResult) on shared storage, plus the app's own cache; leaving the screen
                // clears running and stops the walk.
                fileCleaner1Activity.running = true;
                StorageSizes sizes = new StorageSizes();
                ScanResult junk = new ScanResult();
                ArrayList<String> dirs = new ArrayList<>();
                // The app's own cache is counted first. addCacheDir skips any folder already
                // listed.
                addCacheDir(fileCleaner1Activity.getCacheDir(), sizes, dirs);
                LinkedList<File> queue = new LinkedList<>();
                File root = Environment.getExternalStorageDirectory();
                // When storage has no root, only the app's own cache is counted.
                if (root != null) {
                    queue.add(root);
                }
                // Breadth-first walk. running is checked once per folder, so a stop takes effect
                // after the current folder.
                while (!queue.isEmpty() && fileCleaner1Activity.running) {
                    File dir = queue.removeFirst();
                    File[] children = dir.listFiles();
                    // Folders that cannot be listed are skipped silently.
                    if (children == null) {
                        continue;
                    }
                    String path = dir.getPath();
                    // Copied to a local so the lambda can capture it; the label shows each folder
                    // as it is read.
                    fileCleaner1Activity.runOnUiThread(() -> fileCleaner1Activity.label.setText(path));
                    for (File child : children) {
                        if (child.isDirectory()) {
                            // A cache folder is not walked further; its whole size comes from
                            // FolderSizeCalculator.
                            if (isCacheDirName(child.getName())) {
                                addCacheDir(child, sizes, dirs);
                            } else {
                                queue.add(child);
                            }
                        } else if (isJunkFileName(child.getName())) {
                            junk.files.add(child.getPath());
                            junk.totalSize += child.length();
                            junk.fileCount++;
                        }
                    }
                }
                // A stopped scan posts nothing and opens no next screen.
                if (!fileCleaner1Activity.running) {
                    return;
                }
                sizes.filesSize = junk.totalSize;
                // For example, cache 3,000,000 plus files 500,000 gives 3,500,000 bytes.
                sizes.totalSize = sizes.cacheSize + sizes.filesSize;
                // Cache folders come first, then junk files. Case 14 tells them apart with
                // isDirectory, not by position.
                dirs.addAll(junk.files);
                Intent intent = new Intent(fileCleaner1Activity, FileCleaner2Activity.class);
                intent.putExtra("KEY_CACHE", sizes.cacheSize);
                intent.putExtra("KEY_FILES", sizes.filesSize);
                // KEY_CACHE, KEY_FILES and KEY_DIRS are the keys case 14 reads back.
                intent.putStringArrayListExtra("KEY_DIRS", dirs);
                fileCleaner1Activity.runOnUiThread(() -> {
                    fileCleaner1Activity.shimmerLayout.stopShimmer();
                    fileCleaner1Activity.startActivity(intent);
                    fileCleaner1Activity.finish();
                });
                return;
            }
            case 14: {
                FileCleaner3Activity fileCleaner3Activity = (FileCleaner3Activity) this.target;
                // Deletes what the scan found: the contents of each cache folder and each junk
                // file, moving the cache and files bars by the bytes freed; then the success screen.
                fileCleaner3Activity.running = true;
                Intent found = fileCleaner3Activity.getIntent();
                ArrayList<String> paths = found.getStringArrayListExtra("KEY_DIRS");
                long cacheTotal = found.getLongExtra("KEY_CACHE", 0L);
                long filesTotal = found.getLongExtra("KEY_FILES", 0L);
                long cacheFreed = 0L;
                long filesFreed = 0L;
                // With no list, nothing is deleted and the success screen reports 0.
                if (paths != null) {
                    for (String path : paths) {
                        // Checked before each path; a stop leaves later paths untouched and posts
                        // nothing more.
                        if (!fileCleaner3Activity.running) {
                            return;
                        }
                        File file = new File(path);
                        if (file.isDirectory()) {
                            // Any path that is a folder counts toward cache. Its contents go, but
                            // the folder itself stays.
                            cacheFreed += deleteContents(file);
                        } else {
                            // Read before deleting, since a deleted file reports length 0. Bytes
                            // count only when the delete succeeds.
                            long length = file.length();
                            if (file.delete()) {
                                filesFreed += length;
                            }
                        }
                        // Computed here and captured as locals, so the posted update shows this
                        // step's values.
                        int cachePercent = percent(cacheFreed, cacheTotal);
                        int filesPercent = percent(filesFreed, filesTotal);
                        String name = file.getName();
                        fileCleaner3Activity.handler.post(() -> {
                            fileCleaner3Activity.cacheProgressBar.setProgress(cachePercent);
                            fileCleaner3Activity.filesProgressBar.setProgress(filesPercent);
                            fileCleaner3Activity.statusText.setText(fileCleaner3Activity.getString(R.string.file_cleaner_deleting, name));
                        });
                        try {
                            // Paces the bars and the name display; for example, 250 paths take at
                            // least 10 s.
                            Thread.sleep(40);
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
                if (!fileCleaner3Activity.running) {
                    return;
                }
                String done = fileCleaner3Activity.getString(R.string.file_cleaner_done,
                        String.format(Locale.getDefault(), "%.1f", (cacheFreed + filesFreed) / 1000000.0));
                fileCleaner3Activity.handler.post(() -> {
                    // Both bars end at 100 even when less was freed than the scan found.
                    fileCleaner3Activity.cacheProgressBar.setProgress(100);
                    fileCleaner3Activity.filesProgressBar.setProgress(100);
                    fileCleaner3Activity.shimmerLayout.stopShimmer();
                    SuccessActivity.startWithText(fileCleaner3Activity, done);
                    fileCleaner3Activity.finish();
                });
                return;
            }
            case 15: {
                PermissionThreatActivity permissionThreatActivity = (PermissionThreatActivity) this.target;
                // Like the other app lists (unsafe apps, device admins): one uninstall request per
                // checked app, then the results screen closes.
                for (Object item : permissionThreatActivity.threats) {
                    AppPermissionItem appItem = (AppPermissionItem) item;
                    if (appItem.selected) {
                        AppActions.uninstallApp(permissionThreatActivity, appItem.app.packageName);
                    }
                }
                // finish must run on the UI thread, so it is posted after all requests are made.
                permissionThreatActivity.runOnUiThread(permissionThreatActivity::finish);
                return;
            }
            case 16: {
                TrackersActivity trackersActivity = (TrackersActivity) this.target;
                trackersActivity.showTrackers();
                return;
            }
            default:
                return;
        }
    }

    // File cleaner helpers (cases 12 and 14).
    private static final String[] CACHE_DIR_NAMES = {"cache", ".cache", ".thumbnails", "tmp", ".tmp"};
    /**
     * Lowercase, because they are compared with the lowercased file name.
     */
    private static final String[] JUNK_SUFFIXES = {".tmp", ".temp", ".log", ".bak", ".old", ".chk", ".dmp", "thumbs.db", ".ds_store"};

    private static boolean isCacheDirName(String name) {
        for (String cacheName : CACHE_DIR_NAMES) {
            // Whole-name match, ignoring case, so "Cache" counts but "mycache" does not.
            if (cacheName.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isJunkFileName(String name) {
        // Locale.ROOT keeps lowercasing the same on every device locale, for example Turkish.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : JUNK_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /** Adds a non-empty cache folder once: its size to the cache total, its path to the list. */
    private static void addCacheDir(File dir, StorageSizes sizes, ArrayList<String> dirs) {
        // Deduplicated by path. A null folder, such as a missing cache dir, is ignored.
        if (dir == null || dirs.contains(dir.getPath())) {
            return;
        }
        long size = new FolderSizeCalculator(dir).size;
        // Empty folders are left out, so case 14 never visits them.
        if (size > 0) {
            sizes.cacheSize += size;
            dirs.add(dir.getPath());
        }
    }

    /** Deletes everything inside dir, keeping dir itself; returns the bytes of the files deleted. */
    private static long deleteContents(File dir) {
        long freed = 0L;
        File[] children = dir.listFiles();
        if (children == null) {
            return 0L;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A nested folder is emptied first. Its own delete fails silently if anything
                // inside could not be removed.
                freed += deleteContents(child);
                // Only file bytes count; removing a folder adds nothing.
                child.delete();
            } else {
                long length = child.length();
                if (child.delete()) {
                    freed += length;
                }
            }
        }
        return freed;
    }

    private static int percent(long done, long total) {
        // A total of 0 or less reads as 100. For example, 250 of 1000 gives 25. More freed than
        // scanned is capped at 100.
        return total <= 0L ? 100 : (int) Math.min(100L, done * 100L / total);
    }
}
