/*
 * Sets up the picker's grid: it picks the column count from the orientation, holds the adapters
 * and reports which of them is showing. The constructor already installs a layout manager, but the
 * caller has to assign imagesAdapter, and folderAdapter if needed, before setupAdapters, because
 * setupAdapters installs whatever is in the field at that moment.
 */
package pickerview;

import android.content.Context;
import android.content.res.Configuration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.FoldersAdapter;
import adapters.ImagesAdapter;
import model.ImageItem;
import picker.PickerConfig;

/**
 * Owns the picture grid: its adapters and its column count (3 upright, 5 on its side).
 */
public class PickerController {
    public final Context context;
    public final PickerConfig config;
    public final RecyclerView imagesRecycler;
    public ImagesAdapter imagesAdapter;
    public FoldersAdapter folderAdapter;
    public int columnCount;

    public PickerController(RecyclerView imagesRecycler, PickerConfig config, int orientation) {
        this.imagesRecycler = imagesRecycler;
        this.config = config;
        this.context = imagesRecycler.getContext();
        // Calling this from the constructor means the grid has a layout manager before any adapter
        // is attached.
        onOrientationChanged(orientation);
    }

    public void onOrientationChanged(int orientation) {
        // Any value other than landscape, including undefined, gives 3 columns.
        setColumnCount(orientation == Configuration.ORIENTATION_LANDSCAPE ? 5 : 3);
    }

    public void setColumnCount(int count) {
        columnCount = count;
        // A new layout manager replaces the old one on every call, which also resets the grid's
        // layout state.
        imagesRecycler.setLayoutManager(new GridLayoutManager(context, count));
    }

    public void setupAdapters() {
        imagesRecycler.setHasFixedSize(true);
        // Fixed size lets the list skip re-measuring itself when items change.
        imagesRecycler.setAdapter(imagesAdapter);
    }

    public List<ImageItem> getSelectedImages() {
        // This is the adapter's own list, not a copy, so changes to it show up in the adapter.
        return imagesAdapter.selectedImages;
    }

    /** True while the grid shows the folders instead of pictures. */
    public boolean isFolderOpen() {
        // The test compares object identity with the adapter currently attached to the grid.
        return imagesRecycler.getAdapter() == folderAdapter;
    }
}
