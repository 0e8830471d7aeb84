package graphics;

/**
 * Interpolation helper of the animation copies.
 */
public final class MathUtils {
    /** (end - start) * fraction + base; with base = start this is a linear interpolation. */
    public static float interpolate(float end, float start, float fraction, float base) {
        // E.g. end 10, start 2, fraction 0.25 and base 2 give 4.
        return (end - start) * fraction + base;
    }
}
