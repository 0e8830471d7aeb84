package app.sorting;

import app.items.AppInfo;
import app.items.AppPermission;

import java.util.Comparator;

/**
 * Comparator picked by mode. Mode 1 orders permissions (AppPermission) by threat level, highest
 * first (the level is kept in id), then by display name. Modes 2 to 4 order apps (AppInfo) by size
 * (kept in rating), smallest first.
 */
public final class PermissionComparator implements Comparator {
    public final int mode;

    public PermissionComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object first, Object second) {
        // Every mode other than 1, including 0, falls to the app-size branch.
        switch (mode) {
            case 1: {
                AppPermission a = (AppPermission) first;
                AppPermission b = (AppPermission) second;
                if (a.threatLevel != b.threatLevel) {
                    // The arguments are swapped so the highest level comes first. Integer.compare
                    // avoids the overflow that subtracting levels could cause.
                    return Integer.compare(b.threatLevel, a.threatLevel);
                }
                // String.valueOf turns a null name into "null", so it sorts as that text instead
                // of throwing.
                return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.displayName), String.valueOf(b.displayName));
            }
            default: {
                AppInfo a = (AppInfo) first;
                AppInfo b = (AppInfo) second;
                // A null size counts as 0 MB, so such apps sort first.
                double sizeA = a.rating == null ? 0.0 : a.rating;
                double sizeB = b.rating == null ? 0.0 : b.rating;
                return Double.compare(sizeA, sizeB);
            }
        }
    }
}
