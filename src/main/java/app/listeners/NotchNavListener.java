/*
 * Click listener on the notch selection screen. Each mode passes its own value to selectNotch: 2
 * for mode 0, 4 for mode 1 and 6 for any other mode. It then opens the home screen and finishes
 * the selection activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dordavo.nightwallpaper.activities.HomeNewActivity;
import com.dordavo.nightwallpaper.activities.SelectNotchActivity;

public final class NotchNavListener implements View.OnClickListener {
    public final int mode;
    public final SelectNotchActivity activity;

    public NotchNavListener(SelectNotchActivity selectNotchActivity, int i) {
        this.mode = i;
        this.activity = selectNotchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        SelectNotchActivity selectNotchActivity = this.activity;
        switch (i) {
            case 0:
                // Calling finish after startActivity drops the selection screen from the back
                // stack, so pressing back from home does not return to it.
                selectNotchActivity.selectNotch(2);
                selectNotchActivity.startActivity(new Intent(selectNotchActivity, HomeNewActivity.class));
                selectNotchActivity.finish();
                return;
            case 1:
                selectNotchActivity.selectNotch(4);
                selectNotchActivity.startActivity(new Intent(selectNotchActivity, HomeNewActivity.class));
                selectNotchActivity.finish();
                return;
            default:
                selectNotchActivity.selectNotch(6);
                selectNotchActivity.startActivity(new Intent(selectNotchActivity, HomeNewActivity.class));
                selectNotchActivity.finish();
                return;
        }
    }
}
