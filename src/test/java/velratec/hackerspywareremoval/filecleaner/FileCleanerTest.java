/*
 * Tests the file cleaner's three screens on a temporary folder set up as shared storage. storage()
 * creates that folder, points Environment at it and sets this app's all-files-access app-op;
 * write() creates zero-filled files of exact sizes under it. waitForNext() polls for the screen a
 * background step opens. The tests cover a full scan, clean and success run with its size figures,
 * an empty result that closes screen 2, and a refused access request that ends the flow before any
 * scan.
 */
package velratec.hackerspywareremoval.filecleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.SuccessActivity;
import velratec.hackerspywareremoval.TestApps;

/** Issue 9: FileCleaner1 (storage access, scan) -> 2 (sizes, clean) -> 3 (delete) -> success. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileCleanerTest {
    /**
     * The rule gives each test a fresh folder and deletes it afterwards, so files never carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File storage;

    /** Shared storage in a temporary folder; all-files access (the app-op) allowed or refused. */
    private void storage(boolean allowed) throws IOException {
        // addExternalDir registers the folder as an external storage volume, and the next line
        // makes it the primary external storage directory.
        storage = ShadowEnvironment.addExternalDir(tmp.newFolder("sdcard").getPath());
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        Context app = TestApps.context();
        int uid = app.getApplicationInfo().uid;
        // Mapping the uid to this package lets the app-op set below be found for the app's uid and
        // package pair.
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", uid,
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private File write(String path, int bytes) throws IOException {
        File file = new File(storage, path);
        // mkdirs creates missing parent folders; its false result when they already exist is
        // ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * Each of the 200 rounds runs pending main-looper work, checks for a started screen and then
     * sleeps 50 ms, so about 10 seconds pass before it fails naming the activity.
     */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no screen started by " + activity);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanShowsSizesAndCleaningDeletesThem() throws Exception {
        storage(true);
        // Sizes are decimal: cache a and b give 1,500,000 + 1,000,000 = 2,500,000 bytes ("2.5MB"),
        // the log and draft add 2,000,000 + 500,000 for the files row's "2.5MB", together "5MB";
        // the 300,000-byte photo counts in neither row and survives the clean.
        File cacheA = write("Android/data/com.example.app/cache/a.bin", 1_500_000);
        File cacheB = write("Android/data/com.example.app/cache/b.bin", 1_000_000);
        File log = write("Download/old.log", 2_000_000);
        File temp = write("Documents/draft.tmp", 500_000);
        File photo = write("Pictures/photo.jpg", 300_000);

        FileCleaner1Activity one = Robolectric.buildActivity(FileCleaner1Activity.class).setup().get();
        // With access allowed, screen 1 starts the scan by itself after setup and opens screen 2
        // when it is done.
        Intent toTwo = waitForNext(one);
        assertEquals(FileCleaner2Activity.class.getName(), toTwo.getComponent().getClassName());
        assertTrue(one.getSharedPreferences("filecleaner", 0).getLong("last_scan", 0) > 0);

        FileCleaner2Activity two = Robolectric.buildActivity(FileCleaner2Activity.class, toTwo).setup().get();
        assertEquals("2.5MB", ((TextView) two.cacheRow.findViewById(R.id.size)).getText().toString());
        assertEquals("2.5MB", ((TextView) two.filesRow.findViewById(R.id.size)).getText().toString());
        assertEquals("5MB", text(two, R.id.total));
        assertEquals("Clean 5 MB", two.cleanButton.getText().toString());
        StartApp.screenshot(two.getWindow().getDecorView(), "file_cleaner2");
        // The click opens screen 3 at once; the deletion runs from screen 3, which is why that
        // screen is the one waited for.
        two.cleanButton.performClick();
        Intent toThree = shadowOf(two).getNextStartedActivity();
        assertEquals(FileCleaner3Activity.class.getName(), toThree.getComponent().getClassName());

        FileCleaner3Activity three = Robolectric.buildActivity(FileCleaner3Activity.class, toThree).setup().get();
        Intent toSuccess = waitForNext(three);
        assertEquals(SuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        assertFalse(cacheA.exists() || cacheB.exists() || log.exists() || temp.exists());
        assertTrue(photo.exists());
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, toSuccess).setup().get();
        // The success screen reports the same 5,000,000 bytes with one decimal place.
        assertEquals("5.0 MB of junk cleaned", text(success, R.id.txtAll));
        StartApp.screenshot(success.getWindow().getDecorView(), "file_cleaner_success");
    }

    @Test
    public void withNothingToCleanScreenTwoCloses() throws Exception {
        storage(true);
        // A single song in Music is nothing the cleaner counts, so the total is "0MB" and the
        // clean button only finishes screen 2.
        write("Music/song.mp3", 400_000);
        FileCleaner1Activity one = Robolectric.buildActivity(FileCleaner1Activity.class).setup().get();
        FileCleaner2Activity two = Robolectric.buildActivity(FileCleaner2Activity.class, waitForNext(one)).setup().get();
        assertEquals("0MB", text(two, R.id.total));
        two.cleanButton.performClick();
        assertTrue(two.isFinishing());
        assertNull(shadowOf(two).getNextStartedActivity());
    }

    @Test
    public void refusedStorageAccessLeavesTheScanUnstarted() throws Exception {
        storage(false);
        // The settings activity gets an intent filter for the access action plus CATEGORY_DEFAULT,
        // which implicit startActivity intents need, so the request resolves in the shadow package
        // manager.
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.AllFilesAccess");
        shadowOf(TestApps.packageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(TestApps.packageManager()).addIntentFilterForActivity(settings, filter);
        FileCleaner1Activity one = Robolectric.buildActivity(FileCleaner1Activity.class).setup().get();
        // The dialog is already showing right after setup, before any tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialog_primary).performClick();
        Intent toSettings = shadowOf(one).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION", toSettings.getAction());
        // receiveResult hands the cancelled result to the screen as if the settings page had
        // returned, and idling runs whatever the screen then posts.
        shadowOf(one).receiveResult(toSettings, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertTrue(one.isFinishing());
        assertNull(shadowOf(one).getNextStartedActivity());
        // contains() proves that no scan time was written at all.
        assertFalse(one.getSharedPreferences("filecleaner", 0).contains("last_scan"));
    }
}
