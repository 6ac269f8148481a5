/*
 * Offers a single linear-offset helper that the border-drawing code uses to size its patterns.
 */
package math;

public final class FloatMath {
    /**
     * base + (to - from) * fraction. The callers pass (size, size, 1, size), which gives size:
     * the pattern size follows the border size.
     */
    public static float interpolate(float from, float to, float fraction, float base) {
        return base + (to - from) * fraction;
    }
}
