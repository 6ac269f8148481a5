/*
 * Routes activity results and picker taps to one of three screens, chosen by the constructor that
 * built it. A contact-permission result starts loading contacts or shows a refusal toast. Other
 * results handle a storage-permission outcome for the wallpaper screen. Image taps apply the
 * picker's selection rules.
 */
package app.listeners;

import android.os.Environment;
import android.widget.Toast;

import com.dordavo.nightwallpaper.activities.EdgeNotificationContactListActivity;
import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;
import com.dordavo.nightwallpaper.multiimagepicker.activities.ImagePickerActivity;

import java.io.File;
import java.util.Objects;

public final class ResultCallbackDispatcher implements androidx.activity.result.ActivityResultCallback, adapters.PickerAdapter.ImageClickListener {
    /**
     * Set at construction: 0 for the contact list, 1 for the wallpaper screen, 2 for the image
     * picker.
     */
    public final int kind;
    /**
     * The owning activity, cast back to its type in each branch.
     */
    public final Object target;

    public ResultCallbackDispatcher(EdgeNotificationContactListActivity owner) {
        this.kind = 0;
        this.target = owner;
    }

    public ResultCallbackDispatcher(EdgeWallpaperActivity owner) {
        this.kind = 1;
        this.target = owner;
    }

    public ResultCallbackDispatcher(ImagePickerActivity owner) {
        this.kind = 2;
        this.target = owner;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (kind) {
            case 0:
                EdgeNotificationContactListActivity own = (EdgeNotificationContactListActivity) this.target;
                Boolean bool = (Boolean) obj;
                int i = EdgeNotificationContactListActivity.initialValue;
                Objects.requireNonNull(own);
                // The result is the Boolean granted flag of a permission request; true starts a
                // fresh ContactLoadTask.
                if (bool.booleanValue()) {
                    own.new ContactLoadTask().execute(new Void[0]);
                } else {
                    Toast.makeText(own.context, "Permission denied to read contacts", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                EdgeWallpaperActivity edgeWallpaperActivity = (EdgeWallpaperActivity) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                // The ActivityResult itself is not inspected; the permission is checked again
                // directly, with 0 meaning granted. On success the GIF in the Download folder is
                // opened or fetched: heart2.gif when themeIndex is 2, heart4.gif otherwise.
                if (androidx.core.content.ContextCompat.checkSelfPermission(edgeWallpaperActivity.appContext, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    Toast.makeText(edgeWallpaperActivity.appContext, "Permissions granted", 0).show();
                    edgeWallpaperActivity.openOrDownload(new File(Environment.getExternalStorageDirectory() + File.separator + "Download", edgeWallpaperActivity.themeIndex == 2 ? "heart2.gif" : "heart4.gif"));
                    return;
                }
                Toast.makeText(edgeWallpaperActivity.appContext, "Permissions not granted", 0).show();
        }
    }

    /**
     * Kind 2: a picture tapped in the picker. Single selection swaps the pick; multiple selection
     * refuses a new pick once the limit is reached.
     */
    @Override
    public boolean onImageClick(model.ImageItem image, boolean selected) {
        ImagePickerActivity activity = (ImagePickerActivity) this.target;
        picker.PickerConfig config = activity.pickerHelper.config;
        java.util.List<model.ImageItem> chosen = activity.pickerHelper.getSelectedImages();
        // In selection mode 1, tapping an unselected image empties the list so the new pick
        // replaces the old one.
        if (config.selectionMode == 1 && !selected) {
            chosen.clear();
        } else if (!selected && chosen.size() >= config.limit) {
            Toast.makeText(activity, "Select only " + config.limit + " images", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
