/*
 * Tests the full protection scan, which checks installed apps and files on external storage and
 * then opens AppThreatActivity, FileThreatActivity or SuccessActivity. Each test gets fresh
 * storage in a temporary folder and one ordinary app installed beforehand; waitForNext() polls for
 * the screen the scan opens. Separate tests check each destination, that leaving the screen
 * mid-scan opens nothing, and that the file threat screen deletes only the entries still selected.
 */
package velratec.hackerspywareremoval.fulltest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.result.FileEntry;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.SuccessActivity;
import velratec.hackerspywareremoval.TestApps;

/** Issue 10: FullTestActivity -> ThreatScanTask mode 1 -> AppThreat / FileThreat / success screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullProtectionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File storage;

    @Before
    public void cleanStorage() throws IOException {
        storage = tmp.newFolder("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // This app is installed for every test and matches no signature, so it must never appear
        // among the threats.
        TestApps.install("com.example.notes", "Notes", "com.android.vending", true, 2048);
    }

    private File write(String name, String text) throws IOException {
        File file = new File(storage, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    /** Waits for the screen the scan opens; with screenshot, takes one once the progress bar has moved. */
    private static Intent waitForNext(Activity activity, boolean screenshot) throws Exception {
        // Up to 400 rounds of idling the main looper and sleeping 50 ms, about 20 seconds; the
        // screenshot is taken once the progress bar is above 0, and clearing the flag keeps it to
        // one image.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            if (screenshot && ((ProgressBar) activity.findViewById(R.id.progress_scan)).getProgress() > 0) {
                StartApp.screenshot(activity.getWindow().getDecorView(), "full_test_scan");
                screenshot = false;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no screen started by " + activity);
    }

    /**
     * row is a child index of the laid-out list, not an adapter position.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void appNamedOrPackagedInSignaturesEndsOnAppThreatList() throws Exception {
        // One app matches on its package name and the other on its label, as the subtitles checked
        // below show.
        TestApps.install("com.mspy.lite", "Family Notes", "com.android.vending", true, 2048);
        TestApps.install("com.example.kids", "mSpy", "com.android.vending", true, 2048);
        FullTestActivity test = Robolectric.buildActivity(FullTestActivity.class).setup().get();
        Intent toThreats = waitForNext(test, false);
        assertEquals(AppThreatActivity.class.getName(), toThreats.getComponent().getClassName());

        AppThreatActivity threats = Robolectric.buildActivity(AppThreatActivity.class, toThreats).setup().get();
        RecyclerView list = threats.findViewById(R.id.threats_list);
        StartApp.screenshot(threats.getWindow().getDecorView(), "app_threat");
        assertEquals(2, list.getChildCount());
        // Both rows are joined and searched because the test does not fix their order.
        String rows = rowText(list, 0, R.id.tv_name) + ": " + rowText(list, 0, R.id.txt_subtitle) + "\n"
                + rowText(list, 1, R.id.tv_name) + ": " + rowText(list, 1, R.id.txt_subtitle);
        assertTrue(rows, rows.contains("Family Notes: Matches malware signature: com.mspy.lite"));
        assertTrue(rows, rows.contains("mSpy: Matches malware signature: mSpy"));

        // Removing the first row starts a system uninstall request and drops that entry from the
        // adapter, leaving one.
        list.getChildAt(0).findViewById(R.id.btn_remove).performClick();
        Intent uninstall = shadowOf(threats).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(1, threats.adapter.getItemCount());
    }

    @Test
    public void noThreatsEndOnSuccessWithNoThreatText() throws Exception {
        // A plain text file and an app with no installer give the scan nothing to flag.
        write("notes.txt", "shopping list");
        TestApps.install("com.example.calc", "Calculator", null, true, 2048);
        FullTestActivity test = Robolectric.buildActivity(FullTestActivity.class).setup().get();
        Intent toSuccess = waitForNext(test, true);
        assertEquals(SuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        assertEquals(test.getString(R.string.full_test_no_threat), toSuccess.getStringExtra("extra_text"));
    }

    @Test
    public void signatureAcrossTheFirstChunkEndEndsOnFileThreatList() throws Exception {
        String eicar = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";
        // new char[4076] holds only '\0', turned into 'a' filler, so the signature starts 20 bytes
        // before offset 4096 and runs past it; the scan finds it only if it matches across that
        // boundary.
        write("test.com", new String(new char[4096 - 20]).replace('\0', 'a') + eicar);
        FullTestActivity test = Robolectric.buildActivity(FullTestActivity.class).setup().get();
        Intent toThreats = waitForNext(test, false);
        assertEquals(FileThreatActivity.class.getName(), toThreats.getComponent().getClassName());
        // The found files arrive as a serializable ArrayList of FileEntry under "threats".
        ArrayList<?> threats = (ArrayList<?>) toThreats.getSerializableExtra("threats");
        assertEquals("test.com", ((FileEntry) threats.get(0)).file.getName());
    }

    @Test
    public void leavingTheScreenStopsTheScan() throws Exception {
        // A flagged app is installed so a finished scan would open a threat screen, which makes
        // the null check below meaningful.
        TestApps.install("com.mspy.lite", "Family Notes", "com.android.vending", true, 2048);
        ActivityController<FullTestActivity> controller = Robolectric.buildActivity(FullTestActivity.class).setup();
        // Waits up to 5 seconds (500 × 10 ms) for running to turn true, so the screen is torn down
        // mid-scan.
        for (int i = 0; i < 500 && !controller.get().running; i++) {
            Thread.sleep(10);
        }
        controller.pause().stop().destroy();
        // The sleep gives the background scan time to reach its end, and idling runs anything it
        // posted; no started screen then shows the scan stopped.
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void fileThreatScreenDeletesTheSelectedFiles() throws Exception {
        // Two selected entries are built directly, skipping the scan, and passed in the same
        // "threats" extra the scan uses.
        ArrayList<FileEntry> found = new ArrayList<>();
        for (String name : new String[] {"a.apk", "b.apk"}) {
            FileEntry entry = new FileEntry();
            entry.file = write(name, "x");
            entry.name = "Test signature";
            entry.selected = true;
            found.add(entry);
        }
        Intent intent = new Intent(TestApps.context(), FileThreatActivity.class).putExtra("threats", found);
        FileThreatActivity screen = Robolectric.buildActivity(FileThreatActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleView);
        StartApp.screenshot(screen.getWindow().getDecorView(), "file_threat");
        assertEquals("a.apk", rowText(list, 0, R.id.txt_file_name));
        // Clicking row 0 unselects a.apk, so the clean deletes only b.apk and then finishes the
        // screen.
        list.getChildAt(0).performClick();
        screen.findViewById(R.id.cleanButton).performClick();
        assertTrue(found.get(0).file.exists());
        assertFalse(found.get(1).file.exists());
        assertTrue(screen.isFinishing());
    }
}
