/*
 * Places the indicator between two tabs for a given offset. Type 0 slides the two edges at
 * different speeds, and any other type swaps tabs under a fade.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import shape.IndicatorInterpolator;
import com.google.android.material.animation.AnimationUtils;

public final class TabIndicatorAnimator extends IndicatorInterpolator {
    public final int type;

    public TabIndicatorAnimator(int type) {
        super(4);
        this.type = type;
    }

    @Override
    public final void updateIndicatorForOffset(TabLayout layout, View startView, View endView, float positionOffset, Drawable indicator) {
        if (type == 0) {
            RectF current = calculateIndicatorBounds(layout, startView);
            RectF target = calculateIndicatorBounds(layout, endView);
            float leftFraction;
            float rightFraction;
            // When moving right, the left edge follows 1 - cos and lags behind, while the right
            // edge follows sin and leads, so the indicator stretches and then catches up; moving
            // left swaps the roles. At offset 0.5 the leading edge has covered about 71% of its
            // distance and the trailing edge about 29%.
            if (current.left < target.left) {
                double angle = positionOffset * Math.PI / 2.0D;
                leftFraction = (float) (1.0D - Math.cos(angle));
                rightFraction = (float) Math.sin(angle);
            } else {
                double angle = positionOffset * Math.PI / 2.0D;
                leftFraction = (float) Math.sin(angle);
                rightFraction = (float) (1.0D - Math.cos(angle));
            }
            int left = AnimationUtils.lerp((int) current.left, (int) target.left, leftFraction);
            int right = AnimationUtils.lerp((int) current.right, (int) target.right, rightFraction);
            indicator.setBounds(left, indicator.getBounds().top, right, indicator.getBounds().bottom);
            return;
        }
        // The bounds jump to the end tab at offset 0.5. Alpha falls from 1 to 0 over the first
        // half and rises back over the second: 0.25 gives 0.5, or alpha 127, and 0.5 gives 0,
        // which hides the jump.
        RectF bounds = calculateIndicatorBounds(layout, positionOffset < 0.5F ? startView : endView);
        float fadeOutAlpha =
                positionOffset < 0.5F
                        ? AnimationUtils.lerp(1.0F, 0.0F, 0.0F, 0.5F, positionOffset)
                        : AnimationUtils.lerp(0.0F, 1.0F, 0.5F, 1.0F, positionOffset);
        indicator.setBounds((int) bounds.left, indicator.getBounds().top, (int) bounds.right, indicator.getBounds().bottom);
        indicator.setAlpha((int) (fadeOutAlpha * 255.0F));
    }
}
