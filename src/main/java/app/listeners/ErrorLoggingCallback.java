package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EdgeNotificationContactListActivity;

public class ErrorLoggingCallback extends w4.b_2 {
    public ErrorLoggingCallback(EdgeNotificationContactListActivity activity) {}

    @Override
    public void c(w4.l_2 error) {
        // Only the c callback is overridden, logging the error under tag Error.
        Log.d("Error", error.toString());
    }
}
