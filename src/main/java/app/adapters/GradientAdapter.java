/*
 * Shows circular two-color gradient swatches, one for each index of the parallel startColors and
 * endColors arrays, and draws a ring around the swatch at selectedPosition. Each bind builds a new
 * GradientDrawable from the color pair at that position. It then gives the card an
 * OptionClickListener that carries the position.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;

import callbacks.GradientPicker;

public class GradientAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Must be at least as long as startColors. The item count comes from startColors' length, and
     * each bind indexes both arrays with the same position.
     */
    public final int[] endColors;
    public final GradientPicker listener;
    /**
     * -1 matches no position, so no ring is shown until this field is set to a valid index.
     */
    public int selectedPosition = -1;
    public final int[] startColors;

    public static class GradientViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final CardView card;
        public final ConstraintLayout layout;

        public GradientViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imgGardient);
            this.card = (CardView) view.findViewById(R.id.cvDigital1);
            this.layout = (ConstraintLayout) view.findViewById(R.id.clStroke);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GradientViewHolder gradientViewHolder = (GradientViewHolder) holder;
        // For example, position 2 draws startColors[2] on the left, blending into endColors[2] on
        // the right.
        GradientDrawable dr = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{this.startColors[position], this.endColors[position]});
        dr.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        dr.setShape(GradientDrawable.OVAL);
        dr.setGradientRadius(140.0f);
        dr.setGradientCenter(0.0f, 0.45f);
        // only the selected gradient gets the highlight ring
        if (this.selectedPosition == position) {
            gradientViewHolder.layout.setBackground(this.context.getResources().getDrawable(R.drawable.color_circle_bg));
        } else {
            // Cleared explicitly so that a recycled holder that was selected earlier does not keep
            // its ring.
            gradientViewHolder.layout.setBackground(null);
        }
        gradientViewHolder.image.setBackground(dr);
        // A new listener is made on every bind, so it always carries the position this holder
        // currently shows.
        gradientViewHolder.card.setOnClickListener(new OptionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GradientViewHolder(ViewInflater.inflate2(parent, R.layout.image_gradient_row, parent, false));
    }

    public GradientAdapter(Context context, int[] startColors, int[] endColors, GradientPicker listener) {
        this.startColors = startColors;
        this.endColors = endColors;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.startColors.length;
    }
}
