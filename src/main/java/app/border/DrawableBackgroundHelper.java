/*
 * Loads a drawable by resource id from the fragment's resources and sets it as the view's
 * background; the fragment must be attached to a context.
 */
package app.border;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class DrawableBackgroundHelper {
    public static void setDrawableBackground(NotchFragment fragment, int drawableId, TextView view) {
        Resources resources = fragment.getResources();
        Drawable drawable = resources.getDrawable(drawableId);
        view.setBackground(drawable);
    }
}
