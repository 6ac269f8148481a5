package app.listeners;

import android.util.Log;

/**
 * Full-screen ad callbacks for the border editor; the flow continues after the ad is dismissed.
 */
public class EditBorderAdCallback extends w4.k_2 {
    public final EditBorderAdLoadCallback listener;

    public EditBorderAdCallback(EditBorderAdLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void b(w4.a_2 adError) {
        Log.d("ADTAG", "The ad failed to show.");
    }

    @Override
    public void a() {
        listener.activity.continueAfterAd();
    }

    @Override
    public void c() {
        // Called when the ad is shown.
        listener.activity.interstitialAd = null;
        Log.d("ADTAG", "The ad was shown.");
    }

}
