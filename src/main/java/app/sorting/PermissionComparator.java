package app.sorting;

import app.items.AppInfo;
import app.items.PermissionInfo2;

import java.util.Comparator;

/**
 * Comparator picked by mode. Mode 1 orders permissions (PermissionInfo2) by threat level, highest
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
        switch (mode) {
            case 1: {
                PermissionInfo2 a = (PermissionInfo2) first;
                PermissionInfo2 b = (PermissionInfo2) second;
                if (a.threatLevel != b.threatLevel) {
                    return Integer.compare(b.threatLevel, a.threatLevel);
                }
                return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.displayName), String.valueOf(b.displayName));
            }
            default: {
                AppInfo a = (AppInfo) first;
                AppInfo b = (AppInfo) second;
                double sizeA = a.rating == null ? 0.0 : a.rating;
                double sizeB = b.rating == null ? 0.0 : b.rating;
                return Double.compare(sizeA, sizeB);
            }
        }
    }
}
