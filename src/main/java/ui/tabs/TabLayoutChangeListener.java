/*
 * Keeps a tab's badge in place. On each layout change of the watched view, it asks the tab view to
 * recompute the badge bounds, but only while the badge is visible.
 */
package ui.tabs;

import android.view.View;

public final class TabLayoutChangeListener implements View.OnLayoutChangeListener {
    public final TabView tabView;
    public final View badgeView;

    public TabLayoutChangeListener(TabView tabView, View badgeView) {
        this.tabView = tabView;
        this.badgeView = badgeView;
    }

    public final void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (this.badgeView.getVisibility() == View.VISIBLE) {
            this.tabView.updateBadgeBounds(this.badgeView);
        }
    }
}
