/*
 * Checks the lock-apps screen. Three installed apps are listed by label, and the primary button is
 * enabled only while a row is selected. Its dialog lists a message line followed by the chosen
 * labels, and closing it through the secondary button also finishes the screen.
 */
package velratec.hackerspywareremoval.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.compat.AppListDialog;
import app.items.ItemViewHolder;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.TestApps;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockAppsTest {

    @Test
    public void selectionEnablesTheButtonWhoseDialogListsTheAppsAndCloses() throws Exception {
        TestApps.install("com.example.bank", "Bank", "com.android.vending", true, 1024);
        TestApps.install("com.example.chat", "Chat", "com.android.vending", true, 1024);
        TestApps.install("com.example.gallery", "Gallery", "com.android.vending", true, 1024);

        LockAppsActivity screen = Robolectric.buildActivity(LockAppsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.appList);
        // Polls until all three rows are laid out, so the view holders below exist.
        TestApps.waitFor(() -> list.getChildCount() == 3);
        assertEquals("Bank", ((ItemViewHolder) list.findViewHolderForAdapterPosition(0)).titleView.getText().toString());
        assertEquals("Gallery", ((ItemViewHolder) list.findViewHolderForAdapterPosition(2)).titleView.getText().toString());

        assertFalse(screen.primaryButton.isEnabled());
        // Trace: selecting Chat enables the button. Selecting Gallery and then deselecting Chat
        // keeps it enabled with Gallery alone. Deselecting Gallery leaves nothing selected and
        // disables it. Chat is then selected again, and the dialog lists it alone.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(screen.primaryButton.isEnabled());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(screen.primaryButton.isEnabled());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertFalse(screen.primaryButton.isEnabled());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric does not run the checkbox animations; show their end state.
        list.jumpDrawablesToCurrentState();
        StartApp.screenshot(screen.getWindow().getDecorView(), "lock_apps");

        screen.primaryButton.performClick();
        AppListDialog dialog = (AppListDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // itemList holds the dialog message string, then one label per selected app, here only
        // Chat.
        assertEquals(Arrays.asList(screen.getString(R.string.lock_apps_dialog_message), "Chat"), dialog.itemList);
        StartApp.screenshot(dialog.getWindow().getDecorView(), "lock_apps_dialog");
        // The secondary button closes the dialog and also finishes the screen.
        dialog.findViewById(R.id.dialog_secondary).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
    }
}
