/*
 * Walks onboarding from a fresh start. MainActivity without the onboarding flag starts
 * OnBoardActivity, and the Next button moves through the pages. The click on the last page stores
 * the flag, starts the paywall and finishes onboarding, and a MainActivity started afterwards goes
 * straight to the paywall.
 */
package com.sdk.onboardlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sdk.billinglibrary.BillingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import velratec.hackerspywareremoval.MainActivity;
import velratec.hackerspywareremoval.R;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Test
    public void nextWalksThePagesThenOpensPaywallAndOnboardingIsNotShownAgain() {
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OnBoardActivity.class.getName(), intent.getComponent().getClassName());
        OnBoardActivity onboard = Robolectric.buildActivity(OnBoardActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The page is found by ViewPager2's f0 fragment tag, and its title is the page's second
        // child.
        View firstPage = onboard.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        assertTrue(firstPage.isShown());
        assertEquals("Scan your device", ((TextView) ((ViewGroup) firstPage).getChildAt(1)).getText().toString());

        View next = onboard.findViewById(R.id.onboard_next);
        // Two clicks move from page 0 to 1 and then to 2 without starting anything, so the third
        // click below acts on the last of three pages.
        for (int page = 0; page < 2; page++) {
            next.performClick();
            assertEquals(page + 1, onboard.viewPager.getCurrentItem());
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        next.performClick();
        // The flag is written to the same "onboard" preferences that MainActivity checks on its
        // next start.
        assertTrue(main.getSharedPreferences("onboard", 0).getBoolean("shown", false));
        assertEquals(BillingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboard.isFinishing());

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(BillingActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }
}
