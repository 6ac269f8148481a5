/*
 * Both arguments are strings; the format of value depends on type, and the host interprets the two
 * together.
 */
package callbacks;

/**
 * Background chosen on the wizard's Background page: type ("drawable", "color", "colors",
 * "image") and its value.
 */
public interface SelectionListener {
    void onWallpaperSelected(String type, String value);
}
