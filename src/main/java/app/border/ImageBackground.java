package app.border;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import compat.DrawableLoader;

public final class ImageBackground {
    /**
     * Resolves the drawable with the fragment's activity, which must be non-null.
     */
    public static void setImageBackground(BackgroundFragment fragment, int drawableId, ImageView view) {
        Drawable drawable = DrawableLoader.getDrawable(fragment.getActivity(), drawableId);
        view.setBackground(drawable);
    }
}
