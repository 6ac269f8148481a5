/*
 * Ad listener for the notification screen that only logs a failed load's description under the
 * "Error" tag; the activity passed in is not stored.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EdgeNotificationActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener for the notification screen.
 */
public class NotificationAdListener extends AdListener {
    public NotificationAdListener(EdgeNotificationActivity edgeNotificationActivity) {
    }

    @Override

    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        Log.d("Error", loadAdError.toString());
    }
}
