package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.PrivacyActivity;

/**
 * Only logs ad errors; the constructor argument is not used.
 */
public class PrivacyAdListener extends w4.b_2 {
    public PrivacyAdListener(PrivacyActivity privacyActivity) { }

    @Override
    public void c(w4.l_2 adError) {
        Log.d("ntv", "onError Admob " + adError.toString());
    }
}
