package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;

/**
 * Ad listener for the edge notification styles screen that only logs a failed load under the tag
 * Error; its constructor argument is not kept.
 */
public class NotificationErrorLogger extends com.google.android.gms.ads.AdListener{
    public NotificationErrorLogger(EdgeNotificationStylesActivity edgeNotificationStylesActivity) {
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        Log.d("Error",adError.toString());

    }
}
