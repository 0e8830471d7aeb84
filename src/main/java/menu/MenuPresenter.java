package menu;

/** Told when a menu changes its mode (appcompat MenuBuilder.Callback.onMenuModeChange). */
public interface MenuPresenter {
    /**
     * Receives the menu whose mode changed.
     */
    void onMenuChanged(MenuItemModel menu);
}
