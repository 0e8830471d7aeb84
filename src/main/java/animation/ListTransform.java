package animation;

import java.util.List;

/** An animation that moves through its keyframes. */
public final class ListTransform extends Animation {
    /**
     * Adds nothing to Animation; the keyframes list is kept as given.
     */
    public ListTransform(List keyframes) {
        super(keyframes);
    }
}
