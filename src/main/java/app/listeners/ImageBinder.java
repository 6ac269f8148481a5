package app.listeners;

import android.widget.ImageView;

import app.border.BackgroundFragment;
import g.a_2;

/**
 * Sets an image drawable resolved from a resource id in the fragment's activity.
 */
public final class ImageBinder {
    public static void bindImage(BackgroundFragment backgroundFragment, int i, ImageView imageView) {
        imageView.setImageDrawable(a_2.b(backgroundFragment.getActivity(), i));
    }
}
