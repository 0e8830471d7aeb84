package animation;

import java.util.List;

/** An animation whose single keyframe does not change; `kind` tells which value type it holds. */
public final class StaticAnimation extends Animation {
    public final int kind;

    /**
     * kind is stored unchecked, so any int is accepted.
     */
    public StaticAnimation(int kind, List keyframes) {
        super(keyframes);
        this.kind = kind;
    }
}
