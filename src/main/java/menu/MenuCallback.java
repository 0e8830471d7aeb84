package menu;

import android.view.MenuItem;

/** Told when an item of a menu is selected (appcompat MenuBuilder.Callback.onMenuItemSelected). */
public interface MenuCallback {
    /**
     * Returns true when the selection was handled.
     */
    boolean onMenuItemSelected(MenuItemModel menu, MenuItem item);
}
