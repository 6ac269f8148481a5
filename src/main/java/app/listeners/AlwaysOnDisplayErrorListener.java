/*
 * Ad listener that writes the ad load error's string form to the debug log under the tag "Error";
 * the constructor takes the activity but keeps nothing from it.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;

public class AlwaysOnDisplayErrorListener extends AdListener {

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      Log.d("Error", adError.toString());
   }

   public AlwaysOnDisplayErrorListener(EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity) {
   }

}
