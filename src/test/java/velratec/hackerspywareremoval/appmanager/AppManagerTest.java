/*
 * Checks the app manager. User and system apps land on separate pager pages, and selecting a user
 * app enables the action and updates the selection count. The action copies that app's apk into
 * the archive folder and opens the success screen. A package-removed broadcast then empties the
 * user page. Helpers reach each page's list through the activity's fragment list and read titles
 * from bound view holders.
 */
package velratec.hackerspywareremoval.appmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.appmanager.AppManagerTask;
import app.items.ItemViewHolder;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.SuccessActivity;
import velratec.hackerspywareremoval.TestApps;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppManagerTest {

    /**
     * The fragment at a position is absent until the pager creates that page, which is why the
     * wait for page 1 checks it first.
     */
    private static RecyclerView page(AppManagerActivity screen, int position) {
        return ((InstalledAppsFragment) screen.fragments.get(position)).getView().findViewById(R.id.app_list);
    }

    private static String title(RecyclerView list, int row) {
        return ((ItemViewHolder) list.findViewHolderForAdapterPosition(row)).titleView.getText().toString();
    }

    @Test
    public void listsEachKindArchivesTheSelectedAndDropsRemovedApps() throws Exception {
        // Installs with an empty apk, then rewrites the same file as a small zip with a manifest
        // entry. This gives the archived copy real content to compare byte for byte.
        File apk = new File(TestApps.install("com.example.notes", "Notes", "com.android.vending", true, 0)
                .applicationInfo.sourceDir);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[] {3, 0, 8, 0});
        }
        // This app has no installer, no launcher entry and FLAG_SYSTEM set on the returned info.
        // It is expected on the second page only, which leaves Notes alone on the user page.
        TestApps.install("com.example.system", "System UI", null, false, 1024).applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;

        AppManagerActivity screen = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        // Waits for both the screen's loaded flag and laid-out rows on the first page.
        TestApps.waitFor(() -> screen.loaded && page(screen, 0).getChildCount() > 0);
        RecyclerView userPage = page(screen, 0);
        assertEquals(1, userPage.getAdapter().getItemCount());
        assertEquals("Notes", title(userPage, 0));
        ((ViewPager2) screen.findViewById(R.id.pager)).setCurrentItem(1, false);
        TestApps.waitFor(() -> screen.fragments.get(1) != null && page(screen, 1).getChildCount() > 0);
        assertEquals(1, page(screen, 1).getAdapter().getItemCount());
        assertEquals("System UI", title(page(screen, 1), 0));
        ((ViewPager2) screen.findViewById(R.id.pager)).setCurrentItem(0, false);
        TestApps.waitFor(() -> userPage.getChildCount() > 0);

        Button action = screen.findViewById(R.id.action_button);
        assertFalse(action.isEnabled());
        userPage.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(action.isEnabled());
        // The expected text is the app_manager_selected format string filled with a count of 1.
        assertEquals(screen.getString(R.string.app_manager_selected, 1),
                ((android.widget.TextView) screen.findViewById(R.id.selection_text)).getText().toString());
        StartApp.screenshot(screen.getWindow().getDecorView(), "app_manager");

        action.performClick();
        // The archiving result is checked only after the success screen's start has been recorded.
        TestApps.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(SuccessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        File archived = new File(AppManagerTask.archiveFolder(screen), "com.example.notes.apk");
        // The archived file must equal the source apk byte for byte.
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(archived.toPath()));

        // Only the broadcast is sent; the package is not deleted here. Even so, the user page is
        // expected to empty while the screen's app collection still holds one entry.
        screen.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        TestApps.waitFor(() -> userPage.getAdapter().getItemCount() == 0);
        assertEquals(0, userPage.getAdapter().getItemCount());
        assertEquals(1, screen.apps.size());
    }
}
