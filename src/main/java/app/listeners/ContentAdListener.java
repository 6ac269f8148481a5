package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SettingsActivity;
import w4.b_2;
import w4.l_2;

/**
 * Content ad load failure callback.
 */
public class ContentAdListener extends b_2 {
    public ContentAdListener(SettingsActivity settingsActivity) {
    }

    /**
     * Logs the error under tag "ntv", the tag other ad code in these files also uses.
     */
    @Override
    public void c(final l_2 loadAdError) {
        Log.d("ntv","onError Admob "+loadAdError.toString());
    }
}
