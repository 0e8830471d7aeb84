/*
 * Serializable record of an installed app's name, package, install time, rating, enabled flag and
 * permissions, with shared comparators and an icon lookup through the package manager.
 */
package app.items;

import prefs.AppPreferences;
import app.sorting.PermissionComparator;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;

public final class AppInfo implements Serializable {
  /**
   * Shared comparator instances, each built with its own mode number.
   */
  public static final PermissionComparator SIZE_SMALL = new PermissionComparator(2);
  public static final PermissionComparator SIZE_MEDIUM = new PermissionComparator(3);
  public static final PermissionComparator SIZE_LARGE = new PermissionComparator(4);
  public String name; // Application name label
  public String packageName; // Unique package identifier
  public Long installTime; // Installation timestamp (long)
  public Double rating;
  public boolean enabled;
  public ArrayList permissions;

  public Drawable getIcon(final Context context) {
    // The PackageManager is cached in a static field on first use and reused for every later
    // lookup.
    if (AppPreferences.packageManager == null) AppPreferences.packageManager = context.getPackageManager();

    try {
      return AppPreferences.packageManager.getApplicationIcon(packageName);
    } catch (PackageManager.NameNotFoundException e) {
    }
    // A package that cannot be found gives a null icon instead of an exception.
    return null;
  }
}
