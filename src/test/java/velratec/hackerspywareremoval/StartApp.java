/*
 * Launches the main activity under Robolectric, prints every shown non-empty text in its view
 * tree, reports the first queued start, and saves a rendering as a PNG. The render helper is also
 * used by the other tests for their screenshots. A system property decides whether onboarding is
 * marked shown before launch.
 */
package velratec.hackerspywareremoval;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: App and MainActivity under Robolectric; prints the texts on the screen and writes
 * target/screenshots/main.png. Run with `mvn -q test -Dtest=StartApp` (-Dstart.onboarded=true to
 * start with onboarding already shown).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws IOException {
        // Boolean.getBoolean reads a system property and is true only when it equals "true",
        // ignoring case.
        if (Boolean.getBoolean("start.onboarded")) {
            RuntimeEnvironment.getApplication().getSharedPreferences("onboard", 0).edit().putBoolean("shown", true).commit();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // peek leaves the intent queued; it is only reported here.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
        System.out.println("started next: " + (next == null ? "none" : next.getComponent()));
        System.out.println("screenshot: " + screenshot(root, "main").getPath());
    }

    public static void printTexts(View view) {
        // isShown also needs every ancestor to be visible, so texts on hidden views are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static File screenshot(View root, String name) throws IOException {
        // Measures and lays out at a fixed 1080 by 1920 pixels whatever the configured screen, so
        // the layout and the bitmap sizes always agree.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        // Creates target/screenshots on first use. If the folder cannot be made, the stream below
        // throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
