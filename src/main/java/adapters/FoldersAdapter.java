/*
 * Binds each entry of folders to a square thumbnail from PickerAdapter. The folder's first picture
 * is loaded through the shared MediaSource, and its name becomes the accessibility text. A tap
 * hands the folder to the listener. The caller fills folders and must notify the adapter itself.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

import media.MediaSource;
import model.FolderItem;

/**
 * The folder strip: each folder shows its newest picture and opens its pictures on a tap.
 */
public class FoldersAdapter extends PickerAdapter {
    public final ArrayList<FolderItem> folders = new ArrayList<>();
    public final ClickListener listener;

    public FoldersAdapter(Context context, MediaSource mediaSource, ClickListener listener) {
        super(context, mediaSource);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        final FolderItem folder = folders.get(position);
        if (!folder.images.isEmpty()) mediaSource.load(folder.images.get(0).path, holder.image);
        holder.image.setContentDescription(folder.name);
        holder.image.setOnClickListener(v -> listener.onFolderClick(folder));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
