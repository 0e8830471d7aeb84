/*
 * Forwards each animation frame to one of several views or drawables, with kind choosing the
 * update: tab scrolling, label expansion, switch thumb and colours, two-layer fading, shape
 * interpolation, or one of two progress displays. Each case reads the animator's current value and
 * writes it into the target's state. Some cases then request a redraw.
 */
package ui.tabs;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import android.graphics.drawable.Drawable;

import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

import switchbutton.SwitchButton;
import switchbutton.SwitchColorState;
import graphics.LayerHolder;
import graphics.MathUtils;

import app.databinding.FullTestBinding;
import velratec.hackerspywareremoval.fulltest.FullTestActivity;
import velratec.hackerspywareremoval.permissionscanner.PermissionScannerActivity;

/**
 * One listener for several animations. kind decides how target is cast and what the animator must
 * produce: an Integer for 0, 5 and 6, a Float for 1 to 4. A mismatch throws ClassCastException.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Both fields are fixed at construction, so a handler always applies the same update to the
     * same target.
     */
    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0:
                // The animated Integer is the horizontal scroll offset, and the vertical offset
                // stays 0.
                int scrollX = (Integer) animator.getAnimatedValue();
                ((TabLayout) target).scrollTo(scrollX, 0);
                return;
            case 1:
                float expansion = (Float) animator.getAnimatedValue();
                // The target is the TextInputLayout's collapsing text helper.
                ((CollapsingTextHelper) target).setExpansionFraction(expansion);
                return;
            case 2:
                float fraction = (Float) animator.getAnimatedValue();
                SwitchButton switchButton = (SwitchButton) target;
                int animateState = switchButton.animateState;
                // States 1, 3 and 4 blend every property from beforeState toward afterState by
                // fraction. State 5 moves only the thumb and derives the colours from where it
                // sits. Any other state changes nothing but still redraws.
                if (animateState != 1 && animateState != 3 && animateState != 4) {
                    if (animateState == 5) {
                        SwitchColorState viewState = switchButton.viewState;
                        float startX = switchButton.beforeState.buttonX;
                        // The chained assignment updates viewState.buttonX and also keeps the
                        // value for computing progress below.
                        float buttonX = viewState.buttonX =
                                MathUtils.interpolate(switchButton.afterState.buttonX, startX, fraction, startX);
                        float minX = switchButton.buttonMinX;
                        // progress is the thumb's place between its two ends. For example, minX
                        // 10, maxX 50 and buttonX 30 give 0.5, so radius becomes half of
                        // viewRadius and the line colour is evaluated at 0.5 between 0 and
                        // checkLineColor.
                        float progress = (buttonX - minX) / (switchButton.buttonMaxX - minX);
                        viewState.checkStateColor = (Integer) switchButton.argbEvaluator.evaluate(
                                progress, switchButton.uncheckColor, switchButton.checkedColor);
                        SwitchColorState currentState = switchButton.viewState;
                        currentState.radius = switchButton.viewRadius * progress;
                        currentState.checkedLineColor = (Integer) switchButton.argbEvaluator.evaluate(
                                progress, 0, switchButton.checkLineColor);
                    }
                } else {
                    switchButton.viewState.checkedLineColor = (Integer) switchButton.argbEvaluator.evaluate(
                            fraction, switchButton.beforeState.checkedLineColor, switchButton.afterState.checkedLineColor);
                    SwitchColorState viewState = switchButton.viewState;
                    SwitchColorState beforeState = switchButton.beforeState;
                    float startRadius = beforeState.radius;
                    SwitchColorState afterState = switchButton.afterState;
                    viewState.radius = MathUtils.interpolate(afterState.radius, startRadius, fraction, startRadius);
                    // State 1 leaves the thumb where it is and changes only the colours and the
                    // radius.
                    if (switchButton.animateState != 1) {
                        float startX = beforeState.buttonX;
                        viewState.buttonX = MathUtils.interpolate(afterState.buttonX, startX, fraction, startX);
                    }
                    viewState.checkStateColor = (Integer) switchButton.argbEvaluator.evaluate(
                            fraction, beforeState.checkStateColor, switchButton.afterState.checkStateColor);
                }

                // postInvalidate queues a redraw and can be called from any thread.
                switchButton.postInvalidate();
                return;
            case 3:
                float floatValue = (Float) animator.getAnimatedValue();
                // Values from 0 to 1 map to alpha 0 to 255 by truncation, so 0.5 gives 127. Both
                // layers share that alpha, and then the host view is invalidated so the change
                // shows.
                int alpha = (int) (floatValue * 255.0F);
                LayerHolder drawable = (LayerHolder) target;
                drawable.firstLayer.setAlpha(alpha);
                drawable.secondLayer.setAlpha(alpha);
                drawable.host.invalidate();
                return;
            case 4:
                float interpolation = (Float) animator.getAnimatedValue();
                // The target is the BottomSheetBehavior's shape drawable.
                MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) target;
                // A null target is ignored. An unchanged interpolation skips the setter, so
                // nothing is touched.
                if (shapeDrawable != null) {
                    if (shapeDrawable.getInterpolation() != interpolation) {
                        shapeDrawable.setInterpolation(interpolation);
                        return;
                    }

                    return;
                }

                return;
            case 5: {
                // Full test progress: the bar and its percent text.
                int percent = (Integer) animator.getAnimatedValue();
                FullTestBinding binding = (FullTestBinding) ((FullTestActivity) target).binding;
                binding.progressBar.setProgress(percent);
                // A value of 42 shows as "42%".
                binding.progressText.setText(percent + "%");
                return;
            }
            // Only the bar is updated here, with no text beside it.
            case 6:
                ((PermissionScannerActivity) target).progressBar.setProgress((Integer) animator.getAnimatedValue());
                return;
            // Any other kind ignores the animated value and only invalidates target as a Drawable.
            default:
                ((Drawable) target).invalidateSelf();
        }
    }
}
