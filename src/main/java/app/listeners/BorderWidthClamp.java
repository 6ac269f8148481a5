/*
 * Returns the first argument minus the second and third plus the fourth; combine(10, 3, 2, 5) is
 * 10.
 */
package app.listeners;

public final class BorderWidthClamp {
    public static int combine(int borderWidth, int textHeight, int borderHeight, int borderWidth2) {
        return borderWidth - textHeight - borderHeight + borderWidth2;
    }
}
