/*
 * Renders drawable resources into bitmaps for use as shader tiles. It also checks whether the
 * active live wallpaper comes from this package. Each constructor call overwrites the static
 * context with the one it is given.
 */
package helpers;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Pattern bitmaps for the "moon" border (a BitmapShader tile) and the check whether this app's
 * live wallpaper is the one in use. The constructor keeps the context it is given in the static
 * {@link #context}, which the contacts task of the contact filter reads.
 */
public class BitmapLoader {
    public static Context context;

    public BitmapLoader(Context context) {
        BitmapLoader.context = context;
    }

    /** Draws the drawable resource (bitmap or vector) into a new bitmap of its intrinsic size. */
    public Bitmap loadBitmap(Context context, int resId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        // Vector and color drawables can report -1 for their intrinsic size, and createBitmap
        // rejects sizes of zero or less, so the minimum size is 1×1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw, or the drawable paints into an empty rectangle.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** True when the current live wallpaper belongs to this app's package. */
    public static boolean isWallpaperActive(Context context) {
        // getWallpaperInfo returns null while a static image wallpaper is set, so that case gives
        // false.
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && info.getPackageName().equals(context.getPackageName());
    }
}
