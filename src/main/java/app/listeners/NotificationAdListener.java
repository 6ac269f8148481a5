package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EdgeNotificationActivity;
import w4.b_2;
import w4.l_2;

/**
 * Ad listener for the notification screen.
 */
public class NotificationAdListener extends b_2 {
    public NotificationAdListener(EdgeNotificationActivity edgeNotificationActivity) {
    }

    /**
     * Logs the error's string form under the tag "Error"; nothing else reacts to it here.
     */
    @Override

    public void c(final l_2 loadAdError) {
        Log.d("Error", loadAdError.toString());
    }
}
