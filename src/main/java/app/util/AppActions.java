package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * App actions shared by the list screens.
 */
public final class AppActions {
    private AppActions() {
    }

    /**
     * Asks the system to uninstall the package; the user confirms in the system dialog.
     */
    public static void uninstallApp(Context context, String packageName) {
        // The package: URI opens the system uninstall prompt. Nothing is removed unless the user
        // confirms.
        context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }
}
