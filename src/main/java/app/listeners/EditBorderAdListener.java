package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;

/**
 * Only logs load errors; the constructor argument is not used.
 */
public class EditBorderAdListener extends w4.b_2 {

    public EditBorderAdListener(EditBorderActivity editBorderActivity) {
    }

    @Override
    public void c(w4.l_2 adError) {
        Log.d("Error", adError.toString());
    }
}
