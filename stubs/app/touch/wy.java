// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

/** Internal: the SDK's NativeAd.Image implementation (b = the drawable). */
public final class wy extends NativeAd.Image {
    public final Drawable b;

    public wy(Drawable drawable) {
        this.b = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return b;
    }
}
