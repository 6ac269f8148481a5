package app.listeners;

import android.content.Context;

import java.io.File;

/** Glide request builder for local files. */
public final class GlideImageLoader {

    /** Starts a Glide request for a local file. */
    public static com.bumptech.glide.RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> buildFileRequest(Context context, File file) {
        // The Glide request is returned without a target; the caller must still supply where to
        // load it.
        return com.bumptech.glide.Glide.with(context).asGif().load(file);
    }
}
