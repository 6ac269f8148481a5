/*
 * Runnable with two behaviours, chosen by which constructor built it. Variant 0 ends the
 * notification preview on the edge styles activity by clearing isDrawing and hiding both Lottie
 * views. Variant 1 deactivates a ProgressController.
 */
package app.listeners;

import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;

import progress.ProgressController;

public final class DelayedHideRunnable implements Runnable {
   /**
    * Set to 0 for the styles activity and 1 for a ProgressController; run casts target according
    * to it.
    */
   public final int variant;
   public final Object target;

   public DelayedHideRunnable(EdgeNotificationStylesActivity edgeNotificationStylesActivity) {
      variant = 0;
      target = edgeNotificationStylesActivity;
   }

   @Override
   public final void run() {
      switch (variant) {
         case 0:
            EdgeNotificationStylesActivity edgeNotificationStylesActivity = (EdgeNotificationStylesActivity) target;
            edgeNotificationStylesActivity.isDrawing = false;
            // 8 is View.GONE, so the hidden animations also give up their layout space.
            edgeNotificationStylesActivity.lottieNotification.setVisibility(8);
            edgeNotificationStylesActivity.lottieNotification1.setVisibility(8);
            return;
         default:
            ProgressController progressController = (ProgressController) target;
            Object lockValue = ProgressController.lock;
            progressController.setActive(false);
            return;
      }
   }

   public DelayedHideRunnable(ProgressController progressController) {
      variant = 1;
      target = progressController;
   }
}
