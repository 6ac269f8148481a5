package app.listeners;

import android.widget.TextView;

public final class TextBinder2 {
    public static String bindText(j5.b_2 nativeAd, TextView textView) {
        // Shows nativeAd.c() in the view and returns nativeAd.b() to the caller.
        textView.setText(nativeAd.c());
        return nativeAd.b();
    }
}
