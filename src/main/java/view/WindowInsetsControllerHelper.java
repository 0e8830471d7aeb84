/*
 * Static wrappers over platform calls: two read SDK extension versions, and four set or clear one
 * system bar appearance bit, 8 for light status bars and 16 for light navigation bars.
 */
package view;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class WindowInsetsControllerHelper {
    public static int getR1000000ExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static int getR30ExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // setSystemBarsAppearance changes only the bits in the mask, so value 0 with mask 8 clears
        // that bit and leaves the others.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}
