/*
 * Dialog button handler that saves the chosen image transition seconds to
 * APP_ALWAYS_ON_SHARED_PREFS, reschedules the image rotation task after that many seconds and
 * closes the dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;

public class TransitionTimeClickListener implements DialogInterface.OnClickListener {
     public final EdgeAlwaysOnDisplayActivity activity;
     public TransitionTimeClickListener(EdgeAlwaysOnDisplayActivity SettingsActivity) {
          activity=SettingsActivity;
     }
     @Override
     public void onClick(DialogInterface dialogInterface, int i) {
          activity.getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE)
                  .edit()
                  .putInt("CLOCK_IMAGE_TRANSITION_TIME", activity.imageTransitionSeconds)
                  .apply();
          // The saved value is also the delay, converted to milliseconds, so 10 seconds posts the
          // task 10000 ms later.
          activity.imageHandler.postDelayed(activity.imageRotationTask, activity.imageTransitionSeconds * 1000);
          dialogInterface.dismiss();

     }
}
