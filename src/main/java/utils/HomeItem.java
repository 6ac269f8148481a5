/*
 * Holds the text and drawable ids for one feature card of the home list.
 */
package utils;

/**
 * One feature card of the home list. The card shows title (the section name the click and the
 * background are chosen by) over body; image is the card picture.
 */
public class HomeItem {
    public final String body;
    public final String title;
    public final int image;
    /**
     * icon is a second resource id, kept alongside image.
     */
    public final int icon;

    public HomeItem(String body, String title, int image, int icon) {
        this.body = body;
        this.title = title;
        this.image = image;
        this.icon = icon;
    }
}
