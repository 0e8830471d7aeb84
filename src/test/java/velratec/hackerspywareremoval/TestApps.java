package velratec.hackerspywareremoval;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** Installs packages into Robolectric's package manager the way the app's scanners read them. */
public final class TestApps {
    private TestApps() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A user app with a label, an installer (null for side-loaded), requested permissions, an apk
     * file of the given size, and a launcher entry when launchable.
     */
    public static PackageInfo install(String packageName, String label, String installer, boolean launchable,
            int apkBytes, String... permissions) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        // A zero-filled file of apkBytes, so readers of the apk length see that size; 1024 * 1024
        // shows as 1.0 MB.
        File apk = new File(context().getCacheDir(), packageName + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[apkBytes]);
        }
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        // No permissions gives null, as PackageInfo reports for an app that requests none.
        info.requestedPermissions = permissions.length == 0 ? null : permissions;
        ShadowPackageManager pm = shadowOf(context().getPackageManager());
        pm.installPackage(info);
        // The installer is both initiating and installing package; null stands for side-loaded.
        pm.setInstallSourceInfo(packageName, installer, installer);
        pm.setApplicationIcon(packageName, new ColorDrawable(0xff1565c0));
        // The MAIN/LAUNCHER filter makes launcher queries find the app.
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
        return info;
    }

    /** The subtitle texts of a list's rows, after the main looper has laid them out. */
    public static List<String> rows(RecyclerView list) {
        // Idles first so rows are laid out; only attached rows are read.
        ShadowLooper.idleMainLooper();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.subtitle)).getText().toString());
        }
        return rows;
    }

    public static PackageManager packageManager() {
        return context().getPackageManager();
    }

    /** Idles the main looper in 50 ms steps until done holds, for at most 10 s of real time. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Returns silently on timeout, leaving the caller's assertions to fail.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each step moves the looper clock 50 ms; the sleep gives background threads real time
            // to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Taps the view with a down and an up event (touch listeners see it, unlike performClick), then idles. */
    public static void tap(android.view.View view) {
        // Down and up at one point, 50 ms apart: a short press.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        // View posts its click on ACTION_UP, so the looper must run for the click to happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A stand-in server of stubs/server on a free loopback port (they sit in the default package, hence reflection). */
    public static final class Server implements Closeable {
        private final Object server;
        public final int port;

        public Server(String name, String dataFile) throws ReflectiveOperationException {
            // Port 0 asks for a free port; start returns the port bound.
            server = Class.forName(name).getConstructor(Path.class, int.class).newInstance(Path.of(dataFile), 0);
            port = (Integer) server.getClass().getMethod("start").invoke(server);
        }

        @Override
        public void close() throws IOException {
            try {
                // Reflection failures are wrapped, since close may only throw IOException.
                server.getClass().getMethod("stop").invoke(server);
            } catch (ReflectiveOperationException e) {
                throw new IOException(e);
            }
        }
    }
}
