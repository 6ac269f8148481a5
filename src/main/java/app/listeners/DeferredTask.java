/*
 * Runnable whose constructor picks one of four deferred actions by argument type. It stores the
 * choice as a mode with an untyped target, which run casts back: measure the custom border
 * surface, let the splash screen move on, put an ad presenter into its loading state, or open the
 * always-on display service activity. Because the target is cast by mode, the mode and target set
 * in each constructor must stay paired. The Context overload also catches any activity that has no
 * more specific overload.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayServiceActivity;
import com.dordavo.nightwallpaper.activities.EditCustomBorderActivity;
import com.dordavo.nightwallpaper.activities.SplashActivity;
import picker.AdHolder;
import contract.AdPresenter;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredTask(SplashActivity splashActivity) {
        this.mode = 1;
        this.target = splashActivity;
    }

    public DeferredTask(Context context) {
        this.mode = 3;
        this.target = context;
    }

    public DeferredTask(AdHolder adHolder) {
        this.mode = 2;
        this.target = adHolder;
    }

    public DeferredTask(EditCustomBorderActivity editCustomBorderActivity) {
        this.mode = 0;
        this.target = editCustomBorderActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                EditCustomBorderActivity editCustomBorderActivity = (EditCustomBorderActivity) this.target;
                // getHeight and getWidth are 0 until the surface view has been laid out, so
                // running this earlier would store zeros in both preferences.
                editCustomBorderActivity.screenHeight = editCustomBorderActivity.surfaceView.getHeight();
                editCustomBorderActivity.screenWidth = editCustomBorderActivity.surfaceView.getWidth();
                editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.PREFS_NAME, 0).edit().putInt("PREF_BORDER_WIDTH", editCustomBorderActivity.screenWidth).apply();
                editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.PREFS_NAME, 0).edit().putInt("PREF_BORDER_HEIGHT", editCustomBorderActivity.screenHeight).apply();
                Log.d("wihi", "width = " + editCustomBorderActivity.screenWidth + "  height = " + editCustomBorderActivity.screenHeight);
                return;
            case 1:
                ((SplashActivity) this.target).navigateNext();
                return;
            // The holder's view field is cast to AdPresenter, so it must hold one when this runs.
            case 2:
                ((AdPresenter) ((AdHolder) this.target).view).setLoading(true);
                return;
            default:
                Context context = (Context) this.target;
                // These flags start the activity in a new task, which a non-activity context
                // needs. They also keep it out of recents and off the back stack, and clear any
                // activities above an existing instance.
                Intent intent = new Intent(context, EdgeAlwaysOnDisplayServiceActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                context.startActivity(intent);
                return;
        }
    }
}
