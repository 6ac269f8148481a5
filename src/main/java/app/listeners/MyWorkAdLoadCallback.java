/*
 * Interstitial load callback for the saved-work screen. A loaded ad is stored on the activity with
 * a MyWorkAdCallback attached; a failed load logs the message and clears the field.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.MyWorkActivity;

public class MyWorkAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback{
     public final MyWorkActivity activity;
     public MyWorkAdLoadCallback(MyWorkActivity MyWorkActivity) {
          activity=MyWorkActivity;
     }

     @Override
     public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
          // Handle the error
          Log.d("ADTAG", loadAdError.getMessage());
          activity.interstitialAd = null;
     }

     @Override
     public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
          activity.interstitialAd = interstitialAd;
          // Attaching the callback as soon as the ad arrives means every stored ad carries it
          // before it can be shown.
          activity.interstitialAd.setFullScreenContentCallback(new MyWorkAdCallback(this));
          
          Log.d("ADTAG", "onAdLoaded");
     }
}
