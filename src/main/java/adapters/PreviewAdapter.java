/*
 * Shows the chosen pictures as smaller thumbnails, reusing PickerAdapter.ThumbHolder but creating
 * its own views and its own MediaSource. The list is copied into previews at construction, so
 * later changes to the caller's list do not appear here.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.LoadCallback;
import media.MediaSource;
import model.ImageItem;

/**
 * The strip of chosen pictures under the grid.
 */
public class PreviewAdapter extends RecyclerView.Adapter<PickerAdapter.ThumbHolder> {
    public final ArrayList<ImageItem> previews = new ArrayList<>();
    public final LoadCallback listener;
    private final MediaSource mediaSource = new MediaSource();

    public PreviewAdapter(List<ImageItem> previews, LoadCallback listener) {
        this.previews.addAll(previews);
        this.listener = listener;
    }

    @Override
    public PickerAdapter.ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // A sixth of the screen width and no padding: a screen 1080 pixels wide gives 180-pixel
        // squares.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 6;
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PickerAdapter.ThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(PickerAdapter.ThumbHolder holder, int position) {
        // Binding only loads the picture; these rows have no click handling.
        mediaSource.load(previews.get(position).path, holder.image);
    }

    @Override
    public int getItemCount() {
        return previews.size();
    }
}
