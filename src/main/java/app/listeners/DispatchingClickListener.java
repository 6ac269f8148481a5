/*
 * Routes clicks from nine kinds of target through one View.OnClickListener. Each constructor
 * stores its argument in target and fixes an integer kind. onClick switches on kind, casts target
 * back to the type that constructor took, and runs that screen's action. Most branches just start
 * an activity or a settings intent. The custom-border branch instead advances a page counter, and
 * once it passes the last page it writes the whole custom theme into SharedPreferences and asks
 * the system to set the live wallpaper. Both fields are final, so a given instance runs the same
 * branch on every click.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.EdgeNotificationActivity;
import com.dordavo.nightwallpaper.activities.EdgeNotificationAppListActivity;
import com.dordavo.nightwallpaper.activities.EdgeNotificationContactListActivity;
import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;
import com.dordavo.nightwallpaper.activities.EditCustomBorderActivity;
import com.dordavo.nightwallpaper.activities.EditStyleAndEnableActivity;
import com.dordavo.nightwallpaper.activities.HomeActivity;
import com.dordavo.nightwallpaper.activities.HomeNewActivity;
import com.dordavo.nightwallpaper.activities.PrivacyActivity;
import com.dordavo.nightwallpaper.activities.SettingsActivity;
import com.dordavo.nightwallpaper.multiimagepicker.activities.ImagePickerActivity;
import com.dordavo.nightwallpaper.service.CustomLiveWallpaperService;
import com.google.gson.Gson;
import app.border.BackgroundFragment;
import helpers.BitmapLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs on {@code target}.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Branch selector, set only by the constructors to a value from 0 to 8. Kind 8 has no case
     * label and falls to the default branch. Each cast in onClick depends on kind matching the
     * type its constructor stored, so a mismatch would throw ClassCastException at click time.
     */
    public final int kind;
    /**
     * The object the action runs on. It is typed Object so one field can serve every constructor;
     * onClick casts it back per branch.
     */
    public final Object target;

    /**
     * Only case 0 reads the clicked view, using its id to pick a destination. Every other branch
     * acts on target alone, so one instance can be attached to any number of views.
     */
    @Override
    public final void onClick(View view) {
        // Each case returns right after its work, so no branch falls through into the next.
        switch (this.kind) {
            case 0: {
                EdgeNotificationActivity edgeNotificationActivity = (EdgeNotificationActivity) this.target;
                // Fails fast with NullPointerException when the activity is null, before any
                // Intent is built. Cases 4, 5 and 6 do the same.
                Objects.requireNonNull(edgeNotificationActivity);
                // The contact-filter row opens the contact list, the app-filter row the app list.
                edgeNotificationActivity.startActivity(new Intent(edgeNotificationActivity, view.getId() == R.id.clNotificationContactList ? EdgeNotificationContactListActivity.class : EdgeNotificationAppListActivity.class));
                return;
            }
            case 1: {
                // The activity reference is reached through the launcher holder rather than stored
                // directly.
                EdgeWallpaperActivity.SettingsLauncher settingsLauncher = (EdgeWallpaperActivity.SettingsLauncher) this.target;
                // With no context yet the click does nothing and shows no message, because the
                // package name needed for the settings URI would be unavailable.
                if (settingsLauncher.activity.context != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Uri.fromParts with the "package" scheme gives package:<this app's package
                    // name>, which points the app-details settings screen at this app.
                    intent.setData(Uri.fromParts("package", settingsLauncher.activity.context.getPackageName(), null));
                    // Launched through the activity's settingsLauncher with null options, not
                    // through startActivity.
                    settingsLauncher.activity.settingsLauncher.launch(intent, null);
                    return;
                }
                return;
            }
            case 2: {
                EditCustomBorderActivity editCustomBorderActivity = (EditCustomBorderActivity) this.target;
                // A notch shape must be chosen before any page move. Otherwise the counter is
                // untouched and the toast in the else branch is shown.
                if (editCustomBorderActivity.notchReceived) {
                    // The counter is raised before the range checks, so pages run from 0 to 6 and
                    // 7 means the user moved past the last page. Example: a click on page 1 makes
                    // it 2 and takes the interstitial path; a click on page 6 makes it 7 and takes
                    // the save path below.
                    editCustomBorderActivity.currentItem = editCustomBorderActivity.currentItem + 1;
                    if (editCustomBorderActivity.currentItem <= 6) {
                        // Entering page 2 or page 4 shows the interstitial first when
                        // interstitialAd is set. pendingLabel records that a page move is pending.
                        // With no interstitialAd the pager moves at once.
                        if (editCustomBorderActivity.currentItem == 2 || editCustomBorderActivity.currentItem == 4) {
                            if (editCustomBorderActivity.interstitialAd != null) {
                                editCustomBorderActivity.pendingLabel = "frag";
                                editCustomBorderActivity.interstitialAd.show(editCustomBorderActivity);
                            } else {
                                // No ad is loaded, so the pager moves straight to page 2 or 4 with
                                // smooth scrolling.
                                editCustomBorderActivity.viewPager.setCurrentItem(editCustomBorderActivity.currentItem, true);
                            }
                        } else {
                            // Pages 1, 3, 5 and 6 are entered with no ad check.
                            editCustomBorderActivity.viewPager.setCurrentItem(editCustomBorderActivity.currentItem, true);
                        }
                    }
                    // Past the last page: save the custom theme and apply it
                    if (editCustomBorderActivity.currentItem > 6) {
                        // The counter is pulled back to 6 so it stays a valid pager index. Another
                        // click on the last page repeats the whole save; the contains check below
                        // keeps the name list from growing.
                        editCustomBorderActivity.currentItem = 6;
                        StringBuilder sb = new StringBuilder();
                        sb.append("borderSize 1 = ");
                        sb.append(editCustomBorderActivity.borderSize);
                        Log.d("borderSize", sb.toString());
                        // Reads the stored JSON array of theme names from the Themes preferences
                        // file. StringListTypeToken supplies the generic list type, which a plain
                        // class literal cannot carry for Gson.
                        ArrayList<String> arrayList = new Gson().fromJson(editCustomBorderActivity.getApplicationContext().getSharedPreferences("Themes", 0).getString("Names", ""), new StringListTypeToken(editCustomBorderActivity).getType());
                        // A null result from Gson is replaced by an empty list, so the add below
                        // always has a list to work on.
                        if (arrayList == null) {
                            arrayList = new ArrayList<>();
                        }
                        // The current theme name is appended once; saving the same theme again
                        // leaves the list as it is.
                        if (!arrayList.contains(EditCustomBorderActivity.themeKey)) {
                            arrayList.add(EditCustomBorderActivity.themeKey);
                        }
                        // The whole list is serialised again and replaces the old Names value,
                        // rather than being appended to it.
                        String json = new Gson().toJson(arrayList);
                        SharedPreferences.Editor edit = editCustomBorderActivity.getApplicationContext().getSharedPreferences("Themes", 0).edit();
                        edit.putString("Names", json);
                        edit.apply();
                        // Every theme setting goes into a preferences file named by themeKey, one
                        // key per field. Each line opens its own editor and calls apply, so the
                        // writes are queued one by one rather than committed as a single batch.
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putBoolean("PREF_BORDER_NO_NOTCH", editCustomBorderActivity.noNotch).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putBoolean("PREF_BORDER_V_NOTCH", editCustomBorderActivity.vNotch).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putBoolean("PREF_BORDER_U_NOTCH", editCustomBorderActivity.uNotch).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putBoolean("PREF_BORDER_DISPLAY_HOLE", editCustomBorderActivity.displayHole).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putBoolean("PREF_BORDER_DISPLAY_NOTCH", editCustomBorderActivity.displayNotch).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putBoolean("PREF_BORDER_CIRCLE_HOLE", editCustomBorderActivity.circleHole).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putBoolean("PREF_BORDER_ROUND_HOLE", editCustomBorderActivity.roundHole).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putBoolean("PREF_BORDER_TOP_LEFT_ROUND", editCustomBorderActivity.topLeftRound).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putBoolean("PREF_BORDER_WI_HI_ROUND", editCustomBorderActivity.wiHiRound).apply();
                        // The screen size at save time is stored with the theme's notch and hole
                        // geometry.
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_WIDTH", editCustomBorderActivity.screenWidth).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_HEIGHT", editCustomBorderActivity.screenHeight).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putFloat("PREF_BORDER_SIZE", editCustomBorderActivity.borderSize).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putFloat("PREF_BORDER_COLOR_CYCLING_SPEED", editCustomBorderActivity.colorCyclingSpeed).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_TOP_RADIUS", editCustomBorderActivity.borderTopRadius).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_BOTTOM_RADIUS", editCustomBorderActivity.borderBottomRadius).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_SIZE_OFFSET", editCustomBorderActivity.borderSizeOffset).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_HEART", editCustomBorderActivity.borderSizeOffsetHeart).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_SIZE_OFFSET1", editCustomBorderActivity.borderSizeOffset1).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", editCustomBorderActivity.borderSizeOffsetUNotch).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_INFINITY_WIDTH", editCustomBorderActivity.infinityWidth).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_INFINITY_HEIGHT", editCustomBorderActivity.infinityHeight).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_INFINITY_TOP_RADIUS", editCustomBorderActivity.infinityTopRadius).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_INFINITY_V_WIDTH", editCustomBorderActivity.infinityVWidth).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_INFINITY_V_HEIGHT", editCustomBorderActivity.infinityVHeight).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_CIRCLE_HOLE_LEFT", editCustomBorderActivity.circleHoleLeft).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_CIRCLE_HOLE_TOP", editCustomBorderActivity.circleHoleTop).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", editCustomBorderActivity.circleHoleRadius).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_ROUND_HOLE_LEFT", editCustomBorderActivity.roundHoleLeft).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_ROUND_HOLE_TOP", editCustomBorderActivity.roundHoleTop).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_ROUND_HOLE_WIDTH", editCustomBorderActivity.roundHoleWidth).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_ROUND_HOLE_HEIGHT", editCustomBorderActivity.roundHoleHeight).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_NOTCH_WIDTH", editCustomBorderActivity.notchWidth).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_NOTCH_HEIGHT", editCustomBorderActivity.notchHeight).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putString("PREF_BORDER_TYPE", editCustomBorderActivity.borderType).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putString("PREF_BORDER_ANIMATION_STYLE", editCustomBorderActivity.animationStyle).apply();
                        // Thirty-two border colours are stored. They form eight consecutive sets
                        // of four, which the colour-set choice below indexes into.
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR1", editCustomBorderActivity.borderColor1).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR2", editCustomBorderActivity.borderColor2).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR3", editCustomBorderActivity.borderColor3).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR4", editCustomBorderActivity.borderColor4).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR5", editCustomBorderActivity.borderColor5).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR6", editCustomBorderActivity.borderColor6).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR7", editCustomBorderActivity.borderColor7).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR8", editCustomBorderActivity.borderColor8).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR9", editCustomBorderActivity.borderColor9).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR10", editCustomBorderActivity.borderColor10).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR11", editCustomBorderActivity.borderColor11).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR12", editCustomBorderActivity.borderColor12).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR13", editCustomBorderActivity.borderColor13).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR14", editCustomBorderActivity.borderColor14).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR15", editCustomBorderActivity.borderColor15).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR16", editCustomBorderActivity.borderColor16).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR17", editCustomBorderActivity.borderColor17).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR18", editCustomBorderActivity.borderColor18).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR19", editCustomBorderActivity.borderColor19).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR20", editCustomBorderActivity.borderColor20).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR21", editCustomBorderActivity.borderColor21).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR22", editCustomBorderActivity.borderColor22).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR23", editCustomBorderActivity.borderColor23).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR24", editCustomBorderActivity.borderColor24).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR25", editCustomBorderActivity.borderColor25).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR26", editCustomBorderActivity.borderColor26).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR27", editCustomBorderActivity.borderColor27).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR28", editCustomBorderActivity.borderColor28).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR29", editCustomBorderActivity.borderColor29).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR30", editCustomBorderActivity.borderColor30).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR31", editCustomBorderActivity.borderColor31).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BORDER_COLOR32", editCustomBorderActivity.borderColor32).apply();
                        // The keys here do not follow the field names: colorSetType is stored
                        // under PREF_BACKGROUND_ANIM_VAL, and animationIndex under
                        // PREF_BACKGROUND_DIGITAL_CLOCK_POS.
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BACKGROUND_ANIM_VAL", editCustomBorderActivity.colorSetType).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_BACKGROUND_DIGITAL_CLOCK_POS", editCustomBorderActivity.animationIndex).apply();
                        // The selected color set supplies the four display-over-other colors
                        if (editCustomBorderActivity.colorSetIndex == 1) {
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR1", editCustomBorderActivity.borderColor1).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR2", editCustomBorderActivity.borderColor2).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR3", editCustomBorderActivity.borderColor3).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR4", editCustomBorderActivity.borderColor4).apply();
                        } else if (editCustomBorderActivity.colorSetIndex == 2) {
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR1", editCustomBorderActivity.borderColor5).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR2", editCustomBorderActivity.borderColor6).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR3", editCustomBorderActivity.borderColor7).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR4", editCustomBorderActivity.borderColor8).apply();
                        } else if (editCustomBorderActivity.colorSetIndex == 3) {
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR1", editCustomBorderActivity.borderColor9).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR2", editCustomBorderActivity.borderColor10).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR3", editCustomBorderActivity.borderColor11).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR4", editCustomBorderActivity.borderColor12).apply();
                        } else if (editCustomBorderActivity.colorSetIndex == 4) {
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR1", editCustomBorderActivity.borderColor13).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR2", editCustomBorderActivity.borderColor14).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR3", editCustomBorderActivity.borderColor15).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR4", editCustomBorderActivity.borderColor16).apply();
                        } else if (editCustomBorderActivity.colorSetIndex == 5) {
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR1", editCustomBorderActivity.borderColor17).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR2", editCustomBorderActivity.borderColor18).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR3", editCustomBorderActivity.borderColor19).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR4", editCustomBorderActivity.borderColor20).apply();
                        } else if (editCustomBorderActivity.colorSetIndex == 6) {
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR1", editCustomBorderActivity.borderColor21).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR2", editCustomBorderActivity.borderColor22).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR3", editCustomBorderActivity.borderColor23).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR4", editCustomBorderActivity.borderColor24).apply();
                        } else if (editCustomBorderActivity.colorSetIndex == 7) {
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR1", editCustomBorderActivity.borderColor25).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR2", editCustomBorderActivity.borderColor26).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR3", editCustomBorderActivity.borderColor27).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR4", editCustomBorderActivity.borderColor28).apply();
                        } else if (editCustomBorderActivity.colorSetIndex == 8) {
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR1", editCustomBorderActivity.borderColor29).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR2", editCustomBorderActivity.borderColor30).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR3", editCustomBorderActivity.borderColor31).apply();
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_DISPLAY_OVER_OTHER_COLOR4", editCustomBorderActivity.borderColor32).apply();
                        }
                        // The wallpaper type and its value are stored as strings whatever kind of
                        // wallpaper was chosen.
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putString("PREF_WALLPAPER_TYPE", editCustomBorderActivity.wallpaperType).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putString("BACKGROUND_Drawable", editCustomBorderActivity.wallpaperValue).apply();
                        // With no image URI chosen, the key is not written, and any
                        // PREF_WALLPAPER_URI left earlier in this theme's file remains.
                        if (editCustomBorderActivity.wallpaperUri != null) {
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putString("PREF_WALLPAPER_URI", editCustomBorderActivity.wallpaperUri.toString()).apply();
                        }
                        try {
                            // Only a numeric wallpaperValue, such as a colour stored as a decimal
                            // int, is saved as PREF_WALLPAPER_COLOR. A non-numeric or null value
                            // throws NumberFormatException, which is printed and leaves the key
                            // unchanged. Saving then continues.
                            editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("PREF_WALLPAPER_COLOR", Integer.parseInt(editCustomBorderActivity.wallpaperValue)).apply();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // The colour-set index and colorCount are stored too, alongside the
                        // colours already copied.
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("CURRENT_COLOR_THEME", editCustomBorderActivity.colorSetIndex).apply();
                        editCustomBorderActivity.getSharedPreferences(EditCustomBorderActivity.themeKey, 0).edit().putInt("CURR_THEME_SIZE", editCustomBorderActivity.colorCount).apply();
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("theme name0 = ");
                        sb2.append(EditCustomBorderActivity.themeKey);
                        Log.d("currThemeName", sb2.toString());
                        // This marks the custom theme as the one to draw over other apps.
                        editCustomBorderActivity.getSharedPreferences("PREF_NAME", 0).edit().putString("THEME_TO_DISPLAY_OVER", "custom").apply();
                        // An active wallpaper is cleared first; a failure there is only logged.
                        if (BitmapLoader.isWallpaperActive(editCustomBorderActivity)) {
                            try {
                                WallpaperManager.getInstance(editCustomBorderActivity.getApplicationContext()).clear();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                                StringBuilder sb3 = new StringBuilder();
                                sb3.append("escep = ");
                                sb3.append(e2);
                                Log.d("wallpaperExcep", sb3.toString());
                            }
                        }
                        // Stores themeKey in the shared PREF_NAME file. This is the same string
                        // that names the theme's own preferences file.
                        editCustomBorderActivity.getSharedPreferences("PREF_NAME", 0).edit().putString("CUSTOM_THEME_NAME", EditCustomBorderActivity.themeKey).apply();
                        // CHANGE_LIVE_WALLPAPER with the component extra asks the system to show
                        // CustomLiveWallpaperService directly, instead of the full wallpaper list.
                        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(editCustomBorderActivity, CustomLiveWallpaperService.class));
                        try {
                            // When no activity on the device handles the intent, launch throws
                            // ActivityNotFoundException. It is caught and turned into a long
                            // toast, and all preferences above are already applied.
                            editCustomBorderActivity.wallpaperLauncher.launch(intent, null);
                        } catch (ActivityNotFoundException unused) {
                            Toast.makeText(editCustomBorderActivity, "error opening live wallpaper", 1).show();
                        }
                    }
                    // The style step rises by one per accepted click, up to 7, including the click
                    // that saves. Example: at 6 it becomes 7 and updateNavButtons(7) runs; later
                    // clicks leave it at 7.
                    if (editCustomBorderActivity.selectedStyle < 7) {
                        editCustomBorderActivity.selectedStyle = editCustomBorderActivity.selectedStyle + 1;
                        editCustomBorderActivity.updateNavButtons(editCustomBorderActivity.selectedStyle);
                    }
                } else {
                    // Uses the activity's context field, with duration 1 (Toast.LENGTH_LONG).
                    Toast.makeText(editCustomBorderActivity.context, "You have not selected any notch shape", 1).show();
                }
                // Runs after the branch above whether or not a notch was chosen. When the counter
                // is now 4 and read-storage is not granted (checkSelfPermission returns 0 only
                // when granted), both storage permissions are requested with request code 220, so
                // the activity's permission callback can tell this request apart.
                if (editCustomBorderActivity.currentItem == 4 && editCustomBorderActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    editCustomBorderActivity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 220);
                    return;
                }
                return;
            }
            case 3: {
                EditStyleAndEnableActivity editStyleAndEnableActivity = (EditStyleAndEnableActivity) this.target;
                // The check runs before the increment, so the speed stops at the bar's maximum 20
                // (the rotation divides by 21 - speed). Values below 0, or 20 and above, are left alone.
                if (editStyleAndEnableActivity.borderColorCyclingSpeed >= 0.0f && editStyleAndEnableActivity.borderColorCyclingSpeed < 20.0f) {
                    editStyleAndEnableActivity.borderColorCyclingSpeed = editStyleAndEnableActivity.borderColorCyclingSpeed + 1.0f;
                    // Moves the seek bar to the new speed so the bar and the field stay in step.
                    editStyleAndEnableActivity.seekbarAnimationSpeed.setProgress(editStyleAndEnableActivity.borderColorCyclingSpeed);
                }
                return;
            }
            case 4: {
                HomeActivity homeActivity = (HomeActivity) this.target;
                Objects.requireNonNull(homeActivity);
                // Starts the border editor with a theme extra of "new" for
                // EditCustomBorderActivity to read.
                Intent intent2 = new Intent(homeActivity, EditCustomBorderActivity.class);
                intent2.putExtra("theme", "new");
                homeActivity.startActivity(intent2);
                return;
            }
            case 5: {
                HomeNewActivity homeNewActivity = (HomeNewActivity) this.target;
                Objects.requireNonNull(homeNewActivity);
                // The Intent is built from the activity's context field, not from the activity
                // itself; the activity is still the one that starts it.
                homeNewActivity.startActivity(new Intent(homeNewActivity.context, SettingsActivity.class));
                return;
            }
            case 6: {
                PrivacyActivity privacyActivity = (PrivacyActivity) this.target;
                Objects.requireNonNull(privacyActivity);
                Uri parse2 = Uri.parse("https://privacy-policy.example/policy.html");
                // ACTION_VIEW with a web URI lets the system choose an app that can show the page.
                Intent intent3 = new Intent("android.intent.action.VIEW", parse2);
                privacyActivity.startActivity(intent3);
                return;
            }
            case 7: {
                BackgroundFragment backgroundFragment = (BackgroundFragment) this.target;
                // A previously chosen gallery image keeps imageSelected true; with no image the
                // flag is left as it was.
                if (backgroundFragment.selectedImageUri != null) {
                    backgroundFragment.imageSelected = true;
                }
                // Clears the pending gallery state and restores the gallery button's default
                // label, icon, colour and background, as when no image has been picked.
                backgroundFragment.galleryPending = false;
                backgroundFragment.colorLabel.setText(backgroundFragment.getResources().getString(R.string.colorWall));
                // Visibility 8 is View.GONE, so the colour preview takes no layout space.
                backgroundFragment.backColorImage.setVisibility(8);
                backgroundFragment.galleryPreview.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundFragment.getActivity(), R.drawable.ic_gallery));
                backgroundFragment.galleryLabel.setText(backgroundFragment.getResources().getString(R.string.open_gallery));
                backgroundFragment.galleryLabel.setTextColor(backgroundFragment.getResources().getColor(R.color.bottom_right_button));
                backgroundFragment.galleryButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundFragment.getActivity(), R.drawable.choose_gallery_layout_bg));
                // The badge is also hidden with View.GONE.
                backgroundFragment.galleryBadge.setVisibility(8);
                // selectedIndex is set before the two calls below, so updateWallSelection receives
                // the new value 2.
                backgroundFragment.selectedIndex = 2;
                backgroundFragment.updateAdapterVisibility(2);
                backgroundFragment.updateWallSelection(backgroundFragment.selectedIndex);
                // Tells the listener a drawable wallpaper named "zero" is now selected, so the
                // owner can update its stored wallpaper type and value.
                backgroundFragment.selectionListener.onWallpaperSelected("drawable", "zero");
                return;
            }
            default: {
                // Reached by kind 8, the only kind a constructor sets with no case label.
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
                // The URI scheme comes from the permission_package string resource, and the
                // scheme-specific part is this app's package name.
                Uri fromParts = Uri.fromParts(imagePickerActivity.getString(R.string.permission_package), imagePickerActivity.getPackageName(), null);
                Intent intent4 = new Intent();
                intent4.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // NO_HISTORY keeps the settings page off the back stack.
                intent4.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent4.setData(fromParts);
                // Request code 1000 lets the activity's onActivityResult recognise the return from
                // the settings page.
                imagePickerActivity.startActivityForResult(intent4, 1000);
            }
        }
    }

    /**
     * Kind 0: the edge-notification screen, whose filter rows open a contact or app list.
     */
    public DispatchingClickListener(EdgeNotificationActivity edgeNotificationActivity) {
        this.kind = 0;
        this.target = edgeNotificationActivity;
    }

    /**
     * Kind 1: the wallpaper screen's settings launcher, which opens this app's system settings
     * page.
     */
    public DispatchingClickListener(EdgeWallpaperActivity.SettingsLauncher settingsLauncher) {
        this.kind = 1;
        this.target = settingsLauncher;
    }

    /**
     * Kind 2: the custom-border editor's next/finish button.
     */
    public DispatchingClickListener(EditCustomBorderActivity editCustomBorderActivity) {
        this.kind = 2;
        this.target = editCustomBorderActivity;
    }

    /**
     * Kind 3: the style screen's button that steps up the colour-cycling speed.
     */
    public DispatchingClickListener(EditStyleAndEnableActivity editStyleAndEnableActivity) {
        this.kind = 3;
        this.target = editStyleAndEnableActivity;
    }

    /**
     * Kind 4: the home screen's button that starts a new custom theme.
     */
    public DispatchingClickListener(HomeActivity homeActivity) {
        this.kind = 4;
        this.target = homeActivity;
    }

    /**
     * Kind 5: the newer home screen's button that opens settings.
     */
    public DispatchingClickListener(HomeNewActivity homeNewActivity) {
        this.kind = 5;
        this.target = homeNewActivity;
    }

    /**
     * Kind 6: the privacy screen's button that opens the policy page.
     */
    public DispatchingClickListener(PrivacyActivity privacyActivity) {
        this.kind = 6;
        this.target = privacyActivity;
    }

    /**
     * Kind 8 is handled by the default branch, which opens this app's system settings page.
     */
    public DispatchingClickListener(ImagePickerActivity imagePickerActivity) {
        this.kind = 8;
        this.target = imagePickerActivity;
    }

    /**
     * Kind 7, even though this constructor comes after the kind-8 one. It resets the background
     * fragment to its default wallpaper.
     */
    public DispatchingClickListener(BackgroundFragment backgroundFragment) {
        this.kind = 7;
        this.target = backgroundFragment;
    }
}
