/*
 * Robolectric tests of the paywall and of how MainActivity decides to open it. startOnboarded
 * marks onboarding as shown, grants the notification permission, launches MainActivity and returns
 * the intent it started. The tests steer billing through BillingClient's paid-product and
 * catalogue test hooks. AnimationUtils2's subscription state is expected to be 1 after a purchase
 * or an owned plan, 2 after a cancelled flow and 3 with INR prices.
 */
package com.sdk.billinglibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.databinding.ActivityBillingBinding;
import app.util.AnimationUtils2;
import com.android.billingclient.api.BillingClient;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import velratec.hackerspywareremoval.MainActivity;
import velratec.hackerspywareremoval.R;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void unpaid() {
        // Runs after every test, so a paid product or edited catalogue set by one test never
        // reaches the next.
        BillingClient.setPaidForTest(null);
        BillingClient.setCatalogueForTest(null);
    }

    /** Starts the app as after onboarding; returns what MainActivity started (the paywall or null). */
    private Intent startOnboarded() {
        // Drains pending main-looper work, such as the application's startup tasks, before the
        // activity is built.
        ShadowLooper.idleMainLooper();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        app.getSharedPreferences("onboard", 0).edit().putBoolean("shown", true).commit();
        // Null means MainActivity started nothing, which the tests read as no paywall.
        return shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void paywallShowsPlansRunsPurchasesAndOffersTheTrialOnClose() {
        // The paywall is built from the very intent MainActivity started, so it gets the same
        // extras.
        BillingActivity paywall = Robolectric.buildActivity(BillingActivity.class, startOnboarded()).setup().get();
        ShadowLooper.idleMainLooper();
        ActivityBillingBinding b = paywall.binding;
        assertEquals("Premium for 1 year", text(b.premiumTitleText));
        assertEquals("EUR 29.99", text(b.premiumPriceText));
        // 29.99 for twelve months is shown as 2.50 per month (29.99 / 12 = 2.499).
        assertEquals("only EUR 2.50 per month", text(b.premiumPriceDetailsText));
        assertEquals("3 days free", text(b.trialTitleText));
        assertEquals("then EUR 4.99 every 1 week", text(b.trialBillingText));
        // Only the opening sentence of the trial disclaimer is checked.
        assertTrue(text(b.trialDisclaimerText).startsWith("Free for 3 days, then EUR 4.99 every 1 week (EUR 21.71 per month)."));

        // Selecting one plan deselects the other and swaps which disclaimer is visible.
        b.premiumOption.performClick();
        assertTrue(b.premiumOption.isSelected());
        assertFalse(b.trialOption.isSelected());
        assertEquals(View.VISIBLE, b.premiumDisclaimerText.getVisibility());
        assertEquals(View.GONE, b.trialDisclaimerText.getVisibility());

        // The stand-in's purchase flow ends cancelled: nothing is shown or stored, the paywall stays.
        b.subscribeButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(paywall.isFinishing());
        assertEquals(2, AnimationUtils2.getSubscriptionState());

        // Closing the paywall first offers the trial in a dialog instead of finishing.
        b.closeText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Try it free for 3 days, then EUR 4.99 every 1 week. Cancel anytime.",
                text(dialog.findViewById(R.id.tv_trial_offer)));
        // Set before the dialog button is clicked, so the purchase flow that click starts ends as
        // paid for trial_weekly.
        BillingClient.setPaidForTest("trial_weekly");
        dialog.findViewById(R.id.dialog_primary).performClick();
        ShadowLooper.idleMainLooper();
        // A completed purchase stores the product id under "subscribed", shows a thank-you toast
        // and finishes the paywall.
        assertEquals("trial_weekly", app.getSharedPreferences("billing", 0).getString("subscribed", null));
        assertEquals(1, AnimationUtils2.getSubscriptionState());
        assertEquals("Thank you! Premium protection is active.", ShadowToast.getTextOfLatestToast());
        assertTrue(paywall.isFinishing());
        // A MainActivity started afterwards opens nothing, because the stored subscription is
        // found.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());
    }

    @Test
    public void ownedSubscriptionAtStartIsStoredAndOpensNoPaywall() {
        // Owned before the app starts: the subscription is stored and no paywall opens.
        BillingClient.setPaidForTest("premium_yearly");
        assertNull(startOnboarded());
        assertEquals("premium_yearly", app.getSharedPreferences("billing", 0).getString("subscribed", null));
        assertEquals(1, AnimationUtils2.getSubscriptionState());
    }

    @Test
    public void inrPricesMakeBillingUnsupportedAndOpenNoPaywall() throws Exception {
        try (InputStream in = app.getAssets().open("billing/catalogue.json")) {
            // The same catalogue with every EUR replaced by INR; state 3 is then expected and
            // MainActivity skips the paywall.
            BillingClient.setCatalogueForTest(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("EUR", "INR"));
        }
        assertNull(startOnboarded());
        assertEquals(3, AnimationUtils2.getSubscriptionState());
    }
}
