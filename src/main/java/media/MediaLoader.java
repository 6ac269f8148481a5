/*
 * Builds the picker's picture list by querying the media store's images and filtering the rows it
 * gets back. LoadTask does all the work in run(), which is meant for a background thread, and
 * hands either the result or the error to a LoadCallback; that callback moves it to the main
 * thread.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

import model.FolderItem;
import model.ImageItem;
import picker.LoadCallback;

/**
 * Reads the device's pictures from the media store on a background executor.
 */
public class MediaLoader {
    public final Context context;
    public ExecutorService executor;

    public MediaLoader(Context context) {
        this.context = context;
    }

    /**
     * Lists every existing picture (newest first when descending), keeps only those under
     * searchDirs when given, and groups them by folder when withFolders is set.
     */
    public class LoadTask implements Runnable {
        public final boolean withFolders;
        public final boolean descending;
        public final ArrayList<File> searchDirs;
        public final LoadCallback callback;

        public LoadTask(boolean withFolders, boolean descending, ArrayList<File> searchDirs, LoadCallback callback) {
            this.withFolders = withFolders;
            this.descending = descending;
            this.searchDirs = searchDirs;
            this.callback = callback;
        }

        @Override
        public void run() {
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            // Try-with-resources closes the cursor on every path, including the early return and
            // the exception. DATE_ADDED sets the order of both lists, because the loop keeps rows
            // in the order the cursor returns them.
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + (descending ? " DESC" : " ASC"))) {
                if (cursor == null) {
                    // A null cursor is reported through onError rather than as an empty list.
                    callback.onError(new NullPointerException());
                    return;
                }
                ArrayList<ImageItem> images = new ArrayList<>();
                LinkedHashMap<String, FolderItem> folders = new LinkedHashMap<>();
                while (cursor.moveToNext()) {
                    // The column indexes 0 to 3 follow the order of the projection array above, so
                    // reordering that array changes what these reads return.
                    String path = cursor.getString(2);
                    // Rows whose file no longer exists on disk are dropped, so the list only holds
                    // files that can be opened.
                    if (path == null || !new File(path).exists() || !inSearchDirs(path)) continue;
                    ImageItem image = new ImageItem(cursor.getLong(0), cursor.getString(1), path);
                    images.add(image);
                    if (withFolders) {
                        // Pictures with no bucket name are all grouped under a single folder named
                        // null, because LinkedHashMap accepts a null key.
                        String bucket = cursor.getString(3);
                        FolderItem folder = folders.get(bucket);
                        if (folder == null) {
                            folder = new FolderItem(bucket);
                            folders.put(bucket, folder);
                        }
                        // The folder holds the same ImageItem object as the flat list, not a copy.
                        folder.images.add(image);
                    }
                }
                // The map keeps folders in the order they were first seen, so with descending set
                // the folder of the newest picture comes first. folders is null when withFolders
                // is false.
                callback.onDataLoaded(images, withFolders ? new ArrayList<>(folders.values()) : null);
            } catch (RuntimeException e) {
                // Runtime failures from the query, such as a missing read permission, go to
                // onError instead of ending the thread.
                callback.onError(e);
            }
        }

        private boolean inSearchDirs(String path) {
            // A null or empty list of search directories means no filtering at all.
            if (searchDirs == null || searchDirs.isEmpty()) return true;
            for (File dir : searchDirs) {
                // The separator is added so that a directory only matches its own contents.
                // Example: /sdcard/Pic matches /sdcard/Pic/a.jpg but not /sdcard/Pictures/a.jpg.
                if (path.startsWith(dir.getAbsolutePath() + File.separator)) return true;
            }
            return false;
        }
    }
}
