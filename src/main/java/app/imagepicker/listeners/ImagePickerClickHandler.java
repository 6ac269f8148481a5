package app.imagepicker.listeners;

import com.dordavo.nightwallpaper.multiimagepicker.activities.ImagePickerActivity;

import adapters.PickerAdapter;

/**
 * Only carries the activity for PickerAdapter clicks; declares no methods of its own.
 */
public class ImagePickerClickHandler implements PickerAdapter.ClickListener {
    public final ImagePickerActivity activity;

    public ImagePickerClickHandler(ImagePickerActivity activity) {
        this.activity = activity;
    }
}
