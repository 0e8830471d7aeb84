/*
 * Tests the URL check screen against a local server started by TestApps.Server with a list of
 * unsafe URLs. open() points the "safe_browsing_api" preference at that server's port before
 * building UrlCheckActivity. check() types text, clicks the button and waits until the result
 * shows the expected string. The tests cover a listed URL, an unlisted one, text that is not a
 * URL, and a lookup to a port where nothing listens.
 */
package velratec.hackerspywareremoval.urlcheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.ui.binding.ButtonEditBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.StartApp;
import velratec.hackerspywareremoval.TestApps;

/** Issue 17: URL check against the Safe Browsing stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UrlCheckTest {
    /**
     * The endpoint is committed before setup(), so it is already stored when the activity is
     * created.
     */
    private static UrlCheckActivity open(int port) {
        TestApps.context().getSharedPreferences("endpoints", 0).edit()
                .putString("safe_browsing_api", "http://127.0.0.1:" + port + "/").commit();
        return Robolectric.buildActivity(UrlCheckActivity.class).setup().get();
    }

    /** Types the text, clicks check and waits until the result shows the expected string. */
    private static String check(UrlCheckActivity activity, String text, int expected) throws InterruptedException {
        ButtonEditBinding binding = (ButtonEditBinding) activity.binding;
        binding.input.setText(text);
        binding.button.performClick();
        String want = activity.getString(expected);
        TestApps.waitFor(() -> activity.resultText.getText().toString().equals(want));
        return activity.resultText.getText().toString();
    }

    @Test
    public void listedUrlIsUnsafeOtherIsSafe() throws Exception {
        // try-with-resources shuts the server down even when an assertion fails.
        try (TestApps.Server server = new TestApps.Server("SafeBrowsingServer", "stubs/data/unsafe-urls.json")) {
            UrlCheckActivity activity = open(server.port);
            assertEquals(activity.getString(R.string.url_check_unsafe),
                    check(activity, "http://malware.testing.example/", R.string.url_check_unsafe));
            StartApp.screenshot(activity.getWindow().getDecorView(), "url_check_unsafe");
            assertEquals(activity.getString(R.string.url_check_safe),
                    check(activity, "http://example.com/", R.string.url_check_safe));
        }
    }

    @Test
    public void textThatIsNoUrlSendsNothing() throws Exception {
        // Closed at once, so its port is known but nothing listens there; the last check shows
        // that a lookup to it ends in url_check_error.
        TestApps.Server closed = new TestApps.Server("SafeBrowsingServer", "stubs/data/unsafe-urls.json");
        closed.close();
        UrlCheckActivity activity = open(closed.port);
        ((ButtonEditBinding) activity.binding).input.setText("not a url");
        ((ButtonEditBinding) activity.binding).button.performClick();
        // No result text is awaited here, so a fixed sleep lets background work finish before the
        // main looper is drained and the toast is read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.url_invalid), ShadowToast.getTextOfLatestToast());
        // The empty result shows the invalid text never produced a result.
        assertEquals("", activity.resultText.getText().toString());
        // The same screen does send a URL: with the server gone the lookup fails and says so.
        assertEquals(activity.getString(R.string.url_check_error),
                check(activity, "http://example.com/", R.string.url_check_error));
    }
}
