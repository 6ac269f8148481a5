/*
 * Creates the row views shared by the picker lists: every row is a bare ImageView wrapped in
 * ThumbHolder, and subclasses only bind data and count rows. The nested interfaces are how these
 * adapters report folder taps, picture taps and selection changes to their host.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import media.MediaSource;
import model.FolderItem;
import model.ImageItem;

/**
 * Base of the picker's lists: a square thumbnail per row, and the listener types they report to.
 */
public abstract class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.ThumbHolder> {
    public final Context context;
    public final MediaSource mediaSource;

    public PickerAdapter(Context context, MediaSource mediaSource) {
        this.context = context;
        this.mediaSource = mediaSource;
    }

    /** A folder was tapped. */
    public interface ClickListener {
        void onFolderClick(FolderItem folder);
    }

    /** A picture was tapped; returns whether its selection may change. */
    public interface ImageClickListener {
        boolean onImageClick(ImageItem image, boolean selected);
    }

    /** The selection changed. */
    public interface SelectionListener {
        void onSelectionUpdate(List<ImageItem> selected);
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // A quarter of the screen width per side, so four cells fit across; on a 1080-pixel-wide
        // screen each cell is 270 by 270.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The 4-pixel padding leaves a ring of the view's background visible, which ImagesAdapter
        // colours to mark a selection.
        view.setPadding(4, 4, 4, 4);
        return new ThumbHolder(view);
    }

    public static class ThumbHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ThumbHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
