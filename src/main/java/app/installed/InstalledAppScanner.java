/*
 * Builds a list of InstalledApp records from the package manager's installed packages, optionally
 * skipping the calling app. getInstalledApps uses its two boolean switches to decide which extra
 * package data to request. It fills one record per package with label, path, size, system and
 * launch status and installer, adds components and requested permissions when asked, and finally
 * sorts. getInstalledAppsWithDefaults maps a bit mask onto those switches, with sorting fixed and
 * permissions off. Checked package manager exceptions escape unchanged through rethrow.
 */
package app.installed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import app.compat.TextCompat;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InstalledAppScanner {
    /**
     * Returns a raw list that holds only InstalledApp values. Sorting codes 1, 2 and 3 pick name,
     * ascending size and descending size; any other code keeps the package manager's order.
     */
    public static ArrayList getInstalledApps(Context context, boolean excludeSelf, int sorting, boolean withPermissions, boolean withComponents) {
        try {
            List<PackageInfo> installedPackages;
            String[] requestedPermissions;
            Intrinsics.checkNotNullParameter(context, "context");
            PackageManager packageManager = context.getPackageManager();
            ArrayList apps = new ArrayList();
            // Meta data, plus the requested permissions when asked for.
            int flags = withPermissions ? 128 | 4096 : 128;
            if (withComponents) {
                // Activities, receivers and services.
                flags |= 7;
            }
            // API 33 takes the flags wrapped in PackageInfoFlags and older levels take the plain
            // int, so both branches request the same data.
            if (Build.VERSION.SDK_INT >= 33) {
                installedPackages = packageManager.getInstalledPackages(PackageManager.PackageInfoFlags.of(flags));
            } else {
                installedPackages = packageManager.getInstalledPackages(flags);
            }
            Intrinsics.checkNotNullExpressionValue(installedPackages, "if (Build.VERSION.SDK_IN\u2026Packages(flags)\n        }");
            for (PackageInfo packageInfo : installedPackages) {
                // With excludeSelf, the caller's own package is matched by package name and
                // skipped.
                if (!excludeSelf || !Intrinsics.areEqual(packageInfo.packageName, context.getPackageName())) {
                    Intrinsics.checkNotNullExpressionValue(packageManager, "manager");
                    Intrinsics.checkNotNullExpressionValue(packageInfo, "pkg");
                    InstalledApp installedApp = new InstalledApp();
                    // This default is always overwritten below by the launch intent check.
                    installedApp.launchable = true;
                    installedApp.permissions = new ArrayList();
                    installedApp.activities = new ArrayList();
                    installedApp.services = new ArrayList();
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    String label = packageManager.getApplicationLabel(applicationInfo).toString();
                    Intrinsics.checkNotNullParameter(label, "<set-?>");
                    installedApp.appName = label;
                    String packageName = applicationInfo.packageName;
                    Intrinsics.checkNotNullExpressionValue(packageName, "appInfo.packageName");
                    installedApp.appPackage = packageName;
                    String sourceDir = applicationInfo.sourceDir;
                    Intrinsics.checkNotNullExpressionValue(sourceDir, "appInfo.sourceDir");
                    installedApp.apkPath = sourceDir;
                    // Size is bytes divided by 1024 × 1024, so a 3,145,728-byte APK gives 3.0.
                    // File.length returns 0 for an unreadable path, so such an app counts as zero
                    // size.
                    installedApp.apkSizeMb = new File(applicationInfo.sourceDir).length() / ((double) 1048576);
                    // The app counts as system when either of two ApplicationInfo flag bits is
                    // set.
                    installedApp.system = (applicationInfo.flags & 1) != 0 || (applicationInfo.flags & 128) != 0;
                    // Launchable only when the package manager has a launch intent for the
                    // package.
                    installedApp.launchable = packageManager.getLaunchIntentForPackage(applicationInfo.packageName) != null;
                    // From API 30 the installer comes from InstallSourceInfo. Older levels use the
                    // per-package installer lookup.
                    if (Build.VERSION.SDK_INT >= 30) {
                        InstallSourceInfo installSourceInfo = packageManager.getInstallSourceInfo(applicationInfo.packageName);
                        Intrinsics.checkNotNullExpressionValue(installSourceInfo, "manager.getInstallSourceInfo(appInfo.packageName)");
                        installedApp.installer = installSourceInfo.getInstallingPackageName();
                        // installSource is filled only on API 33 and above and otherwise keeps its
                        // default 0.
                        if (Build.VERSION.SDK_INT >= 33) {
                            installedApp.installSource = installSourceInfo.getPackageSource();
                        }
                    } else {
                        installedApp.installer = packageManager.getInstallerPackageName(applicationInfo.packageName);
                    }
                    if (withComponents) {
                        ActivityInfo[] activities = packageInfo.activities;
                        if (activities != null) {
                            for (ActivityInfo activityInfo : activities) {
                                installedApp.activities.add(activityInfo.name);
                            }
                        }
                        ServiceInfo[] services = packageInfo.services;
                        if (services != null) {
                            for (ServiceInfo serviceInfo : services) {
                                installedApp.services.add(serviceInfo.name);
                            }
                        }
                        ActivityInfo[] receivers = packageInfo.receivers;
                        // deviceAdmin is computed only when components were requested. It becomes
                        // true at the first receiver guarded by the device admin binding
                        // permission, and stays false when there are no receivers or none match.
                        boolean isDeviceAdmin = false;
                        if (receivers != null) {
                            int length = receivers.length;
                            int index = 0;
                            while (true) {
                                if (index >= length) {
                                    break;
                                } else if (Intrinsics.areEqual(receivers[index].permission, "android.permission.BIND_DEVICE_ADMIN")) {
                                    isDeviceAdmin = true;
                                    break;
                                } else {
                                    index++;
                                }
                            }
                        }
                        installedApp.deviceAdmin = isDeviceAdmin;
                    }
                    // Each requested permission name is wrapped in a kind-0 TextMatcher and added
                    // in the package's order, whether or not the lookup below succeeds.
                    if (withPermissions && (requestedPermissions = packageInfo.requestedPermissions) != null) {
                        int count = requestedPermissions.length;
                        for (int permissionIndex = 0; permissionIndex < count; permissionIndex++) {
                            String permissionName = requestedPermissions[permissionIndex];
                            TextMatcher permission = new TextMatcher(0);
                            Intrinsics.checkNotNullExpressionValue(permissionName, "permissionName");
                            permission.value = permissionName;
                            // A permission unknown to this device throws NameNotFoundException.
                            // The exception is swallowed so the name is still listed.
                            try {
                                PermissionInfo permissionInfo = packageManager.getPermissionInfo(permissionName, 128);
                                String permissionLabel = permissionInfo.loadLabel(packageManager).toString();
                                Intrinsics.checkNotNullParameter(permissionLabel, "<set-?>");
                                CharSequence description = permissionInfo.loadDescription(packageManager);
                                if (description != null) {
                                    description.toString();
                                }
                                if (Build.VERSION.SDK_INT >= 28) {
                                    TextCompat.checkProtection(permissionInfo);
                                }
                            } catch (PackageManager.NameNotFoundException ignored) {
                            }
                            installedApp.permissions.add(permission);
                        }
                    }
                    apps.add(installedApp);
                }
            }
            // Sorting runs only for lists of two or more. Code 1 maps to comparator key 0, code 2
            // to key 1 and code 3 to key 2, so sorting 3 places a 40 MB app before a 2 MB one.
            int ordinal = sorting;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3 && apps.size() > 1) {
                        Collections.sort(apps, new InstalledAppComparator(2));
                    }
                } else if (apps.size() > 1) {
                    Collections.sort(apps, new InstalledAppComparator(1));
                }
            } else if (apps.size() > 1) {
                Collections.sort(apps, new InstalledAppComparator(0));
            }
            return apps;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Bit 2 of defaultsMask forces the own package to be skipped whatever excludeSelf says, and
     * bit 16 turns on component collection. Permissions are never collected, and the list is
     * always sorted by name. For example, mask 18 excludes the caller and collects components,
     * while mask 0 just passes excludeSelf on.
     */
    public static ArrayList getInstalledAppsWithDefaults(int defaultsMask, Context context, boolean excludeSelf) {
        boolean excludeOwn;
        if ((defaultsMask & 2) != 0) {
            excludeOwn = true;
        } else {
            excludeOwn = excludeSelf;
        }
        return getInstalledApps(context, excludeOwn, 1, false, (defaultsMask & 16) != 0);
    }

    /**
     * Throws any Throwable, checked or not, without wrapping it. The cast to T is erased, so the
     * compiler accepts this without a throws clause. The RuntimeException return type only lets
     * callers write throw rethrow(e), so the branch visibly ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
