/*
 * Shows eight fixed gradient swatches for choosing a color, outlining the selected one. Each row
 * builds a left-to-right three-color GradientDrawable from color resources chosen by position,
 * sizes and rounds it from dimension resources, and sets it as the swatch background. Clicks on
 * the swatch go to OptionClickListener with the row's position. The swatch count is fixed in
 * getItemCount, not taken from data.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;

import app.callbacks.GradientColorListener;
import app.logging.LogHelper;

public class GradientColorAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * -1 means no swatch is highlighted; the highlight only changes when the adapter is rebound.
     */
    public int selectedPosition = -1;
    public GradientColorListener listener;

    public GradientColorAdapter(Context context, GradientColorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static class GradientColorViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout gradientLayout;
        public ImageView gradientImage;

        public GradientColorViewHolder(View view) {
            super(view);
            gradientImage = view.findViewById(R.id.imgGradColor);
            gradientLayout = view.findViewById(R.id.clGradColor);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = ViewInflater.inflate2(parent, R.layout.row_always_on_border_color, parent, false);
        return new GradientColorAdapter.GradientColorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GradientColorAdapter.GradientColorViewHolder dateRowAdapter = (GradientColorAdapter.GradientColorViewHolder) holder;

        LogHelper.log("pos = ", position, "dateListSize");

        // The selected swatch gets the highlight; others get a black background, so recycled
        // holders lose any old highlight.
        if (selectedPosition == position) {
            dateRowAdapter.gradientLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_txt_date_selected));

        } else {
            dateRowAdapter.gradientLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_txt_date_black));
        }

        GradientDrawable gd = null;

        // Each of positions 0 to 7 maps to its own set of three colors, e.g. position 2 uses
        // t3c13, t3c23 and t3c33, from left to right.
        if (position == 0) {
            gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{context.getResources().getColor(R.color.t1c13), context.getResources().getColor(R.color.t1c23), context.getResources().getColor(R.color.t1c33)});

        } else if (position == 1) {
            gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{context.getResources().getColor(R.color.t2c13), context.getResources().getColor(R.color.t2c23), context.getResources().getColor(R.color.t2c33)});

        } else if (position == 2) {
            gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{context.getResources().getColor(R.color.t3c13), context.getResources().getColor(R.color.t3c23), context.getResources().getColor(R.color.t3c33)});

        } else if (position == 3) {
            gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{context.getResources().getColor(R.color.t4c13), context.getResources().getColor(R.color.t4c23), context.getResources().getColor(R.color.t4c33)});

        } else if (position == 4) {
            gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{context.getResources().getColor(R.color.t5c13), context.getResources().getColor(R.color.t5c23), context.getResources().getColor(R.color.t5c33)});

        } else if (position == 5) {
            gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{context.getResources().getColor(R.color.t6c13), context.getResources().getColor(R.color.t6c23), context.getResources().getColor(R.color.t6c33)});

        } else if (position == 6) {
            gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{context.getResources().getColor(R.color.t7c13), context.getResources().getColor(R.color.t7c23), context.getResources().getColor(R.color.t7c33)});

        } else if (position == 7) {
            gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{context.getResources().getColor(R.color.t8c13), context.getResources().getColor(R.color.t8c23), context.getResources().getColor(R.color.t8c33)});
        }
        // gd stays null only for positions outside 0 to 7, which getItemCount's fixed 8 does not
        // produce.
        if (gd != null) {
            // getDimension returns pixels as a float; the radius and size are cut to whole pixels.
            gd.setCornerRadius((int) context.getResources().getDimension(R.dimen.grad_color_radius));
            gd.setSize((int) context.getResources().getDimension(R.dimen.grad_color_width), (int) context.getResources().getDimension(R.dimen.grad_color_height));

            dateRowAdapter.gradientImage.setBackground(gd);

        }

        // The listener goes on the swatch image, not the row layout, so only taps on the swatch
        // count.
        dateRowAdapter.gradientImage.setOnClickListener(new OptionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Must match the number of position branches above, eight, so that every row gets a
        // gradient.
        return 8;
    }
}
