/*
 * Moves a tab indicator between two tab views on each frame by passing the animator's fraction to
 * SlidingTabIndicator.updateIndicator.
 */
package ui.tabs;

import android.animation.ValueAnimator;
import android.view.View;

public final class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlidingTabIndicator indicatorLayout;
    public final View startView;
    public final View endView;

    public IndicatorUpdateListener(SlidingTabIndicator indicatorLayout, View startView, View endView) {
        this.indicatorLayout = indicatorLayout;
        this.startView = startView;
        this.endView = endView;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        // The fraction already includes the animator's interpolator. With the 0 to 1 float range
        // SlidingTabIndicator uses, it equals the animated value.
        float fraction = animator.getAnimatedFraction();
        this.indicatorLayout.updateIndicator(this.startView, this.endView, fraction);
    }
}
