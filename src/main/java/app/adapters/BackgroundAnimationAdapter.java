/*
 * Shows animation previews in a grid, outlining the selected one and loading each preview drawable
 * through Glide. The first three rows depend on GIF files in the external Download folder, and
 * each shows a download icon until its file is there. Clicks go through OptionClickListener with
 * the row's position. setSelection-style updates are made by writing selectedPosition and
 * refreshing the adapter from outside.
 */
package app.adapters;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordavo.nightwallpaper.R;

import java.io.File;

import app.callbacks.BackgroundCallbacks;
import app.files.PathBuilder;

public class BackgroundAnimationAdapter extends RecyclerView.Adapter {

    /**
     * Drawable resource ids for the previews; getItemCount returns its length.
     */
    public final int[] previews;
    public int selectedPosition = -1;
    public Context context;
    /**
     * When set, the download icon is hidden first; the position checks below then set its
     * visibility again for every row.
     */
    public boolean hideDownloadIcons;
    public BackgroundCallbacks listener;

    public BackgroundAnimationAdapter(Context context, int[] previews, BackgroundCallbacks listener) {
        this.previews = previews;
        this.context = context;
        this.listener = listener;
    }

    public static class BackgroundAnimationViewHolder extends RecyclerView.ViewHolder {

        public ImageView wallImage, downloadImage;
        public ConstraintLayout layout;

        public BackgroundAnimationViewHolder(View view) {
            super(view);
            wallImage = view.findViewById(R.id.imgWall);
            downloadImage = view.findViewById(R.id.imgDownload);
            layout = view.findViewById(R.id.clBackAnimation);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = ViewInflater.inflate2(parent, R.layout.row_background_animation, parent, false);
        return new BackgroundAnimationAdapter.BackgroundAnimationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundAnimationAdapter.BackgroundAnimationViewHolder animationPreviewViewHolder = (BackgroundAnimationAdapter.BackgroundAnimationViewHolder) holder;

        if (selectedPosition == position) {
            // The selected row gets a highlighted stroke background; all others get the plain
            // stroke.
            animationPreviewViewHolder.wallImage.setBackground(context.getResources().getDrawable(R.drawable.wallpaper_stroke_preview_selected));
        } else {
            animationPreviewViewHolder.wallImage.setBackground(context.getResources().getDrawable(R.drawable.wallpaper_preview_stroke));
        }

        Log.d("animPos", "pos = 0");

        if (hideDownloadIcons) {
            animationPreviewViewHolder.downloadImage.setVisibility(View.GONE);
        }

        // The first three previews need a downloaded GIF; show the download icon until it exists
        if (position == 0) {
            // The path is the external storage root plus a separator and "Download"; position 0
            // checks heart2.gif, 1 checks heart3.gif and 2 checks heart4.gif.
            File f = new File(PathBuilder.build(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "Download"), "heart2.gif");
            // The icon shows while the file is missing and hides once it exists; this is checked
            // again on every bind.
            if (!f.exists()) {
                animationPreviewViewHolder.downloadImage.setVisibility(View.VISIBLE);
            } else {
                animationPreviewViewHolder.downloadImage.setVisibility(View.GONE);
            }
        } else if (position == 1) {
            File f = new File(PathBuilder.build(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "Download"), "heart3.gif");
            if (!f.exists()) {
                animationPreviewViewHolder.downloadImage.setVisibility(View.VISIBLE);
            } else {
                animationPreviewViewHolder.downloadImage.setVisibility(View.GONE);
            }
        } else if (position == 2) {
            File f = new File(PathBuilder.build(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "Download"), "heart4.gif");
            if (!f.exists()) {
                animationPreviewViewHolder.downloadImage.setVisibility(View.VISIBLE);
            } else {
                animationPreviewViewHolder.downloadImage.setVisibility(View.GONE);
            }
        } else {
            // Rows past index 2 need no download, so their icon is hidden explicitly, since a
            // recycled holder may still show it from an earlier row.
            animationPreviewViewHolder.downloadImage.setVisibility(View.GONE);
        }

        // Rows above position 2 never show the download icon.
        Glide.with(context).load(previews[position]).into(animationPreviewViewHolder.wallImage);

        // A new listener is made on each bind so it carries this row's current position.
        animationPreviewViewHolder.layout.setOnClickListener(new OptionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return previews.length;
    }
}
