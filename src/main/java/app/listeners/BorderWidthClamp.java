package app.listeners;

public final class BorderWidthClamp {
    public static int combine(int borderWidth, int textHeight, int borderHeight, int borderWidth2) {
        return borderWidth - textHeight - borderHeight + borderWidth2;
    }

    /** The name the notification styles screen calls. */
    public static int calculate(int borderWidth, int textHeight, int borderHeight, int borderWidth2) {
        return combine(borderWidth, textHeight, borderHeight, borderWidth2);
    }

    /** The name the preset border editor calls. */
    public static int clamp(int borderWidth, int textHeight, int borderHeight, int borderWidth2) {
        return combine(borderWidth, textHeight, borderHeight, borderWidth2);
    }
}
