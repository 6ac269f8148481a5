/*
 * Ad listener that only logs a failed banner or ad load under the tag Error; the activity passed
 * in is not kept.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.MyWorkActivity;

public class MyWorkErrorLogger extends com.google.android.gms.ads.AdListener{
     public MyWorkErrorLogger(MyWorkActivity myWorkActivity) {
     }

     @Override
     public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
          Log.d("Error",adError.toString());
     }

}
