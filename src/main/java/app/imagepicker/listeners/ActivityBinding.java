package app.imagepicker.listeners;

import com.dordavo.nightwallpaper.multiimagepicker.activities.ImagePickerActivity;

import picker.PickerCallback;

public final class ActivityBinding {
    public final ImagePickerActivity activity;
    public final PickerCallback callback;

    /**
     * Pairs an activity with its callback; both fields are final, so the pairing never changes.
     */
    public ActivityBinding(ImagePickerActivity activity, PickerCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
