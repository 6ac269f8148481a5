/*
 * Logs each failed ad load's error under the "Error" tag; other ad events keep the AdListener base
 * behavior.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;

public class EditBorderAdListener extends com.google.android.gms.ads.AdListener {

    public EditBorderAdListener(EditBorderActivity editBorderActivity) {
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        Log.d("Error", adError.toString());
    }
}
