/*
 * Handles checked-state changes for three screens through one listener; the constructor used fixes
 * kind, and the switch picks the behaviour. For the privacy screen it records acceptance and
 * enables or greys out the accept button. For the wallpaper-saved screen it starts or stops the
 * overlay service, asking for overlay permission first. For settings it opens the system
 * live-wallpaper picker or clears the current wallpaper.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.PrivacyActivity;
import com.dordavo.nightwallpaper.activities.SaveWallpaperSuccessActivity;
import com.dordavo.nightwallpaper.activities.SettingsActivity;
import com.dordavo.nightwallpaper.service.ClockService;
import com.dordavo.nightwallpaper.service.AlwaysOnServiceOreoAbove;
import com.dordavo.nightwallpaper.service.DisplayOverOthersService;
import com.dordavo.nightwallpaper.service.LiveWallpaperService;

import java.io.IOException;

import helpers.BitmapLoader;

public final class ToggleActionListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The kind is 0 for privacy, 1 for wallpaper saved and 2 for settings. target is cast back to
     * the matching activity type in onCheckedChanged, so the pair always comes from the same
     * constructor.
     */
    public final int kind;
    public final Object target;

    public ToggleActionListener(PrivacyActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ToggleActionListener(SaveWallpaperSuccessActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public ToggleActionListener(SettingsActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                PrivacyActivity activity = (PrivacyActivity) this.target;
                if (isChecked) {
                    activity.privacyAccepted = true;
                    activity.acceptButton.setBackground(activity.getResources().getDrawable(R.drawable.privacy_btn_bg));
                    activity.acceptButton.setTextColor(activity.getResources().getColor(R.color.white));
                    activity.acceptButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.ic_baseline_arrow_forward_ios_24), null);
                } else {
                    activity.privacyAccepted = false;
                    activity.acceptButton.setBackground(activity.getResources().getDrawable(R.drawable.privacy_btn_bg_disabled));
                    activity.acceptButton.setTextColor(activity.getResources().getColor(R.color.white_disbaled));
                    activity.acceptButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.ic_baseline_arrow_forward_ios_24_disbaled), null);
                }
                // Runs for both states, after the end drawable has been swapped.
                activity.acceptButton.setCompoundDrawablePadding((int) activity.getResources().getDimension(R.dimen.drawable_paddingg));
                return;
            case 1:
                SaveWallpaperSuccessActivity activity2 = (SaveWallpaperSuccessActivity) this.target;
                Intent intent = null;
                if (isChecked) {
                    int i = Build.VERSION.SDK_INT;
                    // Ask for the overlay permission first when it is missing
                    if (i >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity2.getApplicationContext())) {
                        Intent intent2 = new Intent();
                        intent2.setAction("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                        intent2.setData(Uri.fromParts("package", activity2.getPackageName(), null));
                        activity2.startActivityForResult(intent2, 11);
                        return;
                    }
                    // Any message other than "preset" is stored as "custom".
                    if (activity2.message.equals("preset")) {
                        activity2.getSharedPreferences("PREF_NAME", 0).edit().putString("THEME_TO_DISPLAY_OVER", "preset").apply();
                    } else {
                        activity2.getSharedPreferences("PREF_NAME", 0).edit().putString("THEME_TO_DISPLAY_OVER", "custom").apply();
                    }
                    // From Android 8.0 (O), a service started this way must be started with
                    // startForegroundService.
                    if (i >= Build.VERSION_CODES.O) {
                        activity2.startForegroundService(new Intent(activity2, DisplayOverOthersService.class));
                    } else {
                        activity2.startService(new Intent(activity2, DisplayOverOthersService.class));
                    }
                    // Stop any running always-on service
                    if (activity2.isServiceRunning(ClockService.class)) {
                        activity2.stopService(new Intent(activity2.context, ClockService.class));
                    }
                    // When the Oreo-and-above service is not running, there is nothing more to
                    // stop; otherwise its intent falls through to the shared stopService call
                    // below.
                    if (!activity2.isServiceRunning(AlwaysOnServiceOreoAbove.class)) {
                        return;
                    }
                    intent = new Intent(activity2.context, AlwaysOnServiceOreoAbove.class);
                } else {
                    intent = new Intent(activity2, DisplayOverOthersService.class);
                }
                // Every path that reaches here has assigned intent: the always-on service when
                // checked, the overlay service when unchecked.
                activity2.stopService(intent);
                return;
            default:
                SettingsActivity activity3 = (SettingsActivity) this.target;
                if (isChecked) {
                    // Asks the system live-wallpaper picker to preselect this app's
                    // LiveWallpaperService; the launch goes through the activity's
                    // wallpaperPermissionLauncher with no options.
                    Intent intent3 = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent3.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(activity3, LiveWallpaperService.class));
                    try {
                        activity3.wallpaperPermissionLauncher.launch(intent3, null);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // Toast length 1 is Toast.LENGTH_LONG; the switch is left checked even
                        // though no picker opened.
                        Toast.makeText(activity3, "error opening live wallpaper", 1).show();
                        return;
                    }
                }
                else if(BitmapLoader.isWallpaperActive(activity3)) {
                    // Clearing happens only when BitmapLoader.isWallpaperActive reports true.
                    // clear() restores the system default wallpaper, and an IOException is only
                    // logged, so the switch still ends unchecked.
                    try {
                        WallpaperManager.getInstance(activity3.getApplicationContext()).clear();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        Log.d("wallpaperExcep", "escep = " + e2);
                    }
                }
                return;
        }
    }
}
