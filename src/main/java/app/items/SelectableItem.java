package app.items;

import android.graphics.drawable.Drawable;

// Wrapper class to handle UI state like checkbox status
public final class SelectableItem {
  public final AppInfo info;
  public final Drawable icon; // Cached icon
  /**
   * Items start unselected; the row checkbox and selectAll both use this flag.
   */
  public boolean selected = false;

  public SelectableItem(final AppInfo info, final Drawable icon) {
    this.info = info;
    this.icon = icon;
  }
}
