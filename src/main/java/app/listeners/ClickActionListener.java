/*
 * Turns a single View click into one of eleven screen-specific actions, picked by the kind value
 * that each overloaded constructor pairs with its target. onClick casts target back to the type
 * its constructor took, then reads and writes that screen's fields directly, so the listener
 * shares state with the screen it serves. The actions include launching activities, stepping
 * bounded index counters, opening color-picker dialogs wired to OK and cancel handlers, and
 * showing an interstitial ad instead of navigating when one is loaded. Other actions reload a
 * saved theme preview and build an image-transition dialog.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.content.res.AppCompatResources;
import com.bumptech.glide.request.RequestOptions;

import app.adapters.LottieAdapter;
import app.border.BackgroundFragment;
import app.border.ColorChangeListener;
import app.border.ColorPickListener;
import app.border.DialogDismissListener;
import app.colorpicker.builder.ColorPickerDialogBuilder;
import app.colorpicker.builder.ColorPickerOkListener;
import helpers.AdConfigStore;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;
import com.dordavo.nightwallpaper.activities.EdgeNotificationActivity;
import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;
import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;
import com.dordavo.nightwallpaper.activities.EditCustomBorderActivity;
import com.dordavo.nightwallpaper.activities.EditStyleAndEnableActivity;
import com.dordavo.nightwallpaper.activities.HomeActivity;
import com.dordavo.nightwallpaper.activities.HomeNewActivity;
import com.dordavo.nightwallpaper.activities.MyWorkActivity;
import com.dordavo.nightwallpaper.activities.PrivacyActivity;
import com.dordavo.nightwallpaper.activities.SaveWallpaperSuccessActivity;
import com.dordavo.nightwallpaper.activities.SettingsActivity;
import com.dordavo.nightwallpaper.intro.IntroActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class ClickActionListener implements View.OnClickListener {
    // The screen or adapter whose click action this listener runs, chosen by kind
    public final Object target;
    /**
     * Selects the onClick branch, from 0 to 10. Kind and target are only ever set together by a
     * constructor, so each cast in onClick matches the object actually stored.
     */
    public final int kind;

    @Override
    public final void onClick(View v) {
        // Every branch ends in return, so exactly one action runs per click.
        switch (this.kind) {
            case 0:
                EdgeNotificationActivity notificationActivity = (EdgeNotificationActivity) this.target;
                notificationActivity.startActivity(new Intent(notificationActivity, EdgeNotificationStylesActivity.class));
                return;
            case 1:
                EdgeNotificationStylesActivity stylesActivity = (EdgeNotificationStylesActivity) this.target;
                // Removes any pending auxRunnable before the dialog opens;
                // NotificationStylesSeekBarListener posts the same runnable again after
                // notificationTimeMs when a drag ends.
                stylesActivity.auxHandler.removeCallbacks(stylesActivity.auxRunnable);
                Context context = stylesActivity.context;
                ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(context);
                builder.dialogBuilder.setTitle("Choose color");
                // Starts the picker on the style's current color2; the OK handler passes the pick
                // to NotificationColorPickListener with mode 1.
                builder.setInitialColor(stylesActivity.color2);
                builder.setPickerType(1);
                builder.pickerView.setDensity(12);
                builder.pickerView.colorChangeListeners.add(EmptyColorChangeListener.INSTANCE);
                NotificationColorPickListener colorPickListener = new NotificationColorPickListener(stylesActivity, 1);
                // The OK handler is given both the builder and the pick listener, so it can hand
                // the chosen color on; cancel uses the shared NoOpDialogClickListener instance.
                builder.dialogBuilder.setPositiveButton("ok", new ColorPickerOkListener(builder, colorPickListener));
                builder.dialogBuilder.setNegativeButton("cancel", NoOpDialogClickListener.instance);
                builder.build().show();
                return;
            case 2:
                EdgeWallpaperActivity wallpaperActivity = (EdgeWallpaperActivity) this.target;
                int index = wallpaperActivity.themeIndex;
                // Forward arrow: the theme index stops at 15, so a click at 15 or above does
                // nothing.
                if (index < 15) {
                    wallpaperActivity.themeIndex = index + 1;
                    wallpaperActivity.updateNavArrows(wallpaperActivity.themeIndex);
                    wallpaperActivity.applyTheme(wallpaperActivity.themeIndex);
                    // buildDots gets the new index minus one: from themeIndex 3 a click sets 4,
                    // updates the arrows and theme for 4, and rebuilds the dots with 3.
                    wallpaperActivity.buildDots(wallpaperActivity.themeIndex - 1);
                    return;
                }
                return;
            case 3:
                EditCustomBorderActivity borderActivity = (EditCustomBorderActivity) this.target;
                int current = borderActivity.currentItem;
                // Back step: currentItem stops at 0. Landing on page 2 or 4 while an interstitial
                // is loaded records pendingLabel "frag" and shows the ad instead of moving the
                // pager here; any other page, or no ad, scrolls the pager smoothly.
                if (current > 0) {
                    borderActivity.currentItem = current - 1;
                    int item = borderActivity.currentItem;
                    if (item == 2 || item == 4) {
                        if (borderActivity.interstitialAd != null) {
                            borderActivity.pendingLabel = "frag";
                            borderActivity.interstitialAd.show(borderActivity);
                        } else {
                            borderActivity.viewPager.setCurrentItem(item, true);
                        }
                    } else {
                        borderActivity.viewPager.setCurrentItem(item, true);
                    }
                }
                // Independent of the pager step, the same click also lowers selectedStyle, which
                // stops at 1; for example 3 becomes 2 and the nav buttons are refreshed for 2.
                int style = borderActivity.selectedStyle;
                if (style > 1) {
                    borderActivity.selectedStyle = style - 1;
                    borderActivity.updateNavButtons(borderActivity.selectedStyle);
                    return;
                }
                return;
            case 4:
                EditStyleAndEnableActivity styleActivity = (EditStyleAndEnableActivity) this.target;
                float speed = styleActivity.borderColorCyclingSpeed;
                // The check runs before the decrement, so the speed stops at the bar's minimum 10;
                // after that, further clicks are ignored.
                if (speed > 10.0f && speed <= 20.0f) {
                    styleActivity.borderColorCyclingSpeed = speed - 1.0f;
                    styleActivity.seekbarAnimationSpeed.setProgress(styleActivity.borderColorCyclingSpeed);
                    return;
                }
                return;
            case 5:
                HomeActivity homeActivity = (HomeActivity) this.target;
                homeActivity.startActivity(new Intent(homeActivity, SettingsActivity.class));
                return;
            case 6:
                MyWorkActivity myWorkActivity = (MyWorkActivity) this.target;
                int themeIndex = myWorkActivity.currentThemeIndex;
                // Forward step through the saved themes: the index stops at themeCount - 1, so
                // with 4 themes index 3 is the last one reached.
                if (themeIndex < myWorkActivity.themeCount - 1) {
                    myWorkActivity.currentThemeIndex = themeIndex + 1;
                    String themeName = myWorkActivity.themeNames.get(myWorkActivity.currentThemeIndex);
                    // Theme and border settings for the name at the new index are loaded first,
                    // then the border shader, path and clock visibility are refreshed.
                    myWorkActivity.loadThemeSettings(themeName);
                    String borderThemeName = myWorkActivity.themeNames.get(myWorkActivity.currentThemeIndex);
                    myWorkActivity.loadBorderSettings(borderThemeName);
                    myWorkActivity.buildBorderShader();
                    myWorkActivity.buildBorderPath();
                    myWorkActivity.setDigitalClockVisibility(myWorkActivity.digitalClockPosition);
                    // Only the "image" branch and the granted "zero" branch leave drawable set and
                    // reach setBackground at the end; every other branch sets the background
                    // itself or returns without changing it.
                    Drawable drawable = null;
                    if (myWorkActivity.wallpaperType.equals("image")) {
                        Uri parsedUri = Uri.parse(myWorkActivity.drawableName);
                        myWorkActivity.wallpaperUri = parsedUri;
                        if (parsedUri == null) {
                            return;
                        }
                        // An image URI that cannot be opened falls back to ic_star_24; the old
                        // background is cleared here and replaced with drawable at the end.
                        try {
                            ContentResolver contentResolver = myWorkActivity.getContentResolver();
                            InputStream inputStream = contentResolver.openInputStream(myWorkActivity.wallpaperUri);
                            drawable = Drawable.createFromStream(inputStream, myWorkActivity.wallpaperUri.toString());
                        } catch (FileNotFoundException notFound) {
                            drawable = AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.ic_star_24);
                        }
                        myWorkActivity.surfaceView.setBackground(null);
                    } else if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("zero")) {
                        // Below API 23 the "zero" wallpaper leaves the preview unchanged.
                        // Otherwise, a granted READ_EXTERNAL_STORAGE (result 0,
                        // PERMISSION_GRANTED) shows the system wallpaper drawable, and a denied
                        // one paints black.
                        if (Build.VERSION.SDK_INT < 23) {
                            return;
                        }
                        if (myWorkActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
                            drawable = WallpaperManager.getInstance(myWorkActivity.context).getDrawable();
                        } else {
                            myWorkActivity.surfaceView.setBackgroundColor(myWorkActivity.getResources().getColor(R.color.black));
                            return;
                        }
                    } else if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("one")) {
                        // Drawable names "one" to "six" map to wall1 to wall6.
                        myWorkActivity.surfaceView.setBackground(AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.wall1));
                        return;
                    } else if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("two")) {
                        myWorkActivity.surfaceView.setBackground(AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.wall2));
                        return;
                    } else if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("three")) {
                        myWorkActivity.surfaceView.setBackground(AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.wall3));
                        return;
                    } else if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("four")) {
                        myWorkActivity.surfaceView.setBackground(AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.wall4));
                        return;
                    } else if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("five")) {
                        myWorkActivity.surfaceView.setBackground(AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.wall5));
                        return;
                    } else if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("six")) {
                        myWorkActivity.surfaceView.setBackground(AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.wall6));
                        return;
                    } else if (myWorkActivity.wallpaperType.equals("colors") && myWorkActivity.drawableName.equals("black")) {
                        myWorkActivity.surfaceView.setBackgroundColor(myWorkActivity.getResources().getColor(R.color.black));
                        return;
                    } else if (myWorkActivity.wallpaperType.equals("color")) {
                        // drawableName holds the color as a decimal int string, for example
                        // "-16777216" for opaque black; a non-numeric value makes Integer.parseInt
                        // throw NumberFormatException.
                        myWorkActivity.surfaceView.setBackgroundColor(Integer.parseInt(myWorkActivity.drawableName));
                        return;
                    } else if (myWorkActivity.wallpaperType.equals("Anim") && myWorkActivity.animIndex == 0) {
                        // animIndex 0, 1 and 2 load heart2.gif, heart3.gif and heart4.gif from the
                        // external Download folder through Glide. The gif is sized to width by
                        // height and shown in downloadImage; a missing file leaves the preview as
                        // it was.
                        File gifFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart2.gif");
                        if (!gifFile.exists()) {
                            return;
                        }
                        com.bumptech.glide.Glide.with(myWorkActivity.context).asGif().load(gifFile).apply(new RequestOptions().override(myWorkActivity.width, myWorkActivity.height)).into(myWorkActivity.downloadImage);
                        return;
                    } else if (myWorkActivity.wallpaperType.equals("Anim") && myWorkActivity.animIndex == 1) {
                        File gifFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart3.gif");
                        if (!gifFile.exists()) {
                            return;
                        }
                        com.bumptech.glide.Glide.with(myWorkActivity.context).asGif().load(gifFile).apply(new RequestOptions().override(myWorkActivity.width, myWorkActivity.height)).into(myWorkActivity.downloadImage);
                        return;
                    } else if (myWorkActivity.wallpaperType.equals("Anim") && myWorkActivity.animIndex == 2) {
                        File gifFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart4.gif");
                        if (!gifFile.exists()) {
                            return;
                        }
                        com.bumptech.glide.Glide.with(myWorkActivity.context).asGif().load(gifFile).apply(new RequestOptions().override(myWorkActivity.width, myWorkActivity.height)).into(myWorkActivity.downloadImage);
                        return;
                    } else {
                        return;
                    }
                    myWorkActivity.surfaceView.setBackground(drawable);
                    return;
                }
                return;
            case 7:
                PrivacyActivity privacyActivity = (PrivacyActivity) this.target;
                if (privacyActivity.privacyAccepted) {
                    AdConfigStore.getInstance();
                    // is_demo_shown is read from the same preferences file right after
                    // is_privacy_shown is written. If it is false (also the default), the intro
                    // opens with the "splash" extra; if true, HomeNewActivity opens directly.
                    SharedPreferences.Editor edit = privacyActivity.context.getSharedPreferences("remote_config_preferences", 0).edit();
                    edit.putBoolean("is_privacy_shown", true);
                    edit.apply();
                    AdConfigStore.getInstance();
                    if (!privacyActivity.context.getSharedPreferences("remote_config_preferences", 0).getBoolean("is_demo_shown", false)) {
                        privacyActivity.startActivity(new Intent(privacyActivity.context, IntroActivity.class).putExtra("splash", "splash"));
                        return;
                    } else {
                        privacyActivity.startActivity(new Intent(privacyActivity.context, HomeNewActivity.class));
                        return;
                    }
                } else {
                    // Without acceptance, only a long toast is shown and nothing is stored.
                    Toast.makeText(privacyActivity.context, "Please accept Privacy Policy first.", 1).show();
                    return;
                }
            case 8:
                SaveWallpaperSuccessActivity successActivity = (SaveWallpaperSuccessActivity) this.target;
                // With an interstitial loaded, this click only shows the ad; navigateHome runs
                // directly only when none is loaded.
                if (successActivity.interstitialAd != null) {
                    successActivity.interstitialAd.show(successActivity);
                    return;
                } else {
                    successActivity.navigateHome();
                    return;
                }
            case 9:
                LottieAdapter adapter = (LottieAdapter) this.target;
                // -1 clears the selected position before the list redraws.
                adapter.selectedPosition = -1;
                // refreshes the whole list
                adapter.notifyDataSetChanged();
                // A GONE (8) play icon opens the gallery path. With storage permission granted,
                // the picker starts with 123 and 10; otherwise permission is requested under code
                // 345. Gallery mode is set to true in both cases.
                if (adapter.imageHolder.playImage.getVisibility() == 8) {
                    EdgeAlwaysOnDisplayActivity alwaysOnActivity = (EdgeAlwaysOnDisplayActivity) adapter.listener;
                    Log.d("uriVal", "No uri = ");
                    if (androidx.core.content.ContextCompat.checkSelfPermission(alwaysOnActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        alwaysOnActivity.launchImagePicker(alwaysOnActivity, 123, 10);
                    } else {
                        androidx.core.app.ActivityCompat.requestPermissions(alwaysOnActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 345);
                    }
                    ((EdgeAlwaysOnDisplayActivity) adapter.listener).setGalleryMode(true);
                } else {
                    // Otherwise a dialog edits the image transition time, starting from
                    // imageTransitionSeconds (5 shows "5 sec"); any pending imageRotationTask is
                    // removed before it is shown.
                    EdgeAlwaysOnDisplayActivity dialogActivity = (EdgeAlwaysOnDisplayActivity) adapter.listener;
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(dialogActivity.context, R.style.MyAlertDialogTheme);
                    View dialogView = LayoutInflater.from(dialogActivity).inflate(R.layout.dialog_edit_image_slider, (ViewGroup) null, false);
                    // Sets the custom dialog view; the dialog is not cancelable.
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setCancelable(false);
                    ConstraintLayout llLaunchTime = (ConstraintLayout) dialogView.findViewById(R.id.llChooseFromGallery);
                    ImageView imgDecTime = (ImageView) dialogView.findViewById(R.id.imgDecTime);
                    ImageView imgIncTime = (ImageView) dialogView.findViewById(R.id.imgIncTime);
                    // The text view is stored on the activity rather than kept locally, so it
                    // stays reachable after this method returns.
                    dialogActivity.countdownText = (TextView) dialogView.findViewById(R.id.txtSetTimeVal);
                    TextView textView = dialogActivity.countdownText;
                    textView.setText(dialogActivity.imageTransitionSeconds + " sec");
                    dialogActivity.imageHandler.removeCallbacks(dialogActivity.imageRotationTask);
                    dialogActivity.getWindow().setSoftInputMode(5);
                    TransitionTimeClickListener transitionTimeClickListener = new TransitionTimeClickListener(dialogActivity);
                    dialogBuilder.setPositiveButton("Apply", transitionTimeClickListener);
                    ClockDelayClickListener clockDelayClickListener = new ClockDelayClickListener(dialogActivity);
                    CharSequence text = dialogActivity.getText(android.R.string.cancel);
                    dialogBuilder.setNegativeButton(text, clockDelayClickListener);
                    // The gallery row and the decrement button share AlwaysOnClickListener with
                    // modes 4 and 5. The increment and decrement buttons each also get their own
                    // long-click and touch listeners.
                    llLaunchTime.setOnClickListener(new AlwaysOnClickListener(dialogActivity, 4));
                    imgIncTime.setOnClickListener(new SliderIncrementListener(dialogActivity, 3));
                    imgIncTime.setOnLongClickListener(new AlwaysOnLongClickListener(dialogActivity));
                    imgIncTime.setOnTouchListener(new SwitchTouchListener(dialogActivity));
                    imgDecTime.setOnClickListener(new AlwaysOnClickListener(dialogActivity, 5));
                    imgDecTime.setOnLongClickListener(new LongPressListener(dialogActivity));
                    imgDecTime.setOnTouchListener(new AlwaysOnTouchListener(dialogActivity));
                    // The dialog is kept in alertDialog on the activity before it is shown.
                    dialogActivity.alertDialog = dialogBuilder.create();
                    dialogActivity.alertDialog.show();
                }
                return;
            default:
                BackgroundFragment fragment = (BackgroundFragment) this.target;
                // A chosen gallery image sets imageSelected, whichever branch follows.
                if (fragment.selectedImageUri != null) {
                    fragment.imageSelected = true;
                }
                // While galleryPending is false, a click switches to color mode. The gallery
                // button returns to ic_gallery, open_gallery text and its default background, and
                // the badge goes GONE. The selection becomes index 1, and the listener gets
                // "colors" with savedWallColor as a string, for example "-16777216".
                // galleryPending is set true and the color image made VISIBLE, so the next click
                // takes the else branch.
                if (!fragment.galleryPending) {
                    fragment.galleryPreview.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(fragment.getActivity(), R.drawable.ic_gallery));
                    fragment.galleryLabel.setText(fragment.getResources().getString(R.string.open_gallery));
                    fragment.galleryLabel.setTextColor(fragment.getResources().getColor(R.color.bottom_right_button));
                    fragment.galleryButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(fragment.getActivity(), R.drawable.choose_gallery_layout_bg));
                    fragment.galleryBadge.setVisibility(8);
                    fragment.selectedIndex = 1;
                    fragment.updateAdapterVisibility(1);
                    fragment.updateWallSelection(fragment.selectedIndex);
                    fragment.selectionListener.onWallpaperSelected("colors", String.valueOf(fragment.savedWallColor));
                    fragment.galleryPending = true;
                    fragment.backColorImage.setVisibility(0);
                    fragment.colorLabel.setText(fragment.getResources().getString(R.string.changeColor));
                } else {
                    // Once galleryPending is true, a click opens the picker at savedWallColor.
                    // ColorChangeListener is registered for changes, ColorPickListener receives
                    // the OK result, and DialogDismissListener handles cancel.
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    ColorPickerDialogBuilder colorPickerDialogBuilder = new ColorPickerDialogBuilder(activity);
                    colorPickerDialogBuilder.dialogBuilder.setTitle("Choose color");
                    colorPickerDialogBuilder.setInitialColor(fragment.savedWallColor);
                    colorPickerDialogBuilder.setPickerType(1);
                    colorPickerDialogBuilder.pickerView.setDensity(12);
                    colorPickerDialogBuilder.pickerView.colorChangeListeners.add(new ColorChangeListener(fragment));
                    ColorPickListener pickListener = new ColorPickListener(fragment);
                    colorPickerDialogBuilder.dialogBuilder.setPositiveButton("ok", new ColorPickerOkListener(colorPickerDialogBuilder, pickListener));
                    DialogDismissListener dismissListener = new DialogDismissListener(fragment);
                    colorPickerDialogBuilder.dialogBuilder.setNegativeButton("cancel", dismissListener);
                    colorPickerDialogBuilder.build().show();
                }
                return;
        }
    }

    public ClickActionListener(EdgeNotificationActivity edgeNotificationActivity) {
        this.kind = 0;
        this.target = edgeNotificationActivity;
    }

    public ClickActionListener(EdgeNotificationStylesActivity edgeNotificationStylesActivity) {
        this.kind = 1;
        this.target = edgeNotificationStylesActivity;
    }

    public ClickActionListener(EdgeWallpaperActivity edgeWallpaperActivity) {
        this.kind = 2;
        this.target = edgeWallpaperActivity;
    }

    public ClickActionListener(EditCustomBorderActivity editCustomBorderActivity) {
        this.kind = 3;
        this.target = editCustomBorderActivity;
    }

    public ClickActionListener(EditStyleAndEnableActivity editStyleAndEnableActivity) {
        this.kind = 4;
        this.target = editStyleAndEnableActivity;
    }

    public ClickActionListener(HomeActivity homeActivity) {
        this.kind = 5;
        this.target = homeActivity;
    }

    public ClickActionListener(MyWorkActivity myWorkActivity) {
        this.kind = 6;
        this.target = myWorkActivity;
    }

    public ClickActionListener(PrivacyActivity privacyActivity) {
        this.kind = 7;
        this.target = privacyActivity;
    }

    public ClickActionListener(SaveWallpaperSuccessActivity saveWallpaperSuccessActivity) {
        this.kind = 8;
        this.target = saveWallpaperSuccessActivity;
    }

    public ClickActionListener(LottieAdapter lottieAdapter) {
        this.kind = 9;
        this.target = lottieAdapter;
    }

    public ClickActionListener(BackgroundFragment backgroundFragment) {
        // Kind 10 has no case label; onClick reaches it through default.
        this.kind = 10;
        this.target = backgroundFragment;
    }
}
