/*
 * Strip that places and paints a TabLayout's selected-tab indicator drawable. jumpToTab snaps it
 * into place, while animateToTab runs a ValueAnimator whose frames pass through
 * IndicatorUpdateListener into updateIndicator. draw fixes the vertical band from the layout's
 * gravity and paints it beneath the tabs. Left and right bounds of -1 mean the indicator has no
 * place.
 */
package ui.tabs;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ViewUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import shape.IndicatorInterpolator;


public final class SlidingTabIndicator extends LinearLayout {
    public static final int INITIAL_POSITION;
    public final TabLayout tabLayout;
    /**
     * Set only by animated moves. onLayout reads it to tell whether a move is still running.
     */
    public ValueAnimator animator;
    /** Indicator state that TabLayout keeps private: the recorded position (-1 = none), the
     * pager's scroll state and how the indicator moves between tabs. */
    public int indicatorPosition = -1;
    public int viewPagerScrollState;
    public IndicatorInterpolator tabIndicatorInterpolator = new IndicatorInterpolator(4);

    public SlidingTabIndicator(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        setWillNotDraw(false);
    }

    /**
     * While the pager is scrolling and the indicator already has bounds, the scroll owns the
     * position and nothing changes. Otherwise only left and right move to the child's bounds, and
     * top and bottom are left for draw.
     */
    public final void jumpToTab(int position) {
        TabLayout layout = this.tabLayout;
        if (this.viewPagerScrollState != 0 && (layout.getTabSelectedIndicator().getBounds().left != -1
                || layout.getTabSelectedIndicator().getBounds().right != -1)) {
            return;
        }
        View child = this.getChildAt(position);
        Drawable indicator = layout.getTabSelectedIndicator();
        RectF bounds = IndicatorInterpolator.calculateIndicatorBounds(layout, child);
        indicator.setBounds((int) bounds.left, indicator.getBounds().top, (int) bounds.right, indicator.getBounds().bottom);
        this.indicatorPosition = position;
    }

    /**
     * Only top and bottom change here, and requestLayout schedules another layout pass.
     */
    public final void setIndicatorHeight(int height) {
        TabLayout layout = this.tabLayout;
        Rect bounds = layout.getTabSelectedIndicator().getBounds();
        layout.getTabSelectedIndicator().setBounds(bounds.left, 0, bounds.right, height);
        this.requestLayout();
    }

    /**
     * A missing or zero-width start view puts both edges at -1, giving a width of 0 that draw will
     * not paint.
     */
    public final void updateIndicator(View startView, View endView, float fraction) {
        TabLayout layout = this.tabLayout;
        if (startView != null && startView.getWidth() > 0) {
            this.tabIndicatorInterpolator.updateIndicatorForOffset(layout, startView, endView, fraction,
                    layout.getTabSelectedIndicator());
        } else {
            Drawable indicator = layout.getTabSelectedIndicator();
            indicator.setBounds(-1, indicator.getBounds().top, -1, layout.getTabSelectedIndicator().getBounds().bottom);
        }

        postInvalidateOnAnimation();
    }

    /**
     * Does nothing when targetTab is already the recorded position. indicatorPosition is set
     * before animating, so a later layout sees the target rather than the old tab.
     */
    public final void animateToTab(int targetTab, int animationDuration, boolean animate) {
        TabLayout layout = this.tabLayout;
        if (this.indicatorPosition != targetTab) {
            View currentView = this.getChildAt(layout.getSelectedTabPosition());
            View targetView = this.getChildAt(targetTab);
            if (targetView == null) {
                this.jumpToTab(layout.getSelectedTabPosition());
            } else {
                this.indicatorPosition = targetTab;
                IndicatorUpdateListener listener = new IndicatorUpdateListener(this, currentView, targetView);
                ValueAnimator valueAnimator;
                // When animate is true, a fresh 0 to 1 animation runs from the selected tab's view
                // to targetView. When it is false, the current animator keeps its timing and only
                // its listener is swapped, so the move in flight heads to the new target. That
                // path needs this.animator to exist already and ignores animationDuration.
                if (animate) {
                    valueAnimator = new ValueAnimator();
                    this.animator = valueAnimator;
                    valueAnimator.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                    valueAnimator.setDuration((long) animationDuration);
                    valueAnimator.setFloatValues(0.0F, 1.0F);
                    valueAnimator.addUpdateListener(listener);
                    valueAnimator.start();
                } else {
                    valueAnimator = this.animator;
                    valueAnimator.removeAllUpdateListeners();
                    valueAnimator.addUpdateListener(listener);
                }
            }

        }
    }

