package app.listeners;

import android.util.Log;

import ads.AdError2;
import ads.ErrorCallback;

import com.dordavo.nightwallpaper.activities.HomeNewActivity;

/**
 * Ad error callback for the home screen that only logs the error.
 */
public class HomeErrorListener extends ErrorCallback {

   @Override
   public void onError(AdError2 adError) {
      Log.d("Error", adError.toString());
   }

   /**
    * The activity argument is not kept.
    */
   public HomeErrorListener(HomeNewActivity homeNewActivity) {

   }
}
