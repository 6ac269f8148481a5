/*
 * One class serves every notch option button, each instance carrying its own mode; onClick runs
 * the same three steps in every branch, and only the number passed to selectNotch differs.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dordavo.nightwallpaper.activities.HomeNewActivity;
import com.dordavo.nightwallpaper.activities.SelectNotchActivity;

/** Selects a notch by mode, then opens the home screen and closes the picker. */
public final class NotchSelectClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; values other than 0 and 1, negatives included, all fall into the default
     * branch.
     */
    public final int mode;
    public final SelectNotchActivity activity;

    /** mode 0 selects notch 1, mode 1 selects notch 3, any other mode selects notch 5. */
    public NotchSelectClickListener(SelectNotchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SelectNotchActivity picker = this.activity;
                // selectNotch runs before the new activity starts, so the choice is made before
                // the home screen opens.
                picker.selectNotch(1);
                SelectNotchActivity host = this.activity;
                host.startActivity(new Intent(host, HomeNewActivity.class));
                // finish follows startActivity, removing the picker from the back stack so Back
                // from the home screen does not return to it.
                this.activity.finish();
                break;
            }
            case 1: {
                SelectNotchActivity picker = this.activity;
                picker.selectNotch(3);
                SelectNotchActivity host = this.activity;
                host.startActivity(new Intent(host, HomeNewActivity.class));
                this.activity.finish();
                break;
            }
            default: {
                SelectNotchActivity picker = this.activity;
                picker.selectNotch(5);
                SelectNotchActivity host = this.activity;
                host.startActivity(new Intent(host, HomeNewActivity.class));
                this.activity.finish();
                break;
            }
        }
    }
}
