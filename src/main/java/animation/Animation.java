package animation;

import java.util.List;

/** An animation over a list of keyframes (the role of Lottie's BaseKeyframeAnimation). */
public abstract class Animation {
    public final List keyframes;

    /**
     * The list is stored as given, so later changes by the caller show here.
     */
    protected Animation(List keyframes) {
        this.keyframes = keyframes;
    }
}
