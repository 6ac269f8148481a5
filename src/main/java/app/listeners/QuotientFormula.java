/*
 * Integer-divides surfaceHeight minus a*b by surfaceWidth; (2, 3, 20, 4) gives 3, and a zero width
 * throws ArithmeticException.
 */
package app.listeners;

public final class QuotientFormula {
    public static int computeQuotient(int borderColor2, int borderColor3, int surfaceHeight, int surfaceWidth) {
        return (surfaceHeight - (borderColor2 * borderColor3)) / surfaceWidth;
    }
}
