/*
 * Ad listener that logs a failed ad load under the tag "Error". The home activity passed in is not
 * kept.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

import com.dordavo.nightwallpaper.activities.HomeNewActivity;

public class HomeErrorListener extends AdListener {

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      Log.d("Error", adError.toString());
   }

   public HomeErrorListener(HomeNewActivity homeNewActivity) {

   }
}
