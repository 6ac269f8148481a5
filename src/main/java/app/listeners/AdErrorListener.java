package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SelectNotchActivity;

public class AdErrorListener extends w4.b_2 {
    /**
     * The activity argument is not kept.
     */
    public AdErrorListener(SelectNotchActivity selectNotchActivity) {
    }

    @Override // w4.b_2
    public void c(w4.l_2 adError) {
        Log.d("ntv", "onError Admob " + adError.toString());
    }
}
