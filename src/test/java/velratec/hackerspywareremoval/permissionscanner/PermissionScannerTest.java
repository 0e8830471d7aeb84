/*
 * Robolectric tests of the permission scan. scan() builds PermissionScannerActivity, waits for it
 * to finish and returns the intent it started. That intent leads to PermissionThreatActivity when
 * a risky app is found and to SuccessActivity when none is. The first test expands the listed
 * app's permissions and checks the app so the done button enables. It then expects done to finish
 * the screen with an ACTION_DELETE intent for that package.
 */
package velratec.hackerspywareremoval.permissionscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import permissions.AppViewHolder;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.SuccessActivity;
import velratec.hackerspywareremoval.TestApps;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PermissionScannerTest {

    /** Runs the scan and returns the screen it opens. */
    private static Intent scan() throws InterruptedException {
        PermissionScannerActivity scanner = Robolectric.buildActivity(PermissionScannerActivity.class).setup().get();
        // The scanner finishes itself after opening its result screen, so finishing marks the end
        // of the scan.
        TestApps.waitFor(scanner::isFinishing);
        assertTrue(scanner.isFinishing());
        return shadowOf(scanner).getNextStartedActivity();
    }

    @Test
    public void listsRiskyAppAndUninstallsTheCheckedOne() throws Exception {
        // Three permissions are requested but the expanded row lists two, so INTERNET is not
        // counted; Calculator declares none and is not listed.
        TestApps.install("com.example.spy", "Spy Cam", "com.android.vending", true, 2048,
                "android.permission.CAMERA", "android.permission.READ_SMS", "android.permission.INTERNET");
        TestApps.install("com.example.calc", "Calculator", "com.android.vending", true, 1024);

        Intent results = scan();
        assertEquals(PermissionThreatActivity.class.getName(), results.getComponent().getClassName());
        PermissionThreatActivity screen = Robolectric.buildActivity(PermissionThreatActivity.class, results).setup().get();
        RecyclerView list = screen.findViewById(R.id.threat_list);
        // Waits until the adapter is set and a row is laid out before counting.
        TestApps.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        AppViewHolder row = (AppViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Spy Cam", row.nameView.getText().toString());

        row.itemView.performClick();
        // The holder is looked up again each time instead of reusing row, since the click may
        // rebind position 0.
        TestApps.waitFor(() -> ((AppViewHolder) list.findViewHolderForAdapterPosition(0)).permissionsLayout.isShown());
        RecyclerView permissions = ((AppViewHolder) list.findViewHolderForAdapterPosition(0)).permissionsList;
        assertEquals(2, permissions.getAdapter().getItemCount());
        StartApp.screenshot(screen.getWindow().getDecorView(), "permission_threats");

        // Done stays disabled until the row's checkbox is checked.
        assertFalse(screen.doneButton.isEnabled());
        ((AppViewHolder) list.findViewHolderForAdapterPosition(0)).checkBox.performClick();
        assertTrue(screen.doneButton.isEnabled());
        screen.doneButton.performClick();
        // Done both starts the uninstall request and finishes the screen.
        TestApps.waitFor(screen::isFinishing);
        Intent uninstall = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.spy", uninstall.getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyHarmlessAppsShowNoThreat() throws Exception {
        TestApps.install("com.example.calc", "Calculator", "com.android.vending", true, 1024);

        Intent success = scan();
        SuccessActivity screen = Robolectric.buildActivity(SuccessActivity.class, success).setup().get();
        assertEquals(screen.getString(R.string.permission_scanner_app_no_threat),
                ((TextView) screen.findViewById(R.id.txtAll)).getText().toString());
    }
}
