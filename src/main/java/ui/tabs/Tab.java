/*
 * Holds one tab's text, icon, description and position, tied to a parent TabLayout and to an
 * optional TabView that refreshes after each change. Both setters require a parent.
 */
package ui.tabs;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.content.res.AppCompatResources;

public final class Tab {
    public TabLayout parent;
    public View customView;
    public CharSequence text;
    public Drawable icon;
    public int position;
    public CharSequence contentDescription;
    public TabView view;
    public int index;

    /**
     * The drawable is resolved from the parent's context, so a tab that is not attached throws
     * IllegalArgumentException instead. After the icon is stored, the tab view, if there is one,
     * refreshes through update.
     */
    public final void setIcon(int resId) {
        TabLayout layout = this.parent;
        if (layout != null) {
            this.icon = AppCompatResources.getDrawable(layout.getContext(), resId);
            layout = this.parent;
            if (layout.getTabGravity() == 1 || layout.getTabMode() == 2) {
                // Re-applying the gravity makes the layout update its tab views.
                layout.setTabGravity(layout.getTabGravity());
            }

            TabView tabView = this.view;
            if (tabView != null) {
                tabView.update();
            }

        } else {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
    }

    /**
     * While no explicit description is set, any non-empty text also becomes the view's content
     * description. That step expects view to be set, whereas the final refresh allows a null view.
     */
    public final void setText(int resId) {
        TabLayout layout = this.parent;
        if (layout != null) {
            CharSequence newText = layout.getResources().getText(resId);
            if (TextUtils.isEmpty(this.contentDescription) && !TextUtils.isEmpty(newText)) {
                this.view.setContentDescription(newText);
            }

            this.text = newText;
            TabView tabView = this.view;
            if (tabView != null) {
                tabView.update();
            }

        } else {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
    }
}
