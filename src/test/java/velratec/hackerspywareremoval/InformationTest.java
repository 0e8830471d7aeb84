/*
 * Drives the app from the main screen's tools tab to the information screen and checks three
 * things: the intent the button starts, the toolbar title size at xhdpi, and that close finishes
 * the screen. Robolectric only records the intent, so the test replays it to build the information
 * activity.
 */
package velratec.hackerspywareremoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Issue 21: the tools tab's optimize-storage button opens the information screen; close finishes it.
 * Its toolbar title keeps the title size on a screen of any density.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InformationTest {
    @Test
    @Config(qualifiers = "xhdpi")
    public void toolsTabOpensInformationAndCloseFinishesIt() throws Exception {
        // Registered before the activity is built, so the stats are already in place whenever the
        // tab is created.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500); // the tools tab reads it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.view_pager2)).setCurrentItem(2, false);
        // Runs posted work so the page switch, and any starts it causes, settle before the queue
        // of started intents is drained.
        ShadowLooper.idleMainLooper();
        // Each getNextStartedActivity call pops one intent, so the empty loop empties the queue.
        // The first intent read after the click is then the button's own.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the start opened (onboarding)
        }
        main.findViewById(R.id.optimizeStorageButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), intent.getComponent().getClassName());

        InformationActivity info = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        StartApp.screenshot(info.getWindow().getDecorView(), "information");
        TextView title = info.findViewById(R.id.toolbar_title);
        // Both sides are in pixels with a half-pixel tolerance, so the title must match the
        // dimension as scaled for xhdpi.
        assertEquals(info.getResources().getDimensionPixelSize(R.dimen.toolbar_title_size), title.getTextSize(), 0.5f);
        info.findViewById(R.id.closeButton).performClick();
        // Clicking close only requests finish, and isFinishing reports that request.
        assertTrue(info.isFinishing());
    }
}
