/*
 * An adapter click listener that keeps only the activity reference. It has no selection logic of
 * its own.
 */
package app.imagepicker.listeners;

import com.dordavo.nightwallpaper.multiimagepicker.activities.ImagePickerActivity;

import adapters.PickerAdapter;
import model.FolderItem;

/**
 * Shows the pictures of the tapped folder.
 */
public class ImagePickerClickHandler implements PickerAdapter.ClickListener {
    public final ImagePickerActivity activity;

    public ImagePickerClickHandler(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFolderClick(FolderItem folder) {
        // Feeds the tapped folder's images into refreshFolders, the same method the load listener
        // feeds with the full folder list.
        activity.refreshFolders(folder.images);
    }
}
