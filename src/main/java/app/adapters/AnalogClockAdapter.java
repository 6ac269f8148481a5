/*
 * Shows a list of analog clock faces, one per drawable id in times, each row also showing the
 * current date and battery level. A Handler started in the constructor runs TimeTicker about once
 * a second; each tick refreshes the shared fields dayName, dateText, hourText and batteryLevel.
 * onBindViewHolder only reads those fields, so a row shows fresh values only when it is bound
 * again, for example after setSelectedPosition calls notifyDataSetChanged. The ticker keeps
 * rescheduling itself until running is set to false.
 */
package app.adapters;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.utils.alwayson.AnalogClockView;

import java.util.Calendar;

import app.callbacks.AnalogClockListener;
import app.display.PreferenceStore;
import app.listeners.TextAppendHelper;
import app.listeners.TextBuilder;
import app.listeners.TextViewUpdater;
import app.logging.DebugLog;
import app.text.TextJoiner;

public class AnalogClockAdapter extends RecyclerView.Adapter {
    /**
     * Drawable resource ids for the clock dials; its length is the row count, and position indexes
     * it directly in onBindViewHolder.
     */
    public final int[] times;
    public final Context context;
    public int selectedPosition = -1;
    public final AnalogClockListener listener;
    public final Handler handler;

    public final Runnable tickRunnable;
    /**
     * Three-letter weekday set by TimeTicker, such as "Wed"; it stays null until the first tick
     * has run.
     */
    public String dayName;

    /**
     * Battery charge in percent, set on each tick from BatteryManager.
     */
    public int batteryLevel;
    public String hourText;
    public String dateText;
    public boolean running = true;
    /**
     * Ordered Sunday first, so Calendar.DAY_OF_WEEK minus one indexes it directly.
     */
    public String[] dayNames = {
            "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
    };
    /**
     * Indexed by Calendar.MONTH, which is zero-based, so 0 gives "January".
     */
    public String[] monthNames = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"
    };
    public int year, month, day;

    public AnalogClockAdapter(Context context, int[] times, AnalogClockListener listener) {
        // The no-argument Handler binds to the Looper of the constructing thread, so the adapter
        // must be built on a thread that has one, normally the main thread.
        handler = new Handler();
        tickRunnable = new TimeTicker();
        this.times = times;
        this.context = context;
        this.listener = listener;
        // post is asynchronous, so the first tick runs only after the constructor returns and the
        // looper reaches it.
        handler.post(tickRunnable);
    }

    public static class AnalogClockViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout rowLayout;
        public AnalogClockView clockView;
        public TextView dateText, batteryText;
        public ImageView selectorImage;

        public AnalogClockViewHolder(View view) {
            super(view);
            clockView = view.findViewById(R.id.analogClock1);
            dateText = view.findViewById(R.id.txtDate1);
            batteryText = view.findViewById(R.id.txtBattery1);
            ImageView batteryImage = view.findViewById(R.id.imgBattery1);
            selectorImage = view.findViewById(R.id.imageSelector);
            rowLayout = view.findViewById(R.id.clAnalogRow);
        }
    }

    /**
     * Rebinds every row so the old selection loses its marker and the new one gains it; -1 leaves
     * no row marked.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = ViewInflater.inflate2(parent, R.layout.row_edge_always_on_analog, parent, false);
        return new AnalogClockViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnalogClockAdapter.AnalogClockViewHolder analogClockViewHolder = (AnalogClockAdapter.AnalogClockViewHolder) holder;
        if (selectedPosition == position) {
            analogClockViewHolder.selectorImage.setVisibility(View.VISIBLE);
        } else {
            analogClockViewHolder.selectorImage.setVisibility(View.GONE);
        }

        // Combines the weekday, a comma and the stored date text into the row's date TextView
        // through the helper.
        TextViewUpdater.appendAndShow(new StringBuilder().append(dayName).append(","), dateText, analogClockViewHolder.dateText);

        // Writes the battery level followed by "%" into the row, e.g. 85 becomes "85%".
        TextAppendHelper.appendIntAndSetText(new StringBuilder(), batteryLevel, "%", analogClockViewHolder.batteryText);
        analogClockViewHolder.rowLayout.setOnClickListener(new OptionClickListener(this, position));

        AnalogClockView clockView = analogClockViewHolder.clockView;
        // The dial for this row comes from times; the hands always use the same three drawables.
        int faceRes = times[position];
        new PreferenceStore(clockView.context);
        clockView.dialDrawable = ContextCompat.getDrawable(clockView.context, faceRes);
        clockView.hourHandDrawable = ContextCompat.getDrawable(clockView.context, R.drawable.flat_hour_hand);
        clockView.minuteHandDrawable = ContextCompat.getDrawable(clockView.context, R.drawable.flat_minute_hand);
        clockView.secondHandDrawable = ContextCompat.getDrawable(clockView.context, R.drawable.sec_needle);
    }

    @Override
    public int getItemCount() {
        return times.length;
    }

    /**
     * Runs on the handler's thread. Each run reads the clock and battery into the adapter fields,
     * then schedules the next run.
     */
    public class TimeTicker implements Runnable {
        @Override
        public void run() {
            Calendar calendar = Calendar.getInstance();
            // Calendar.HOUR gives 0 to 11, so noon and midnight yield "00", which the check below
            // turns into "12".
            hourText = formatTwoDigits(calendar.get(Calendar.HOUR));
            formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY));
            formatTwoDigits(calendar.get(Calendar.MINUTE));
            formatTwoDigits(calendar.get(Calendar.SECOND));
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Wednesday is 4 and gives dayNames[3], cut
            // to "Wed".
            dayName = dayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1].substring(0, 3);
            dateText = TextJoiner.join(TextBuilder.buildText(day, " "), monthNames[month], " ", year);

            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // BATTERY_PROPERTY_CAPACITY returns the remaining charge as an integer percentage.
            batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            DebugLog.log(new StringBuilder("hour"), hourText, "hourTime");
            if (hourText.equals("00")) {
                hourText = "12";
            }

            // Removing pending callbacks first keeps only one queued tick, even if run was also
            // posted elsewhere.
            handler.removeCallbacks(tickRunnable);
            if (running) {
                // When running is false, this run is the last; setting it back to true does not
                // restart the loop.
                handler.postDelayed(tickRunnable, 1000);
            }

        }
    }

    /**
     * Pads values below 10 with a leading zero, e.g. 7 becomes "07" while 12 stays "12".
     */
    public String formatTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        }

        return String.valueOf(value);
    }
}
