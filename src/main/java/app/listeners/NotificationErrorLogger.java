package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;

/**
 * Logs ad errors to debug output; the activity argument is not used.
 */
public class NotificationErrorLogger extends w4.b_2{
    public NotificationErrorLogger(EdgeNotificationStylesActivity edgeNotificationStylesActivity) {
    }

    @Override
    public void c(w4.l_2 adError) {
        Log.d("Error",adError.toString());

    }
}
