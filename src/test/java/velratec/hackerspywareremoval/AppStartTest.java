/*
 * Checks app startup. Once the main looper is drained, the app is expected to hold the billing
 * preferences, remote config product ids and a ready billing client with two loaded products.
 * MainActivity then shows its title and three tabs with icons, and opens onboarding on a first
 * start and the paywall once onboarding is marked shown.
 */
package velratec.hackerspywareremoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import app.util.AnimationUtils2;
import billing.BillingManager;
import com.google.android.material.tabs.TabLayout;
import remoteconfig.RemoteConfigManager;
import com.sdk.billinglibrary.BillingActivity;
import com.sdk.onboardlibrary.OnBoardActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsBillingThenMainScreenOpensOnboardingOrPaywall() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Startup billing and config work is posted to the main looper, so it only completes after
        // this drain.
        ShadowLooper.idleMainLooper();
        // assertSame requires the very SharedPreferences instance for "billing", not merely an
        // equal one.
        assertSame(app.getSharedPreferences("billing", 0), AppPreferences.preferences);
        assertEquals("trial_weekly", RemoteConfigManager.getInstance().getString("sub_trial"));
        assertEquals("premium_yearly", RemoteConfigManager.getInstance().getString("sub_premium"));
        BillingManager billing = AnimationUtils2.manager;
        assertTrue(billing.billingClient.isReady());
        // The product query must have completed, not merely started, by the time the looper is
        // idle.
        assertTrue(billing.productsLoaded.isCompleted());
        assertEquals(2, billing.products.size());

        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Spyware Detector", ((TextView) first.findViewById(R.id.toolbar_title)).getText().toString());
        TabLayout tabs = first.findViewById(R.id.tabs);
        String[] titles = {"Security", "Device", "Wi-Fi & tools"};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        // No onboarding flag yet, so the first start opens OnBoardActivity.
        assertEquals(OnBoardActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // With the flag set but no subscription stored, the next start goes to the paywall
        // instead.
        app.getSharedPreferences("onboard", 0).edit().putBoolean("shown", true).commit();
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(BillingActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }
}
