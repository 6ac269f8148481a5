/*
 * Handles the on/off switches of three screens; the constructor chooses kind and the owner that
 * onCheckedChanged casts back. For edge notifications, it asks for overlay and listener access
 * before storing the show flag. For the edge wallpaper, turning the switch off hides the disable
 * controls and clears the wallpaper. For settings, it starts or stops the service that draws over
 * other apps, checking the overlay permission first and stopping the clock and always-on services
 * if they are running.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.dordavo.nightwallpaper.activities.EdgeNotificationActivity;
import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;
import com.dordavo.nightwallpaper.activities.SettingsActivity;
import com.dordavo.nightwallpaper.service.ClockService;
import com.dordavo.nightwallpaper.service.AlwaysOnServiceOreoAbove;
import com.dordavo.nightwallpaper.service.DisplayOverOthersService;

import java.io.IOException;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed by the constructor to a value from 0 to 2, and decides how owner is cast in
     * onCheckedChanged.
     */
    public final int kind;

    public final Object owner;

    public SwitchListener(EdgeNotificationActivity owner) {
        //  EdgeNotificationActivity owner
        this.kind = 0;
        this.owner = owner;
    }

    public SwitchListener(EdgeWallpaperActivity owner) {
        //  EdgeWallpaperActivity owner
        this.kind = 1;
        this.owner = owner;
    }

    public SwitchListener(SettingsActivity owner) {
        //  SettingsActivity owner
        this.kind = 2;
        this.owner = owner;
    }

    /**
     * Handles the switch of the owner given to the constructor.
     * @param buttonView the switch that changed
     * @param isChecked the new checked state
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {

            // Turning on without listener access asks for the overlay permission first when it is
            // missing, then for listener access; the preference is written only once access is
            // granted.
            case 0/*EdgeNotificationActivity*/:
                final EdgeNotificationActivity edgeNotificationActivity = (EdgeNotificationActivity) owner;
                if (isChecked) {
                    boolean enabled = edgeNotificationActivity.isNotificationListenerEnabled();
                    if (!enabled) {
                        // The intent is built up front but used only when the overlay permission
                        // is already granted.
                        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        if (!Settings.canDrawOverlays(edgeNotificationActivity)) {
                            // The overlay result callback opens the listener settings next.
                            edgeNotificationActivity.overlayLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + edgeNotificationActivity.getPackageName())), null);
                            return;
                        }
                        edgeNotificationActivity.notificationLauncher.launch(intent, null);
                        return;
                    } else {
                        edgeNotificationActivity.getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).edit()
                                .putBoolean("EDGE_NOTIFICATION_SHOW", true).apply();
                        return;
                    }
                }

                // Turning off forces the switch unchecked and stores false. setChecked(false) on a
                // switch that is already unchecked does not call this listener again.
                edgeNotificationActivity.enableSwitch.setChecked(false);
                edgeNotificationActivity.getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).edit()
                        .putBoolean("EDGE_NOTIFICATION_SHOW", false).apply();
                return;

            case 1/*EdgeWallpaperActivity*/:
                EdgeWallpaperActivity edgeWallpaperActivity = (EdgeWallpaperActivity) owner;
                // Only turning off does any work; turning on returns without change.
                if (!isChecked) {
                    edgeWallpaperActivity.disableSwitch.setVisibility(View.GONE);
                    edgeWallpaperActivity.disableSwitch.setChecked(false);
                    edgeWallpaperActivity.disableWallpaperText.setVisibility(View.GONE);

                    try {
                        WallpaperManager wallpaperManager = WallpaperManager
                                .getInstance(edgeWallpaperActivity.getApplicationContext());
                        // clear() reverts to the system's built-in wallpaper. A failure is logged,
                        // and the switch stays in the state the user left it.
                        wallpaperManager.clear();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                        Log.d("wallpaperExcep", "escep = " + e);
                    }
                }
                return;

            case 2/*SettingsActivity owner*/:
                int sdkVersion = Build.VERSION.SDK_INT;
                final SettingsActivity settingsActivity = (SettingsActivity) owner;
                if (isChecked) {
                    // Below API 23 there is no runtime overlay grant, so the service starts at
                    // once on those versions.
                    if (sdkVersion < Build.VERSION_CODES.M
                            || Settings.canDrawOverlays(settingsActivity.getApplicationContext())) {

                        // The preference is written before the service starts, storing "preset" as
                        // the theme to display.
                        settingsActivity.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).edit()
                                .putString("THEME_TO_DISPLAY_OVER", "preset").apply();

                        // From API 26, a service started this way must be started with
                        // startForegroundService, which also requires it to call startForeground
                        // soon after.
                        if (sdkVersion >= Build.VERSION_CODES.O) {
                            settingsActivity.startForegroundService
                                    (new Intent(settingsActivity, DisplayOverOthersService.class));
                        } else {
                            settingsActivity.startService
                                    (new Intent(settingsActivity, DisplayOverOthersService.class));
                        }

                        // The clock and always-on services are stopped only if they are running,
                        // so the overlay service is the one left active.
                        if (settingsActivity.isServiceRunning(ClockService.class)) {
                            settingsActivity.stopService(
                                    new Intent(settingsActivity.appContext, ClockService.class));
                        }

                        if (settingsActivity.isServiceRunning(AlwaysOnServiceOreoAbove.class)) {
                            settingsActivity.stopService(
                                    new Intent(settingsActivity.appContext, AlwaysOnServiceOreoAbove.class));
                        }
                        return;
                    }

                    // Without the permission, the user is sent to this package's overlay settings,
                    // and nothing is started or stored here.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.fromParts("package", settingsActivity.getPackageName(), null));
                    settingsActivity.overlayPermissionLauncher.launch(intent, null);
                    return;
                } else {
                    // Unchecking stops the overlay service whether or not it is running.
                    settingsActivity.stopService(
                            new Intent(settingsActivity, DisplayOverOthersService.class)
                    );
                }
        }
    }
}
