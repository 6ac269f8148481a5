package app.imagepicker.listeners;

import com.dordavo.nightwallpaper.multiimagepicker.activities.ImagePickerActivity;

import java.util.List;

import adapters.PickerAdapter;
import model.ImageItem;
import picker.PickerConfig;

public final class ActivityBinding implements PickerAdapter.SelectionListener {
    public final ImagePickerActivity activity;
    public final PickerConfig callback;

    /**
     * Pairs an activity with its callback; both fields are final, so the pairing never changes.
     */
    public ActivityBinding(ImagePickerActivity activity, PickerConfig callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Refreshes the title and preview strip; a single pick returns at once in the display modes
     * that hide the done button.
     */
    @Override
    public void onSelectionUpdate(List<ImageItem> selected) {
        activity.updateTitle();
        activity.refreshPreviews();
        if (callback.selectionMode == 1 && (callback.displayMode == 2 || callback.displayMode == 4) && !selected.isEmpty()) {
            activity.returnSelection();
        }
    }
}
