/*
 * Performs one of two delayed actions, chosen by which service type the constructor received. Kind
 * 0 marks the screen as shown and starts the always-on activity. Kind 1 asks the service to
 * decide, but only if the screen is still off when the runnable fires.
 */
package tasks;

import android.content.Context;
import android.content.Intent;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayServiceActivity;
import com.dordavo.nightwallpaper.service.AlwaysOnServiceBelowOreo;
import com.dordavo.nightwallpaper.service.AlwaysOnServiceOreoAbove;

/**
 * Kind 0 (below Oreo): marks the screen as shown and opens the always-on screen. Kind 1 (Oreo and
 * above): after the lock-after timeout, if the screen is still off, the service decides whether
 * to show it.
 */
public final class DelayedOverlayLaunch implements Runnable {
    /**
     * kind is fixed by the constructor overload used: 0 for the service below Oreo and 1 for Oreo
     * and above.
     */
    public final int kind;
    /**
     * The service is stored as Object and cast back according to kind, so kind and the service's
     * real type always match.
     */
    public final Object service;
    public final Context context;

    public DelayedOverlayLaunch(AlwaysOnServiceBelowOreo service, Context context) {
        this.kind = 0;
        this.service = service;
        this.context = context;
    }

    public DelayedOverlayLaunch(AlwaysOnServiceOreoAbove service, Context context) {
        this.kind = 1;
        this.service = service;
        this.context = context;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((AlwaysOnServiceBelowOreo) service).chargeSettings.setScreenStatus(true);
            Intent intent = new Intent(context, EdgeAlwaysOnDisplayServiceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // NEW_TASK is required to start an activity from a context that is not an activity,
            // such as a service. CLEAR_TOP brings back an existing instance instead of stacking
            // another one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            AlwaysOnServiceOreoAbove oreoService = (AlwaysOnServiceOreoAbove) service;
            // The screen state is read when the runnable fires, so a screen turned on during the
            // delay skips the show.
            if (!oreoService.isScreenOn) {
                oreoService.checkChargingAndShow(context);
            }
        }
    }
}
