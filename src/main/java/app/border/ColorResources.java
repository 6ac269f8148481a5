/*
 * Looks up three color ids, discarding each result, and returns the fragment's Resources; an
 * unknown id throws Resources.NotFoundException.
 */
package app.border;

import android.content.res.Resources;

public final class ColorResources {
    public static Resources resolveResources(Resources resources, int colorId, ClockFragment obj, int col, int bg) {
        resources.getColor(colorId);
        obj.getResources().getColor(col);
        obj.getResources().getColor(bg);
        return obj.getResources();
    }
}
