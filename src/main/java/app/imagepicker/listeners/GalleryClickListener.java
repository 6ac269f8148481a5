/*
 * A click listener that requests the activity's permissions array under request code 1000. The
 * grant result comes back through that activity's onRequestPermissionsResult.
 */
package app.imagepicker.listeners;

import android.view.View;

import com.dordavo.nightwallpaper.multiimagepicker.activities.ImagePickerActivity;

public class GalleryClickListener implements View.OnClickListener {
    public final ImagePickerActivity activity;

    public GalleryClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the activity's own permissions field, so the request always asks for exactly that
        // list.
        androidx.core.app.ActivityCompat.requestPermissions(this.activity, this.activity.permissions, 1000);
    }
}
