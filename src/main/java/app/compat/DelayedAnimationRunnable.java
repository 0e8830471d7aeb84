package app.compat;

import android.view.animation.Animation;

import app.ui.binding.LinearListBinding;
import velratec.hackerspywareremoval.SuccessActivity;

/**
 * Posted by SuccessActivity after its first layout: starts the animation on the success badge
 * (the binding's header).
 */
public final class DelayedAnimationRunnable implements Runnable {
    public final SuccessActivity activity;
    public final int kind;
    public final Animation animation;

    /**
     * kind is stored but never read by run.
     */
    public DelayedAnimationRunnable(SuccessActivity activity, int kind, Animation animation) {
        this.activity = activity;
        this.kind = kind;
        this.animation = animation;
    }

    /**
     * The cast assumes activity.binding is a LinearListBinding. Any other binding throws
     * ClassCastException when the runnable fires.
     */
    @Override
    public void run() {
        ((LinearListBinding) activity.binding).header.startAnimation(animation);
    }
}
