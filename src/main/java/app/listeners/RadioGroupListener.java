/*
 * Stores when edge notifications should show, based on the position of the checked button in the
 * activity's screen type group.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import com.dordavo.nightwallpaper.activities.EdgeNotificationActivity;

public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {

    public final EdgeNotificationActivity activity;

    public RadioGroupListener(EdgeNotificationActivity activity) {
        this.activity = activity;
    }

    /**
     * @param group the radio group that changed
     * @param checkedId button id that we want to
     *                  checked by the event
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        EdgeNotificationActivity edgeNotificationActivity = activity;
        // The index comes from the activity's screenTypeGroup, not the group argument. It counts
        // children in layout order, so reordering the buttons changes which value is saved.
        RadioGroup radioGroup = edgeNotificationActivity.screenTypeGroup;
        View radioButton = radioGroup.findViewById(checkedId);
        int  index = radioGroup.indexOfChild(radioButton);

        SharedPreferences.Editor editor;
        String showWhen;

        // Positions 0, 1 and 2 map to "on", "off" and "both". Any other index, such as -1 when the
        // id is not a child, returns without writing.
        switch (index) {
            case 0:
                editor = edgeNotificationActivity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit();
                showWhen = "on";
                break;
            case 1:
                editor = edgeNotificationActivity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit();
                showWhen = "off";
                break;
            case 2:
                editor = edgeNotificationActivity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit();
                showWhen = "both";
                break;
            default: return;
        }
        editor.putString("EDGE_NOTIFICATION_SHOW_WHEN", showWhen).apply();
    }
}
