package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.MyWorkActivity;

/**
 * Interstitial load callbacks; on failure the ad is cleared, and on success it is stored with its
 * full-screen callback attached.
 */
public class MyWorkAdLoadCallback extends f5.b_2{
     public final MyWorkActivity activity;
     public MyWorkAdLoadCallback(MyWorkActivity MyWorkActivity) {
          activity=MyWorkActivity;
     }

     @Override
     public void a(w4.l_2 loadAdError) {
          // Handle the error
          Log.d("ADTAG", loadAdError.b);
          activity.interstitialAd = null;
     }

     @Override
     public void b(Object inter) {
          f5.a_2 interstitialAd = (f5.a_2) inter;
          activity.interstitialAd = interstitialAd;
          // Attaching the callback is what lets dismissal open settings.
          activity.interstitialAd.b(new SettingsAdCallback2(this));
          
          Log.d("ADTAG", "onAdLoaded");
     }
}
