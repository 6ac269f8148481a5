/*
 * Lists the given date strings as rows, one TextView each, and gives the row at selectedPosition a
 * highlighted background. Clicking a row passes the adapter and the row position to
 * OptionClickListener. The number of rows is the length of the dates array.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;

import app.callbacks.DateClickListener;
import app.logging.LogHelper;

public class DateRowAdapter extends RecyclerView.Adapter {
    public Context context;
    public int selectedPosition = -1;
    /**
     * Row texts in display order; position indexes it directly.
     */
    public final String[] dates;
    public final DateClickListener listener;

    public DateRowAdapter(Context context, String[] dates, DateClickListener listener) {
        this.dates = dates;
        this.listener = listener;
        this.context = context;
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout dateLayout;

        public TextView dateText;

        public DateViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.txtDate);
            dateLayout = view.findViewById(R.id.clDate);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = ViewInflater.inflate2(parent, R.layout.date_row, parent, false);
        return new DateViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DateRowAdapter.DateViewHolder dateRowAdapter = (DateRowAdapter.DateViewHolder) holder;

        // Logs the position of each row as it is bound.
        LogHelper.log("pos = ", position, "dateListSize");

        dateRowAdapter.dateText.setText(dates[position]);

        // Both branches set a background, so a recycled holder never keeps the highlight of the
        // row it showed before.
        if (selectedPosition == position) {
            dateRowAdapter.dateText.setBackground(context.getResources().getDrawable(R.drawable.bg_txt_date_selected));

        } else {
            dateRowAdapter.dateText.setBackground(context.getResources().getDrawable(R.drawable.bg_txt_date));
        }
        // Set on the whole row layout, not only on the text, so any tap in the row counts.
        dateRowAdapter.dateLayout.setOnClickListener(new OptionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return dates.length;
    }
}
