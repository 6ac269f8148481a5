// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Error given to a load callback; the stand-in only ever reports "no fill". */
public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The no-fill error every load of this stand-in ends with. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Runs the failure report on the main looper, as the SDK delivers its callbacks. */
    public static void postOnMain(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
