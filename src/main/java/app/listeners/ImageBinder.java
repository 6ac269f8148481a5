/*
 * Static helper that sets an image view's drawable from a resource id, resolved with
 * AppCompatResources against the fragment's activity.
 */
package app.listeners;

import android.widget.ImageView;

import app.border.BackgroundFragment;
import androidx.appcompat.content.res.AppCompatResources;

public final class ImageBinder {
    public static void bindImage(BackgroundFragment backgroundFragment, int i, ImageView imageView) {
        imageView.setImageDrawable(AppCompatResources.getDrawable(backgroundFragment.getActivity(), i));
    }
}
