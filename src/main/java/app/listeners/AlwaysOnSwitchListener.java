/*
 * Switch listener for the always-on display screen that stores a toggle in the activity and then
 * applies it. Mode 0 drives the date and any other mode drives the notification. The flag is set
 * before the setter is called, which keeps the stored state and the shown views in step.
 */
package app.listeners;

import android.util.Log;
import android.widget.CompoundButton;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;

public final class AlwaysOnSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final EdgeAlwaysOnDisplayActivity activity;

    public AlwaysOnSwitchListener(EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity, int i) {
        this.mode = i;
        this.activity = edgeAlwaysOnDisplayActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.mode;
        EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity = this.activity;
        switch (i) {
            case 0:
                edgeAlwaysOnDisplayActivity.showDate = isChecked;
                edgeAlwaysOnDisplayActivity.setDateVisibility(isChecked);
                return;
            default:
                // Logs the clock type position under the notificationImg tag before the
                // notification toggle is applied.
                Log.d("notificationImg", "noti pos = " + edgeAlwaysOnDisplayActivity.clockTypePosition);
                edgeAlwaysOnDisplayActivity.showNotification = isChecked;
                edgeAlwaysOnDisplayActivity.setNotificationVisibility(isChecked);
                return;
        }
    }
}
