package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;

import f5.a_2;
import f5.b_2;
import w4.l_2;

public class InterstitialLoadCallback2 extends b_2 {
    public final EditBorderActivity activity;

    @Override
    public void a(l_2 loadAdError) {

        // After a failed load, the activity is left holding no ad.
        Log.d("ADTAG", loadAdError.b);
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object interstitialAd) {
        // The cast throws ClassCastException unless the loaded object is an a_2.
        activity.interstitialAd = (a_2) interstitialAd;
        activity.interstitialAd.b(new EditBorderAdCallback(this));
        Log.d("ADTAG", "onAdLoaded");

    }

    public InterstitialLoadCallback2(EditBorderActivity activity) {
        this.activity = activity;
    }
}
