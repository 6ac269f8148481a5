/*
 * Ad listener that reacts only to load failures, writing the error's text to the debug log under
 * the tag Error.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EdgeNotificationContactListActivity;

public class ErrorLoggingCallback extends com.google.android.gms.ads.AdListener {
    public ErrorLoggingCallback(EdgeNotificationContactListActivity activity) {}

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        Log.d("Error", error.toString());
    }
}
