/*
 * Dialog button handler that restarts the always-on display's image rotation by scheduling its
 * task after the current transition delay, then closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;

public class ClockDelayClickListener implements DialogInterface.OnClickListener{
    public final EdgeAlwaysOnDisplayActivity activity;
    public ClockDelayClickListener(EdgeAlwaysOnDisplayActivity EdgeAlwaysOnDisplayActivity) {
        activity=EdgeAlwaysOnDisplayActivity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Seconds become milliseconds here, so a delay of 5 posts the task 5000 ms later.
        activity.imageHandler.postDelayed(activity.imageRotationTask, activity.imageTransitionSeconds * 1000);
        dialogInterface.dismiss();

    }
}
