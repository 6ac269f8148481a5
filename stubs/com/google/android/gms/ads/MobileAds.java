// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** SDK initialisation: completes at once (on the main looper) with no adapters. */
public class MobileAds {
    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        final InitializationStatus status = new InitializationStatus() { };
        LoadAdError.postOnMain(() -> listener.onInitializationComplete(status));
    }
}
