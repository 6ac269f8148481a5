/*
 * Sets an ImageView's background to a drawable resource, resolved through AppCompatResources so
 * that vector and tinted drawables also load on older platform versions.
 */
package app.border;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

public final class BorderHelper {
    /**
     * Resolves the drawable with the fragment's activity, which must be non-null.
     */
    public static void applyBackground(BackgroundFragment fragment, int drawableId, ImageView view) {
        Drawable drawable = AppCompatResources.getDrawable(fragment.getActivity(), drawableId);
        view.setBackground(drawable);
    }
}
