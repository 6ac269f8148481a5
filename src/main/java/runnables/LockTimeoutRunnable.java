/*
 * Runs when a delay has passed while the screen is still off, handing the decision to show the
 * always-on screen to the service below Oreo.
 */
package runnables;

import android.content.Context;

import com.dordavo.nightwallpaper.service.AlwaysOnServiceBelowOreo;

/**
 * Runs once the lock-after timeout has passed: if the screen is still off, the service decides
 * whether to show the always-on screen.
 */
public final class LockTimeoutRunnable implements Runnable {
    public final AlwaysOnServiceBelowOreo service;
    public final Context context;

    public LockTimeoutRunnable(AlwaysOnServiceBelowOreo service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void run() {
        // isScreenOn is read when the runnable fires, not when it was posted, so a screen turned
        // back on during the wait skips the show.
        if (!service.isScreenOn) {
            service.checkChargingAndShow(context);
        }
    }
}
