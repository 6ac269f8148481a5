/*
 * Shows a list of Lottie animations with a special first row. Position 0 uses an image layout with
 * its own click handler; every other position plays the animation resource at the same index in
 * animations and marks the selected row. getItemViewType picks the layout, onCreateViewHolder
 * inflates it and onBindViewHolder casts the holder by the same type. Any exception during binding
 * is caught and printed, so a bad row is left unbound instead of crashing the list.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dordavo.nightwallpaper.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callbacks.LottieListener;
import app.listeners.ClickActionListener;

public class LottieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Lottie raw resource ids indexed by position; index 0 is counted in the size but the image
     * row never plays it.
     */
    public final int[] animations;
    /**
     * Holds the image-row holder from its latest bind, so other code can reach its views.
     */
    public ImageViewHolder imageHolder;
    public int selectedPosition = -1;
    public final LottieListener listener;
    public Context context;

    public LottieAdapter(Context context, int[] animations, LottieListener listener) {
        this.animations = animations;
        this.listener = listener;
        this.context = context;
        Log.d("animSize", new StringBuilder("size = ").append(animations.length).toString());
    }

    public static class LottieViewHolder extends RecyclerView.ViewHolder {
        public final LottieAnimationView animationView;
        public ConstraintLayout layout;

        public LottieViewHolder(View view) {
            super(view);
            animationView = view.findViewById(R.id.animationView1);
            layout = view.findViewById(R.id.clLottie);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView circleImage;
        public final ImageView playImage;
        public final ImageView tempImage;

        public ImageViewHolder(View view) {
            super(view);
            circleImage = view.findViewById(R.id.imageView);
            playImage = view.findViewById(R.id.imgPlay);
            tempImage = view.findViewById(R.id.imageTemp);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero type gets the Lottie layout; type 0 gets the image layout, matching
        // getItemViewType.
        if (viewType != 0) {
            View v1 = ViewInflater.inflate2(parent, R.layout.lottie_row, parent, false);
            return new LottieViewHolder(v1);
        }

        View v = ViewInflater.inflate2(parent, R.layout.lottie_row_image, parent, false);
        return new ImageViewHolder(v);
    }

    /**
     * Stores the selection and rebinds every row so the old and new highlights both update.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder.getItemViewType() == 0) {
                imageHolder = (ImageViewHolder) holder;

                // The image row has no position-based listener; its click goes to
                // ClickActionListener with the adapter.
                imageHolder.circleImage.setOnClickListener(new ClickActionListener(this));

            } else if (holder.getItemViewType() == 1) {
                final LottieViewHolder lottieViewHolder = (LottieViewHolder) holder;
                // Only Lottie rows show a selection; a null background clears the highlight left
                // by a recycled holder.
                if (selectedPosition == position) {
                    ((LottieViewHolder) holder).layout.setBackground(context.getResources().getDrawable(R.drawable.lottie_bg_selected));
                } else {
                    ((LottieViewHolder) holder).layout.setBackground(null);
                }
                // Loads the animation for this row, e.g. position 3 plays animations[3].
                lottieViewHolder.animationView.setAnimation(animations[position]);

                lottieViewHolder.animationView.setOnClickListener(new OptionClickListener(this, position));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Logged on every call, and RecyclerView calls this often.
        Log.d("animSize", new StringBuilder("size1 = ").append(animations.length).toString());
        return animations.length;
    }

    @Override
    public int getItemViewType(int position) {

        // The first row shows an image, the rest show Lottie animations
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
