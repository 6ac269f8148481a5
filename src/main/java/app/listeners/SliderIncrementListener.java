package app.listeners;

import android.view.View;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;

/**
 * Click listener for the always-on display screen.
 */
public final class SliderIncrementListener implements View.OnClickListener {
    /**
     * 0 goes back, 1 selects digital style 1 at position 0, and 2 selects digital style 3 at
     * position 2. Any other id adds one second.
     */
    public final int actionId;

    public final EdgeAlwaysOnDisplayActivity activity;

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                activity.onBackPressed();
                break;

            case 1:
                // Both other clock lists are reset so no analog or custom entry stays selected
                // alongside the digital style.
                activity.analogClockSelected = false;
                activity.customClockSelected = false;
                activity.clockStyle = 1;
                activity.applyClockStyle(1);
                activity.analogClockAdapter.setSelectedPosition(-1);
                activity.customClockAdapter.setSelectedPosition(-1);
                activity.updateClockPreview(1);
                activity.updateClockStyleButtons(1);
                activity.selectedClockStyle = 1;
                activity.clockType = "Digital";
                activity.clockPosition = 0;
                break;

            case 2:
                activity.analogClockSelected = false;
                activity.customClockSelected = false;
                activity.clockStyle = 3;
                activity.applyClockStyle(3);
                activity.analogClockAdapter.setSelectedPosition(-1);
                activity.customClockAdapter.setSelectedPosition(-1);
                activity.updateClockPreview(3);
                activity.updateClockStyleButtons(3);
                activity.selectedClockStyle = 3;
                activity.clockType = "Digital";
                activity.clockPosition = 2;
                break;

            default:
                // Increase the duration by one second.
                int seconds = activity.durationSeconds;
                // A negative duration is left unchanged. Otherwise 5 becomes 6 and the label reads
                // "6 sec".
                if (seconds >= 0) {
                    activity.durationSeconds = seconds + 1;
                    activity.durationText.setText(activity.durationSeconds + " sec");
                }
        }
    }

    public SliderIncrementListener(EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity, int i) {
        actionId = i;
        activity = edgeAlwaysOnDisplayActivity;
    }
}
