/*
 * Returns surfaceHeight minus the product of the first two arguments plus surfaceWidth;
 * evaluate(2, 3, 10, 4) is 8.
 */
package app.listeners;

public final class MathHelper {
    public static int evaluate(int borderColor2, int borderColor3, int surfaceHeight, int surfaceWidth) {
        return surfaceHeight - (borderColor2 * borderColor3) + surfaceWidth;
    }
}
