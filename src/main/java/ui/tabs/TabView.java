package ui.tabs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.badge.BadgeDrawable;

/**
 * View of one tab (Material TabLayout.TabView, whose update and badge members are package
 * private): shows the tab's icon and text and keeps its badge on the anchor.
 */
public class TabView extends LinearLayout {
    public Tab tab;
    public final ImageView iconView;
    public final TextView textView;
    public BadgeDrawable badgeDrawable;

    public TabView(Context context) {
        super(context);
        iconView = new ImageView(context);
        textView = new TextView(context);
        addView(iconView);
        addView(textView);
    }

    /**
     * A null tab, icon or text hides the matching view, so an empty tab shows neither view.
     */
    public final void update() {
        Tab tab = this.tab;
        iconView.setImageDrawable(tab != null ? tab.icon : null);
        iconView.setVisibility(tab != null && tab.icon != null ? VISIBLE : GONE);
        textView.setText(tab != null ? tab.text : null);
        textView.setVisibility(tab != null && tab.text != null ? VISIBLE : GONE);
    }

    /**
     * Moves the badge to the anchor's current place; a view with no badge is left unchanged.
     */
    public final void updateBadgeBounds(View anchor) {
        if (badgeDrawable != null) {
            badgeDrawable.updateBadgeCoordinates(anchor);
        }
    }
}
