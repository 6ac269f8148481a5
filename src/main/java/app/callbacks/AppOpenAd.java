/*
 * An abstract ad type with two operations, b taking a non-null Activity and a taking a
 * FullScreenContentCallback, plus a nested AdLoadCallback that delivers it.
 */
package app.callbacks;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {
    public abstract void b(@RecentlyNonNull Activity activity);
    public abstract void a(FullScreenContentCallback callbacks);
    public static abstract class a_3 extends AdLoadCallback<AppOpenAd>{}

}
