/*
 * Checkbox listener for the always-on display screen. Its mode decides which setting a toggle
 * drives: mode 0 shows or hides the border and its adjust text, and any other mode drives the
 * battery. It writes the activity's flags directly and then calls the activity's own setters, so
 * the activity's views must exist before a toggle fires.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;

public final class AlwaysOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final EdgeAlwaysOnDisplayActivity activity;

    public AlwaysOnCheckListener(EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity, int i) {
        this.mode = i;
        this.activity = edgeAlwaysOnDisplayActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.mode;
        EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity = this.activity;
        switch (i) {
            case 0:
                // Visibility 0 is VISIBLE and 8 is GONE, so the adjust text takes no layout space
                // while the border is off.
                if (isChecked) {
                    edgeAlwaysOnDisplayActivity.showBorder = true;
                    edgeAlwaysOnDisplayActivity.adjustBorderText.setVisibility(0);
                    return;
                } else {
                    edgeAlwaysOnDisplayActivity.showBorder = false;
                    edgeAlwaysOnDisplayActivity.adjustBorderText.setVisibility(8);
                    return;
                }
            default:
                edgeAlwaysOnDisplayActivity.showBattery = isChecked;
                edgeAlwaysOnDisplayActivity.setBatteryVisibility(isChecked);
                return;
        }
    }
}
