package animation;

import android.animation.ValueAnimator;

import velratec.hackerspywareremoval.emailchecker.EmailChecker2Activity;

/**
 * Progress frames of a screen's progress animation; kind picks the screen.
 * 2: EmailChecker2Activity, the Integer value (0..100) goes to the progress bar and the status text.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 2: {
                EmailChecker2Activity activity = (EmailChecker2Activity) this.target;
                // The animator must produce Integer values; a Float would fail this cast. Example:
                // 42 shows as "42%".
                int value = (Integer) animator.getAnimatedValue();
                activity.progressBar.setProgress(value);
                activity.statusText.setText(value + "%");
                return;
            }
            default:
                return;
        }
    }
}
