/*
 * Runs once the animator finishes and branches on the kind given at construction. The target is
 * cast to the activity type that kind names, so a mismatched pair fails with a ClassCastException
 * when the animation ends.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import velratec.hackerspywareremoval.emailchecker.EmailChecker2Activity;
import velratec.hackerspywareremoval.emailchecker.EmailChecker3Activity;

/**
 * End of a screen's progress animation; kind picks the screen.
 * 2: EmailChecker2Activity opens the results screen (EmailChecker3Activity) and closes.
 */
public final class AnimatorEndHandler extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorEndHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 2: {
                EmailChecker2Activity activity = (EmailChecker2Activity) this.target;
                activity.startActivity(new Intent(activity, EmailChecker3Activity.class));
                // Finishing removes the progress screen from the back stack, so Back skips the
                // spent animation.
                activity.finish();
                return;
            }
            default:
                return;
        }
    }
}
