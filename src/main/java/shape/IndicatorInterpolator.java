package shape;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * Moves the tab indicator between tabs in a straight line (Material TabIndicatorInterpolator,
 * package private there).
 */
public class IndicatorInterpolator {
    /**
     * Not read by this class.
     */
    public final int kind;

    public IndicatorInterpolator(int kind) {
        this.kind = kind;
    }

    /** The indicator spans the whole tab; no tab gives an empty rect. */
    public static RectF calculateIndicatorBounds(TabLayout layout, View tab) {
        // An empty rect starts or ends the indicator at 0, 0.
        if (tab == null) {
            return new RectF();
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    public void updateIndicatorForOffset(TabLayout layout, View startView, View endView, float offset, Drawable indicator) {
        RectF start = calculateIndicatorBounds(layout, startView);
        RectF end = calculateIndicatorBounds(layout, endView);
        // Only the left and right edges move; top and bottom stay as the drawable has them.
        // Example: left 0 to 200 at offset 0.25 gives 50. The int casts drop fractions before
        // interpolating.
        indicator.setBounds(AnimationUtils.lerp((int) start.left, (int) end.left, offset), indicator.getBounds().top,
                AnimationUtils.lerp((int) start.right, (int) end.right, offset), indicator.getBounds().bottom);
    }
}
