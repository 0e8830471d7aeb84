/*
 * Tests the three-screen email breach check against a local HTTP server. Before each test, a
 * TestApps.Server is started on its own port with breaches.json as its data, and the app's
 * "breach_api" endpoint preference is pointed at it; after each test the server is closed. check()
 * pushes an address through screens 1 and 2 and returns screen 3, and texts() gathers the text
 * screen 3 shows.
 */
package velratec.hackerspywareremoval.emailchecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.TestApps;

/** Issue 8: email breach check, screens 1 -> 2 -> 3 against the breach-lookup stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmailCheckTest {
    private TestApps.Server server;

    @Before
    public void startServer() throws Exception {
        server = new TestApps.Server("BreachApiServer", "stubs/data/breaches.json");
        // commit() stores the URL synchronously so it is in place before any screen reads it; host
        // and port come from the server started on the line above.
        TestApps.context().getSharedPreferences("endpoints", 0).edit()
                .putString("breach_api", "http://127.0.0.1:" + server.port + "/api/v3/").commit();
    }

    @After
    public void stopServer() throws Exception {
        // @After runs even when a test fails, so the server is always closed before the next test
        // starts its own.
        server.close();
    }

    /** Types the address into screen 1, clicks, waits for screen 2's lookup and returns screen 3. */
    private EmailChecker3Activity check(EmailChecker1Activity first, String email) throws InterruptedException {
        first.emailInput.setText(email);
        assertTrue(first.checkButton.isEnabled());
        first.checkButton.performClick();
        // The intent screen 1 started is consumed here; if the click started nothing it is null
        // and building screen 2 fails.
        EmailChecker2Activity second = Robolectric.buildActivity(EmailChecker2Activity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        // peek leaves the intent queued for the getNextStartedActivity call below; polling is
        // needed because screen 2 only moves on once its lookup answers.
        TestApps.waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(EmailChecker3Activity.class,
                shadowOf(second).getNextStartedActivity()).setup().get();
    }

    /**
     * Depth-first walk that adds the text of every shown TextView; isShown() also skips views
     * under a hidden parent, and the loop condition stops at views that are not groups.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void listedAddressEndsShowingItsBreaches() throws Exception {
        EmailChecker1Activity first = Robolectric.buildActivity(EmailChecker1Activity.class).setup().get();
        // An address without a top-level domain must leave the button disabled.
        first.emailInput.setText("alice@example");
        assertFalse(first.checkButton.isEnabled());

        EmailChecker3Activity third = check(first, "alice@example.com");
        View root = third.getWindow().getDecorView();
        StartApp.screenshot(root, "email_checker3");
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        assertEquals("2 breaches found", ((TextView) third.findViewById(R.id.breachcount)).getText().toString());
        // The whole list is the failure message, so a miss shows what the screen did display.
        assertTrue(texts.toString(), texts.contains("Adobe") && texts.contains("LinkedIn"));
        // getLong defaults to 0, so a positive value proves a scan time was stored.
        assertTrue(TestApps.context().getSharedPreferences("email_checker", 0).getLong("last_scan", 0) > 0);
    }

    @Test
    public void unknownAddressEndsShowingNoBreaches() throws Exception {
        EmailChecker3Activity third = check(Robolectric.buildActivity(EmailChecker1Activity.class).setup().get(),
                "carol@example.com");
        assertEquals("0 breaches found", ((TextView) third.findViewById(R.id.breachcount)).getText().toString());
        // null means no toast at all was shown during the run.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
