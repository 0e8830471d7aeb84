/*
 * Tests the settings screen, the main toolbar's settings and rate actions, the rate dialog raised
 * on some page changes, and the success screen's suggestion rows. Helpers read what Robolectric
 * recorded: the latest dialog that is still showing, the next started intent as action plus data,
 * and the labels of laid-out rows. Tests pass state to the screens through shared preferences that
 * are written before each activity is built.
 */
package velratec.hackerspywareremoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

/** Issue 7: settings entries, the rate dialog from the main screen, the success screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * The store page expected from both the rate and translate entries; its id is the app's own
     * package name.
     */
    private static final String SETTINGS_URL = "https://play.google.com/store/apps/details?id=velratec.hackerspywareremoval";

    /**
     * Advances the main looper's clock by 500 ms and runs the messages that fall due, so delayed
     * dismissals and layouts have happened before the checks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A browser that takes https links, so the entries' resolveActivity finds a handler. */
    private static void installBrowser() {
        ShadowPackageManager pm = shadowOf(TestApps.packageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // An implicit VIEW intent on an https link matches on action VIEW, category DEFAULT and
        // the scheme, which is all this filter declares.
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
    }

    /**
     * A dismissed dialog reads as null even though it stays the latest one. The cast assumes the
     * latest dialog is an AlertDialog.
     */
    private static AlertDialog rateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static String url(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Gives the action and data string joined by a space, or null when the click started
        // nothing.
        return next == null ? null : next.getAction() + " " + next.getDataString();
    }

    @Test
    public void mainToolbarButtonsAndEveryThirdPageChangeOpenRateDialogOrSettings() throws Exception {
        // Marks onboarding as shown, so startup does not open it and leaves the screen to the
        // tested buttons.
        TestApps.context().getSharedPreferences("onboard", 0).edit().putBoolean("shown", true).commit();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500); // the device tab reads it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        StartApp.screenshot(main.getWindow().getDecorView(), "main_toolbar");
        // Drops starts queued during startup, so the next intent read belongs to the upgrade
        // button.
        shadowOf(main).clearNextStartedActivities();

        main.findViewById(R.id.upgrade_button).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The upgrade button must open settings without also raising the rate dialog.
        assertNull(rateDialog());
        main.findViewById(R.id.upgrade_full_button).performClick();
        AlertDialog dialog = rateDialog();
        StartApp.screenshot(dialog.getWindow().getDecorView(), "rate_dialog");
        assertEquals("Enjoying Hacker Spyware Removal?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button dismisses the dialog, and the idle lets the dismissal run before the
        // null check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(rateDialog());

        // The first page shown counts as a selection: the third selection is the second change.
        int[] pages = {1, 2, 0, 1, 2};
        // Trace: the first page is selection 1, and the changes to 1, 2, 0, 1, 2 are selections 2
        // to 6. The dialog is therefore expected at selections 3 and 6, that is i == 1 and i == 4.
        for (int i = 0; i < pages.length; i++) {
            ((ViewPager2) main.findViewById(R.id.view_pager2)).setCurrentItem(pages[i], false);
            idle();
            assertEquals("change " + (i + 1), i == 1 || i == 4, rateDialog() != null);
            // Dismissing each raised dialog keeps it from still counting as showing at the next
            // change.
            if (rateDialog() != null) {
                rateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                idle();
            }
        }
    }

    @Test
    public void rateNowAsksForReviewFlowAndFallsBackToStorePage() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.promocode_checkbox).performClick();
        // The positive button starts the review-flow request, whose result arrives later, so the
        // test polls until a start has been recorded.
        rateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // No Play Store here: the review-flow request fails and the store page opens instead.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The store page arrives wrapped in a chooser, and EXTRA_INTENT holds the inner intent
        // that carries the link.
        assertEquals("https://play.google.com/store/apps/details?id=velratec.hackerspywareremoval",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        assertNull(rateDialog());
    }

    @Test
    public void settingsEntriesSendTheirIntentsAndToolbarGoesBack() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        StartApp.screenshot(settings.getWindow().getDecorView(), "settings");
        // While no activity handles https, the entry starts nothing at all.
        assertNull(url(settings, R.id.rate_button)); // nothing opens links: nothing is started
        installBrowser();
        assertEquals("android.intent.action.VIEW " + SETTINGS_URL, url(settings, R.id.rate_button));
        assertEquals("android.intent.action.VIEW " + SETTINGS_URL, url(settings, R.id.translateButton));
        assertEquals("android.intent.action.VIEW https://play.google.com/store/account/subscriptions",
                url(settings, R.id.monitoring_checkbox));
        // Once a subscription id is stored, the subscriptions link gains sku and package query
        // parameters.
        TestApps.context().getSharedPreferences("billing", 0).edit().putString("subscribed", "sub_premium").commit();
        assertEquals("android.intent.action.VIEW https://play.google.com/store/account/subscriptions"
                + "?sku=sub_premium&package=velratec.hackerspywareremoval", url(settings, R.id.monitoring_checkbox));
        settings.findViewById(R.id.promocode_checkbox).performClick();
        assertTrue(rateDialog() != null);
        rateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Simulates the toolbar's up arrow.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    private static SuccessActivity success(String text) {
        // A plain Activity serves as the caller, so the intent from startWithText can be captured
        // and replayed into SuccessActivity.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SuccessActivity.startWithText(caller, text);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SuccessActivity activity = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Appends each row label followed by '|', so one string checks both the rows and their order.
     */
    private static String rows(SuccessActivity activity) {
        RecyclerView list = ((RecyclerView) activity.findViewById(R.id.wipedList));
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(((TextView) list.getChildAt(i).findViewById(R.id.menu_label)).getText()).append('|');
        }
        return out.toString();
    }

    /** Clicks row i and names what it opened: a screen's class or a link. */
    private static String open(SuccessActivity activity, int i) {
        ((RecyclerView) activity.findViewById(R.id.wipedList)).getChildAt(i).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A screen is named by its class name relative to the package, and a link by its data
        // string.
        return next.getComponent() != null ? next.getComponent().getShortClassName() : next.getDataString();
    }

    @Test
    public void successScreenSuggestsOnlyOldScansAndRowsOpenTargets() throws Exception {
        long day = 86_400_000L;
        TestApps.context().getSharedPreferences("full_protection", 0).edit()
                .putLong("last_scan", System.currentTimeMillis() - day / 2).commit();
        // One minute past two days makes the file scan old, while the half-day-old full scan is
        // not. So the first row is Quick scan, which opens the file cleaner.
        TestApps.context().getSharedPreferences("filecleaner", 0).edit()
                .putLong("last_scan", System.currentTimeMillis() - 2 * day - 60_000L).commit();
        SuccessActivity activity = success("No threats found");
        assertEquals("No threats found", ((TextView) activity.findViewById(R.id.txtAll)).getText().toString());
        assertEquals("Quick scan|Virtual safe|Identity protector|Ringtone applier|", rows(activity));
        ((RecyclerView) activity.findViewById(R.id.wipedList)).setLayoutAnimation(null); // rows fade in: draw them settled
        StartApp.screenshot(activity.getWindow().getDecorView(), "success");
        assertEquals(".filecleaner.FileCleaner1Activity", open(activity, 0));
        // The other three rows are store searches, with spaces encoded as %20.
        assertEquals("https://play.google.com/store/search?q=virtual%20safe&c=apps", open(activity, 1));
        assertEquals("https://play.google.com/store/search?q=identity%20protector&c=apps", open(activity, 2));
        assertEquals("https://play.google.com/store/search?q=ringtone%20applier&c=apps", open(activity, 3));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        // A zero full-protection time counts as old.
        TestApps.context().getSharedPreferences("full_protection", 0).edit().putLong("last_scan", 0L).commit();
        // One minute short of two days, the file scan no longer counts as old, so the first row
        // becomes the full protection check.
        TestApps.context().getSharedPreferences("filecleaner", 0).edit()
                .putLong("last_scan", System.currentTimeMillis() - 2 * day + 60_000L).commit();
        activity = success("Done");
        assertEquals("Full protection check|Virtual safe|Identity protector|Ringtone applier|", rows(activity));
        assertEquals(".fulltest.FullTestActivity", open(activity, 0));
    }
}
