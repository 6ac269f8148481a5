/*
 * Static helper with no state, used when binding a native ad's text into a view; the caller
 * decides where the returned text goes.
 */
package app.listeners;

import com.google.android.gms.ads.nativead.NativeAd;
import android.widget.TextView;

public final class AdHeadlineBinder {
    public static String bindText(NativeAd nativeAd, TextView textView) {
        // Shows nativeAd.getHeadline() in the view and returns nativeAd.getCallToAction() to the caller.
        textView.setText(nativeAd.getHeadline());
        return nativeAd.getCallToAction();
    }
}
