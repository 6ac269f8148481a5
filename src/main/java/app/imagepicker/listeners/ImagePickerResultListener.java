/*
 * A load callback that hands the folders of a finished LoadResult to the activity's
 * refreshFolders.
 */
package app.imagepicker.listeners;

import com.dordavo.nightwallpaper.multiimagepicker.activities.ImagePickerActivity;

import app.callbacks.LoadCallback;

import models.LoadResult;

public class ImagePickerResultListener implements LoadCallback {
    public final ImagePickerActivity activity;

    public ImagePickerResultListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(LoadResult result) {
        // Called once per load result; each call replaces what refreshFolders was last given.
        this.activity.refreshFolders(result.folders);
    }
}
