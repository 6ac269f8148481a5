/*
 * Computes ((surfaceHeight - a*b) + surfaceWidth) / c + d in ints; (2, 3, 20, 4, 6, 1) gives 4.
 */
package app.listeners;

public final class ScaledFormula {
    public static int evaluateScaled(int borderColor1, int borderColor2, int surfaceHeight, int surfaceWidth, int borderColor3, int borderColor4) {
        return ((surfaceHeight - (borderColor1 * borderColor2)) + surfaceWidth) / borderColor3 + borderColor4;
    }
}
