package app.listeners;

import android.util.Log;

import ads.AdError2;
import ads.ErrorCallback;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;

/**
 * Ad error callback for the always-on display screen that only logs the error.
 */
public class AlwaysOnDisplayErrorListener extends ErrorCallback {

   @Override
   public void onError(AdError2 adError) {
      Log.d("Error", adError.toString());
   }

   /**
    * The activity argument is unused and not kept.
    */
   public AlwaysOnDisplayErrorListener(EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity) {
   }

}
