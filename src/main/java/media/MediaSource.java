/*
 * Hands thumbnail loading to Glide, which scales and centre-crops the file into the view.
 */
package media;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture file into a thumbnail view for the picker's lists.
 */
public class MediaSource {
    public void load(String path, ImageView view) {
        Glide.with(view.getContext()).load(path).centerCrop().into(view);
    }
}
