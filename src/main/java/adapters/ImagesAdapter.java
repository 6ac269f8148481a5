/*
 * Shows images as thumbnails and keeps the chosen ones in selectedImages, which starts as a copy
 * of the preselected list, or empty when that is null. Each bind paints a cyan background, which
 * PickerAdapter's 4-pixel padding leaves visible as a frame. A tap asks clickListener first, then
 * toggles membership, redraws every row and reports the live list, not a copy, to listener.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

import media.MediaSource;
import model.ImageItem;

/**
 * The picture grid. A tap toggles the picture's selection when the click listener allows it;
 * selected pictures are framed.
 */
public class ImagesAdapter extends PickerAdapter {
    public final ArrayList<ImageItem> images = new ArrayList<>();
    public final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public final ImageClickListener clickListener;
    public SelectionListener listener;

    public ImagesAdapter(Context context, MediaSource mediaSource, ArrayList<ImageItem> preselected, ImageClickListener clickListener) {
        super(context, mediaSource);
        if (preselected != null) selectedImages.addAll(preselected);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        final ImageItem image = images.get(position);
        mediaSource.load(image.path, holder.image);
        final boolean selected = selectedImages.contains(image);
        holder.image.setBackgroundColor(selected ? Color.CYAN : Color.TRANSPARENT);
        holder.image.setOnClickListener(v -> {
            // Membership is read again at tap time rather than taken from the bind, because other
            // taps may have changed it since.
            boolean isSelected = selectedImages.contains(image);
            if (!clickListener.onImageClick(image, isSelected)) return;
            if (isSelected) selectedImages.remove(image);
            else selectedImages.add(image);
            notifyDataSetChanged();
            if (listener != null) listener.onSelectionUpdate(selectedImages);
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
