/*
 * Orders InstalledApp values for Collections.sort. The scanner creates one per sort, with the key
 * that matches the requested order.
 */
package app.installed;

import java.util.Comparator;

// Sort key 0 orders by app name, 1 by ascending APK size, any other by descending APK size.
public final class InstalledAppComparator implements Comparator {
    private final int sortKey;

    public InstalledAppComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.sortKey) {
            case 0: {
                // Uses String.compareTo, so names are ordered case-sensitively by UTF-16 code
                // units: "Zebra" sorts before "apple".
                InstalledApp installedApp = (InstalledApp) first;
                InstalledApp otherApp = (InstalledApp) second;
                return installedApp.getAppName().compareTo(otherApp.getAppName());
            }
            case 1:
                return Double.compare(((InstalledApp) first).apkSizeMb, ((InstalledApp) second).apkSizeMb);
            default:
                // Swapping the arguments reverses the order, so a 40.0 MB app sorts before a 2.0
                // MB one.
                return Double.compare(((InstalledApp) second).apkSizeMb, ((InstalledApp) first).apkSizeMb);
        }
    }
}
