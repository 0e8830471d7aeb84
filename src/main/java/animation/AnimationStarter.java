package animation;

import android.view.animation.Animation;

import velratec.hackerspywareremoval.filecleaner.FileCleaner2Activity;

/**
 * Starts two entrance animations on a screen's views; kind picks the screen.
 * 2: FileCleaner2Activity, first on the cache row, second on the files row.
 */
public final class AnimationStarter implements Runnable {
    public final Object target;
    public final Animation first;
    public final Animation second;
    public final int kind;

    public AnimationStarter(Object target, Animation first, Animation second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 2 does anything; every other kind returns without starting an animation.
        switch (this.kind) {
            case 2: {
                // For kind 2, target must be a FileCleaner2Activity, or the cast throws
                // ClassCastException. Both animations start in the same call.
                FileCleaner2Activity activity = (FileCleaner2Activity) this.target;
                activity.cacheRow.startAnimation(this.first);
                activity.filesRow.startAnimation(this.second);
                return;
            }
            default:
                return;
        }
    }
}