    public final void draw(Canvas canvas) {
        TabLayout layout = this.tabLayout;
        int height = layout.getTabSelectedIndicator().getBounds().height();
        if (height < 0) {
            height = layout.getTabSelectedIndicator().getIntrinsicHeight();
        }

        int gravity = layout.getTabIndicatorGravity();
        int top;
        int bottom = height;
        // For a 48px strip and a 4px indicator, gravity 0 gives 44 to 48, 1 gives 22 to 26, 2
        // gives 0 to 4, 3 gives 0 to 48, and any other value gives 0 to 0.
        switch (gravity) {
            case 0:
                top = this.getHeight() - height;
                bottom = this.getHeight();
                break;
            case 1:
                top = (this.getHeight() - height) / 2;
                bottom = (this.getHeight() + height) / 2;
                break;
            case 2:
                top = 0;
                break;
            case 3:
                top = 0;
                bottom = this.getHeight();
                break;
            default:
                top = 0;
                bottom = 0;
        }

        if (layout.getTabSelectedIndicator().getBounds().width() > 0) {
            Rect bounds = layout.getTabSelectedIndicator().getBounds();
            layout.getTabSelectedIndicator().setBounds(bounds.left, top, bounds.right, bottom);
            layout.getTabSelectedIndicator().draw(canvas);
        }

        // The indicator is painted before super.draw, so the tabs are drawn on top of it.
        super.draw(canvas);
    }

    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ValueAnimator valueAnimator = this.animator;
        TabLayout layout = this.tabLayout;
        // While an animation runs, it is retargeted to the current selection. Otherwise the first
        // layout adopts the selection and the indicator snaps to the recorded position.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            this.animateToTab(layout.getSelectedTabPosition(), -1, false);
        } else {
            if (this.indicatorPosition == -1) {
                this.indicatorPosition = layout.getSelectedTabPosition();
            }

            this.jumpToTab(this.indicatorPosition);
        }
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Widths are adjusted only for an exact width spec, and only when tab gravity is 1 or tab
        // mode is 2.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            return;
        }
        TabLayout layout = this.tabLayout;
        boolean remeasure = true;
        if (layout.getTabGravity() == 1 || layout.getTabMode() == 2) {
            int count = this.getChildCount();
            int largestWidth = 0;
            for (int i = 0; i < count; i++) {
                View child = this.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    largestWidth = Math.max(largestWidth, child.getMeasuredWidth());
                }
            }

            if (largestWidth <= 0) {
                return;
            }

            int gutter = (int) ViewUtils.dpToPx(this.getContext(), 16);
            // If every tab, including hidden ones, fits at the widest tab's width within the width
            // minus a 16dp gutter on each side, all tabs get that fixed width and weight 0. For
            // example, 4 tabs of 80px need 320px, which fits in 400px with two 32px gutters.
            // Otherwise the layout falls back to tab gravity 0.
            if (largestWidth * count <= this.getMeasuredWidth() - gutter * 2) {
                remeasure = false;
                for (int i = 0; i < count; i++) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.getChildAt(i).getLayoutParams();
                    if (params.width != largestWidth || params.weight != 0.0F) {
                        params.width = largestWidth;
                        params.weight = 0.0F;
                        remeasure = true;
                    }
                }
            } else {
                layout.setTabGravity(0);
            }

            // The strip is measured again only when some layout params or the gravity changed.
            if (remeasure) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    static {
        INITIAL_POSITION = 0;
    }
}
