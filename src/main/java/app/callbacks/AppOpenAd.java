package app.callbacks;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import w4.c_2;
import w4.k_2;

public abstract class AppOpenAd {
    /**
     * Subclasses supply both members; this one must accept a non-null Activity.
     */
    public abstract void b(@RecentlyNonNull Activity activity);
    public abstract void a(k_2 callbacks);
    public static abstract class a_3 extends c_2<AppOpenAd>{}

}
