/*
 * Serializable record of one installed package, filled in field by field by InstalledAppScanner.
 * appName and appPackage act as required properties whose getters throw when they are unset, while
 * the other fields keep their defaults until written. getIcon asks the package manager for the
 * icon by package name, and toString summarizes the name, installer, source and flags.
 */
package app.installed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class InstalledApp implements Serializable {
    public String apkPath;
    /**
     * APK file size in mebibytes, as computed by the scanner.
     */
    public double apkSizeMb;
    public boolean deviceAdmin;
    public String installer;
    public boolean launchable;
    public boolean system;
    /**
     * Raw lists. The scanner puts kind-0 TextMatcher entries in permissions and component class
     * names in activities and services.
     */
    public ArrayList permissions;
    public ArrayList activities;
    public ArrayList services;
    /**
     * Stays 0 unless the scanner runs on API 33 or above.
     */
    public int installSource;
    public String appName;
    public String appPackage;

    public final String getAppName() {
        String name = this.appName;
        if (name != null) {
            return name;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appName");
        throw null;
    }

    public final String getAppPackage() {
        String packageName = this.appPackage;
        if (packageName != null) {
            return packageName;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appPackage");
        throw null;
    }

    /**
     * A package that is no longer installed makes getApplicationIcon throw NameNotFoundException.
     * rethrow passes it on unwrapped, even though getIcon declares no checked exception.
     */
    public final Drawable getIcon(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Drawable applicationIcon = context.getPackageManager().getApplicationIcon(getAppPackage());
            Intrinsics.checkNotNullExpressionValue(applicationIcon, "context.packageManager.g\u2026plicationIcon(appPackage)");
            return applicationIcon;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Throws if appName was never set, because it goes through getAppName. An unknown installer
     * prints as "null".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Name: ");
        sb.append(getAppName());
        sb.append(" Installer: ");
        sb.append(this.installer);
        sb.append(" Source: ");
        sb.append(this.installSource);
        sb.append(" IsLaunch ");
        sb.append(this.launchable);
        sb.append(" IsSystem ");
        sb.append(this.system);
        return sb.toString();
    }

    /**
     * Rethrows the given Throwable unwrapped. The erased cast lets checked exceptions pass without
     * a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
