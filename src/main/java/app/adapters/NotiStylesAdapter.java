/*
 * Shows notification style previews as images, one per drawable id in styles, and highlights the
 * row at selectedPosition. Clicking a row passes the adapter and that row's position to
 * OptionClickListener. The constructor takes the context last, unlike the other adapters.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;

import app.callbacks.NotiStyleListener;
import androidx.appcompat.content.res.AppCompatResources;

public class NotiStylesAdapter extends RecyclerView.Adapter {
    /**
     * Drawable resource ids for the previews; its length is the row count.
     */
    public final int[] styles;
    public int selectedPosition = -1;
    public final NotiStyleListener listener;
    public Context context;

    public NotiStylesAdapter(int[] styles, NotiStyleListener listener, Context context) {
        this.styles = styles;
        this.listener = listener;
        this.context = context;
    }

    public static class NotiStylesViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout styleLayout;
        public ImageView styleImage;

        public NotiStylesViewHolder(View view) {
            super(view);
            styleImage = view.findViewById(R.id.imgStyles);
            styleLayout = view.findViewById(R.id.clStyles);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = ViewInflater.inflate2(parent, R.layout.row_edge_noti_styles, parent, false);
        return new NotiStylesAdapter.NotiStylesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotiStylesAdapter.NotiStylesViewHolder stylesViewHolder = (NotiStylesAdapter.NotiStylesViewHolder) holder;

        // Both branches set the background, so recycled holders never keep an old highlight.
        if (selectedPosition == position) {
            stylesViewHolder.styleLayout.setBackground(context.getResources().getDrawable(R.drawable.lottie_bg_selected));
        } else {
            stylesViewHolder.styleLayout.setBackground(null);
        }

        // AppCompatResources loads the drawable through AppCompat, which also handles vector
        // drawables on older Android versions.
        stylesViewHolder.styleImage.setBackground(AppCompatResources.getDrawable(context, styles[position]));
        // The listener goes on the whole row layout with this row's position.
        stylesViewHolder.styleLayout.setOnClickListener(new OptionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return styles.length;
    }

}
