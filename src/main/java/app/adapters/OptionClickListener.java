/*
 * Handles clicks on list rows for seven kinds of adapter and applies the chosen option to the
 * screen that owns each list. Each constructor stores the adapter, the row position and a fixed
 * type code. onClick switches on that code, casts the adapter back and casts its listener to a
 * concrete activity or fragment. It then changes that owner's fields, views, shaders and saved
 * preferences, and finally refreshes the previously selected row and the new one. Every branch
 * except the notification-styles one first ignores position -1 and clicks on the row that is
 * already selected.
 */
package app.adapters;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;
import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;
import com.dordavo.nightwallpaper.activities.EditBorderActivity;

import app.border.BackgroundFragment;
import app.callbacks.BackgroundCallbacks;
import callbacks.GradientPicker;
import app.callbacks.LottieListener;

import java.io.File;
import java.util.Objects;

/**
 * One instance is bound to one row. Because pos is final, onClick always acts on the index passed
 * at construction, even if the row has moved since.
 */
public final class OptionClickListener implements View.OnClickListener {
    // Which kind of adapter this listener was created for; selects the branch in onClick.
    public final int type;
    /**
     * Held as Object and cast back in onClick according to type. The constructor that was called
     * guarantees the cast matches, since each one sets its own code.
     */
    public final Object adapter;
    /**
     * Adapter position of the clicked row. Every branch except type 4 treats -1 as no valid row
     * and returns without doing anything.
     */
    public final int pos;

    /**
     * Code 0: the date-format list. onClick stores the position as the activity's dateFormat.
     */
    public OptionClickListener(DateRowAdapter adapter, int pos) {
        this.type = 0;
        this.adapter = adapter;
        this.pos = pos;
    }

    /**
     * Code 1: the analog clock list. Choosing a row turns off Lottie mode and shows one of four
     * clock faces.
     */
    public OptionClickListener(AnalogClockAdapter adapter, int pos) {
        this.type = 1;
        this.adapter = adapter;
        this.pos = pos;
    }

    /**
     * Code 2: preset border colours for EditBorderActivity, saved to preferences and turned into a
     * shader.
     */
    public OptionClickListener(GradientColorAdapter adapter, int pos) {
        this.type = 2;
        this.adapter = adapter;
        this.pos = pos;
    }

    /**
     * Code 3: background animations owned by a BackgroundFragment, which may start a download.
     */
    public OptionClickListener(BackgroundAnimationAdapter adapter, int pos) {
        this.type = 3;
        this.adapter = adapter;
        this.pos = pos;
    }

    /**
     * Code 4: notification themes. This branch has no null or same-position guard, so reselecting
     * the current theme reloads it and restarts its timers.
     */
    public OptionClickListener(NotiStylesAdapter adapter, int pos) {
        this.type = 4;
        this.adapter = adapter;
        this.pos = pos;
    }

    /**
     * Code 5: Lottie animations shown as the always-on-display clock.
     */
    public OptionClickListener(LottieAdapter adapter, int pos) {
        this.type = 5;
        this.adapter = adapter;
        this.pos = pos;
    }

    /**
     * Code 6: gradients for clock text and icons. It is handled by the default branch, so any code
     * outside 0 to 5 is treated as a GradientAdapter.
     */
    public OptionClickListener(GradientAdapter adapter, int pos) {
        this.type = 6;
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public final void onClick(View view) {
        // Each case reads adapter and pos once and ends in its own return, so no case falls
        // through to the next.
        switch (this.type) {
            case 0:
                DateRowAdapter adp = (DateRowAdapter) this.adapter;
                int itemPos = this.pos;
                // Fails with NullPointerException straight away on a null adapter, before
                // selectedPosition is read.
                Objects.requireNonNull(adp);
                // A click on the already selected row is ignored. This keeps the two
                // notifyItemChanged calls below from refreshing the same row twice for nothing.
                if (itemPos == -1 || itemPos == adp.selectedPosition) return;
                ((EdgeAlwaysOnDisplayActivity) adp.listener).dateFormat = itemPos;
                // The old row is notified before selectedPosition changes, so it rebinds as
                // unselected. The new row is notified after the change, so it rebinds as selected.
                // With the order reversed, the same row would be refreshed twice and the old one
                // would stay highlighted.
                adp.notifyItemChanged(adp.selectedPosition);
                adp.selectedPosition = itemPos;
                adp.notifyItemChanged(adp.selectedPosition);
                return;
            case 1:
                AnalogClockAdapter analogClockAdapter = (AnalogClockAdapter) this.adapter;
                int itemPos2 = this.pos;
                Objects.requireNonNull(analogClockAdapter);
                // Same guard as the date list: -1 and the current row are ignored.
                if (itemPos2 == -1 || itemPos2 == analogClockAdapter.selectedPosition) return;
                // The adapter's listener must be an EdgeAlwaysOnDisplayActivity. Any other owner
                // throws ClassCastException here.
                EdgeAlwaysOnDisplayActivity mainActivity = (EdgeAlwaysOnDisplayActivity) analogClockAdapter.listener;
                // analogMode and lottieMode are set as a pair, so after this click only the analog
                // mode flag is on.
                mainActivity.analogMode = true;
                mainActivity.lottieMode = false;
                // Clearing the animation list's selection to -1 happens before the new index is
                // applied further down, so no animation stays highlighted while the previews are
                // rebuilt.
                mainActivity.lottieAdapter.setSelectedPosition(-1);
                // Both refreshes use the activity's current selectedStyle, which this branch
                // leaves unchanged.
                mainActivity.updateImageSelectors(mainActivity.selectedStyle);
                mainActivity.updateCardBackgrounds(mainActivity.selectedStyle);
                // The panel state is set through the setter and also written straight to the
                // field. Removing the pending imageRotationTask afterwards keeps an earlier scheduled
                // callback from changing the panel again.
                mainActivity.showStyleLayouts(5);
                mainActivity.styleSection = 5;
                mainActivity.imageHandler.removeCallbacks(mainActivity.imageRotationTask);
                // A second cast of the same listener. It refers to the same activity object as
                // mainActivity.
                EdgeAlwaysOnDisplayActivity mainActivity2 = (EdgeAlwaysOnDisplayActivity) analogClockAdapter.listener;
                // Positions 0–3 each show exactly one of the four clock layouts, hide the other
                // three, and re-anchor date1View to the visible one. Any other position leaves
                // the layouts and selectedIndex unchanged but still updates styleName and the
                // selection.
                if (itemPos2 == 0) {
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE. The hidden faces therefore
                    // take no layout space, and the visible one is the only anchor left for the
                    // date.
                    mainActivity2.analogClock1.setVisibility(0);
                    mainActivity2.analogClock2.setVisibility(8);
                    mainActivity2.analogClock3.setVisibility(8);
                    mainActivity2.analogClock4.setVisibility(8);
                    // date1View is constrained start-to-start, end-to-end and top-to-bottom of the
                    // visible face. Its bottom constraint is cleared with -1, ConstraintLayout's
                    // UNSET, so it sits centred just below that clock. requestLayout makes the
                    // changed params take effect.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mainActivity2.date1View.getLayoutParams();
                    layoutParams.startToStart = mainActivity2.analogClock1.getId();
                    layoutParams.endToEnd = mainActivity2.analogClock1.getId();
                    layoutParams.topToBottom = mainActivity2.analogClock1.getId();
                    layoutParams.bottomToBottom = -1;
                    mainActivity2.date1View.requestLayout();
                    // clockTypePosition records which face is showing, 0 to 3, matching the row
                    // position.
                    mainActivity2.clockTypePosition = 0;
                } else {
                    if (itemPos2 == 1) {
                        mainActivity2.analogClock1.setVisibility(8);
                        mainActivity2.analogClock2.setVisibility(0);
                        mainActivity2.analogClock3.setVisibility(8);
                        mainActivity2.analogClock4.setVisibility(8);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mainActivity2.date1View.getLayoutParams();
                        layoutParams.startToStart = mainActivity2.analogClock2.getId();
                        layoutParams.endToEnd = mainActivity2.analogClock2.getId();
                        layoutParams.topToBottom = mainActivity2.analogClock2.getId();
                        layoutParams.bottomToBottom = -1;
                        mainActivity2.date1View.requestLayout();
                        mainActivity2.clockTypePosition = 1;
                    } else if (itemPos2 == 2) {
                        mainActivity2.analogClock1.setVisibility(8);
                        mainActivity2.analogClock2.setVisibility(8);
                        mainActivity2.analogClock3.setVisibility(0);
                        mainActivity2.analogClock4.setVisibility(8);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mainActivity2.date1View.getLayoutParams();
                        layoutParams.startToStart = mainActivity2.analogClock3.getId();
                        layoutParams.endToEnd = mainActivity2.analogClock3.getId();
                        layoutParams.topToBottom = mainActivity2.analogClock3.getId();
                        layoutParams.bottomToBottom = -1;
                        mainActivity2.date1View.requestLayout();
                        mainActivity2.clockTypePosition = 2;
                    } else if (itemPos2 == 3) {
                        mainActivity2.analogClock1.setVisibility(8);
                        mainActivity2.analogClock2.setVisibility(8);
                        mainActivity2.analogClock3.setVisibility(8);
                        mainActivity2.analogClock4.setVisibility(0);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mainActivity2.date1View.getLayoutParams();
                        layoutParams.startToStart = mainActivity2.analogClock4.getId();
                        layoutParams.endToEnd = mainActivity2.analogClock4.getId();
                        layoutParams.topToBottom = mainActivity2.analogClock4.getId();
                        layoutParams.bottomToBottom = -1;
                        mainActivity2.date1View.requestLayout();
                        mainActivity2.clockTypePosition = 3;
                    }
                    // Runs for every position except 0, including positions above 3 for which no
                    // face or date anchor was changed.
                    mainActivity2.clockType = "Analog";
                    analogClockAdapter.notifyItemChanged(analogClockAdapter.selectedPosition);
                    analogClockAdapter.selectedPosition = itemPos2;
                    analogClockAdapter.notifyItemChanged(analogClockAdapter.selectedPosition);
                    return;
                }
                // Reached only for position 0. It repeats the closing steps of the else branch:
                // mark the clock as Analog and move the selection.
                mainActivity2.clockType = "Analog";
                analogClockAdapter.notifyItemChanged(analogClockAdapter.selectedPosition);
                analogClockAdapter.selectedPosition = itemPos2;
                analogClockAdapter.notifyItemChanged(analogClockAdapter.selectedPosition);
                return;
            case 2:
                GradientColorAdapter gradientColorAdapter = (GradientColorAdapter) this.adapter;
                int itemPos3 = this.pos;
                Objects.requireNonNull(gradientColorAdapter);
                // Same guard: -1 and the current row are ignored.
                if (itemPos3 == -1 || itemPos3 == gradientColorAdapter.selectedPosition) return;
                // The adapter's listener must be an EditBorderActivity.
                EditBorderActivity editBorderActivity = (EditBorderActivity) gradientColorAdapter.listener;
                // The labelled block lets an unknown position break out before the third colour is
                // read. Control then goes straight to saving, with all three colours unchanged.
                presetColors:
                {
                    Resources resources;
                    int i;
                    // Each of presets 0 to 7 sets the first two colours directly. For the third it
                    // stores the Resources and a colour id, which the single assignment at the end
                    // of the block reads. For example, position 3 takes the t4 trio.
                    if (itemPos3 == 0) {
                        editBorderActivity.borderColor1 = editBorderActivity.getResources().getColor(R.color.t1c13);
                        editBorderActivity.borderColor2 = editBorderActivity.getResources().getColor(R.color.t1c23);
                        resources = editBorderActivity.getResources();
                        i = R.color.t1c33;
                    } else if (itemPos3 == 1) {
                        editBorderActivity.borderColor1 = editBorderActivity.getResources().getColor(R.color.t2c13);
                        editBorderActivity.borderColor2 = editBorderActivity.getResources().getColor(R.color.t2c23);
                        resources = editBorderActivity.getResources();
                        i = R.color.t2c33;
                    } else if (itemPos3 == 2) {
                        editBorderActivity.borderColor1 = editBorderActivity.getResources().getColor(R.color.t3c13);
                        editBorderActivity.borderColor2 = editBorderActivity.getResources().getColor(R.color.t3c23);
                        resources = editBorderActivity.getResources();
                        i = R.color.t3c33;
                    } else if (itemPos3 == 3) {
                        editBorderActivity.borderColor1 = editBorderActivity.getResources().getColor(R.color.t4c13);
                        editBorderActivity.borderColor2 = editBorderActivity.getResources().getColor(R.color.t4c23);
                        resources = editBorderActivity.getResources();
                        i = R.color.t4c33;
                    } else if (itemPos3 == 4) {
                        editBorderActivity.borderColor1 = editBorderActivity.getResources().getColor(R.color.t5c13);
                        editBorderActivity.borderColor2 = editBorderActivity.getResources().getColor(R.color.t5c23);
                        resources = editBorderActivity.getResources();
                        i = R.color.t5c33;
                    } else if (itemPos3 == 5) {
                        editBorderActivity.borderColor1 = editBorderActivity.getResources().getColor(R.color.t6c13);
                        editBorderActivity.borderColor2 = editBorderActivity.getResources().getColor(R.color.t6c23);
                        resources = editBorderActivity.getResources();
                        i = R.color.t6c33;
                    } else {
                        if (itemPos3 == 6) {
                            editBorderActivity.borderColor1 = editBorderActivity.getResources().getColor(R.color.t7c13);
                            editBorderActivity.borderColor2 = editBorderActivity.getResources().getColor(R.color.t7c23);
                            resources = editBorderActivity.getResources();
                            i = R.color.t7c33;
                        } else if (itemPos3 == 7) {
                            editBorderActivity.borderColor1 = editBorderActivity.getResources().getColor(R.color.t8c13);
                            editBorderActivity.borderColor2 = editBorderActivity.getResources().getColor(R.color.t8c23);
                            resources = editBorderActivity.getResources();
                            i = R.color.t8c33;
                        } else {
                            // unknown preset: keep the current colors
                            break presetColors;
                        }
                    }
                    // Only reached when a preset matched. The break path skips this line, so
                    // resources and i are always assigned here.
                    editBorderActivity.borderColor3 = resources.getColor(i);
                }
                // All three colours are written even when the preset was unknown, so an
                // out-of-range position stores the current colours again. Each put uses its own
                // editor, and apply() writes to disk asynchronously.
                editBorderActivity.getSharedPreferences("PRESET_THEME", 0).edit().putInt("AOD_BORDER_COLOR1", editBorderActivity.borderColor1).apply();
                editBorderActivity.getSharedPreferences("PRESET_THEME", 0).edit().putInt("AOD_BORDER_COLOR2", editBorderActivity.borderColor2).apply();
                editBorderActivity.getSharedPreferences("PRESET_THEME", 0).edit().putInt("AOD_BORDER_COLOR3", editBorderActivity.borderColor3).apply();
                // animationStyle decides which shader is rebuilt. requireNonNull makes a null
                // style fail here rather than inside hashCode().
                String str = editBorderActivity.animationStyle;
                Objects.requireNonNull(str);
                // 65535 marks that no style matched. In that case none of the shader branches
                // below runs and borderPaint keeps its old shader, even though the new colours are
                // already saved.
                char c = 65535;
                // Each hash case is confirmed with equals, so another string that shares a hash
                // leaves c at 65535. c becomes 0 for linear, 1 for radial and 2 for sweep.
                switch (str.hashCode()) {
                    case -1102672091:
                        if (str.equals("linear")) {
                            c = 0;
                            break;
                        }
                        break;
                    case -938579425:
                        if (str.equals("radial")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 109850348:
                        if (str.equals("sweep")) {
                            c = 2;
                            break;
                        }
                        break;
                }
                // c 0 builds the linear shader, c 1 the radial one and c 2 the sweep one. Any
                // other value changes no shader.
                if (c != 0) {
                    if (c != 1) {
                        if (c == 2) {
                            // The sweep centre, radial centre and radius are built from half of
                            // viewWidth and viewHeight. For example, a 1080×2400 view gives a
                            // radial centre of (540, 1200) and a radius of 540. The sweep uses
                            // integer halves, so odd sizes drop 0.5 px.
                            SweepGradient sweepGradient = new SweepGradient(editBorderActivity.viewWidth / 2, editBorderActivity.viewHeight / 2, new int[]{editBorderActivity.borderColor1, editBorderActivity.borderColor2, editBorderActivity.borderColor3}, null);
                            // Each new gradient is kept in the activity's matching field as well
                            // as set on borderPaint, so the activity holds the shader currently in
                            // use for that style.
                            editBorderActivity.sweepGradient = sweepGradient;
                            editBorderActivity.borderPaint.setShader(sweepGradient);
                        }
                    } else {
                        // The centre is the middle of the view and the radius is half its width,
                        // with the three colours repeating past that radius. In a view taller than
                        // wide, the top and bottom edges lie beyond the radius and show repeated
                        // rings.
                        RadialGradient radialGradient = new RadialGradient(editBorderActivity.viewWidth / 2.0f, editBorderActivity.viewHeight / 2.0f, editBorderActivity.viewWidth / 2.0f, new int[]{editBorderActivity.borderColor1, editBorderActivity.borderColor2, editBorderActivity.borderColor3}, null, Shader.TileMode.REPEAT);
                        editBorderActivity.radialGradient = radialGradient;
                        editBorderActivity.borderPaint.setShader(radialGradient);
                    }
                } else {
                    // The gradient runs from the corner (viewWidth, viewHeight) back to (0, 0).
                    // Every point of the view projects onto that diagonal between its ends; corner
                    // (w, 0), for instance, lands at fraction w²/(w²+h²). MIRROR tiling therefore
                    // only affects drawing outside the view bounds.
                    LinearGradient linearGradient = new LinearGradient(editBorderActivity.viewWidth, editBorderActivity.viewHeight, 0.0f, 0.0f, new int[]{editBorderActivity.borderColor1, editBorderActivity.borderColor2, editBorderActivity.borderColor3}, null, Shader.TileMode.MIRROR);
                    editBorderActivity.linearGradient = linearGradient;
                    editBorderActivity.borderPaint.setShader(linearGradient);
                }
                // Old row first, then the new index, as in the other branches.
                gradientColorAdapter.notifyItemChanged(gradientColorAdapter.selectedPosition);
                gradientColorAdapter.selectedPosition = itemPos3;
                gradientColorAdapter.notifyItemChanged(gradientColorAdapter.selectedPosition);
                return;
            case 3:
                BackgroundAnimationAdapter adp2 = (BackgroundAnimationAdapter) this.adapter;
                int animPos = this.pos;
                Objects.requireNonNull(adp2);
                // Same guard: -1 and the current row are ignored.
                if (animPos == -1 || animPos == adp2.selectedPosition) return;
                BackgroundCallbacks backgroundCallbacks = adp2.listener;
                // animPos must be a valid index into previews, or this line throws
                // ArrayIndexOutOfBoundsException before any state changes.
                int previewId = adp2.previews[animPos];
                // The adapter's listener must be a BackgroundFragment.
                BackgroundFragment backgroundFragment = (BackgroundFragment) backgroundCallbacks;
                Objects.requireNonNull(backgroundFragment);
                // Logs at error level under the tag FileDownloadService on every click that gets
                // past the guard.
                Log.e("FileDownloadService", "gif pos = " + animPos);
                // Positions 0, 1 and 2 each map to one GIF name in the Download folder of external
                // storage; position 1, for example, checks Download/heart3.gif. A download starts
                // only when the file is missing and networkAvailable is set. If the file is
                // missing and there is no network, a long toast appears instead. Positions above 2
                // skip the check entirely.
                if (animPos == 0) {
                    if (!new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart2.gif").exists()) {
                        if (!backgroundFragment.networkAvailable) {
                            // Toast duration 1 is LENGTH_LONG. requireActivity throws
                            // IllegalStateException if the fragment is not attached.
                            Toast.makeText(backgroundFragment.requireActivity(), "Not connected to internet", 1).show();
                        } else {
                            backgroundFragment.downloadAnimation(animPos);
                        }
                    }
                } else if (animPos == 1) {
                    if (!new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart3.gif").exists()) {
                        if (!backgroundFragment.networkAvailable) {
                            Toast.makeText(backgroundFragment.requireActivity(), "Not connected to internet", 1).show();
                        } else {
                            backgroundFragment.downloadAnimation(animPos);
                        }
                    }
                } else if (animPos == 2) {
                    if (!new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart4.gif").exists()) {
                        if (!backgroundFragment.networkAvailable) {
                            Toast.makeText(backgroundFragment.requireActivity(), "Not connected to internet", 1).show();
                        } else {
                            backgroundFragment.downloadAnimation(animPos);
                        }
                    }
                }
                // Everything from here runs whether the file existed, a download started or the
                // toast was shown. The selection and preview move to the new animation at once,
                // and pendingAnimation records the chosen position.
                backgroundFragment.pendingAnimation = animPos;
                backgroundFragment.updateAdapterVisibility(0);
                backgroundFragment.updateWallSelection(0);
                // Restores the gallery button's default icon, label text, label colour and
                // background, and hides its badge.
                backgroundFragment.galleryPreview.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundFragment.getActivity(), R.drawable.ic_gallery));
                backgroundFragment.galleryBadge.setVisibility(8);
                backgroundFragment.galleryLabel.setText(backgroundFragment.getResources().getString(R.string.open_gallery));
                backgroundFragment.galleryLabel.setTextColor(backgroundFragment.getResources().getColor(R.color.bottom_right_button));
                backgroundFragment.galleryButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundFragment.getActivity(), R.drawable.choose_gallery_layout_bg));
                // playAnimation receives the row position, not the preview id read from previews
                // above.
                backgroundFragment.animationListener.playAnimation(animPos);
                // Old row first, then the new index.
                adp2.notifyItemChanged(adp2.selectedPosition);
                adp2.selectedPosition = animPos;
                adp2.notifyItemChanged(adp2.selectedPosition);
                return;
            case 4:
                // No requireNonNull or position guard here. Every click, including one on the
                // current row, runs the full theme setup.
                NotiStylesAdapter notiStylesAdapter = (NotiStylesAdapter) this.adapter;
                int themeIdx = this.pos;
                EdgeNotificationStylesActivity notificationStylesActivity = (EdgeNotificationStylesActivity) notiStylesAdapter.listener;
                // The index is stored on the activity and saved under
                // EDGE_NOTIFICATION_CURRENT_THEME for any position, including positions above 3
                // for which no theme settings are loaded below.
                notificationStylesActivity.themeIndex = themeIdx;
                notificationStylesActivity.getSharedPreferences("PRESET_THEME", 0).edit().putInt("EDGE_NOTIFICATION_CURRENT_THEME", themeIdx).apply();
                // Themes 0 to 3 each follow the same order. First they load settings and copy
                // topRadius, borderSize, notificationTimeMs and colorCyclingSpeed into the four
                // seek bars. Then they set the style and rebuild the border shader from the
                // activity's colours and surface size. The seek bars are set after the load call,
                // so they show whatever that call left in those fields.
                if (themeIdx == 0) {
                    // Theme 0 hides the second Lottie view and plays notification1 in the first.
                    notificationStylesActivity.lottieNotification1.setVisibility(8);
                    // auxRunnable is removed before it is posted again, so these calls leave one
                    // pending run, delayed by the newly loaded notificationTimeMs in milliseconds.
                    notificationStylesActivity.auxHandler.removeCallbacks(notificationStylesActivity.auxRunnable);
                    notificationStylesActivity.loadTheme1Settings();
                    notificationStylesActivity.cornerSeekBar.setProgress(notificationStylesActivity.topRadius);
                    notificationStylesActivity.thicknessSeekBar.setProgress(notificationStylesActivity.borderSize);
                    notificationStylesActivity.timeSeekBar.setProgress(notificationStylesActivity.notificationTimeMs);
                    notificationStylesActivity.speedSeekBar.setProgress(notificationStylesActivity.colorCyclingSpeed);
                    notificationStylesActivity.updateAnimationStyleViews(0);
                    notificationStylesActivity.animationStyle = "linear";
                    // A two-colour linear gradient from (surfaceWidth, surfaceHeight) back to the
                    // origin, using color1 and color2 only.
                    notificationStylesActivity.linearShader = new LinearGradient(notificationStylesActivity.surfaceWidth, notificationStylesActivity.surfaceHeight, 0.0f, 0.0f, new int[]{notificationStylesActivity.color1, notificationStylesActivity.color2}, null, Shader.TileMode.MIRROR);
                    notificationStylesActivity.borderPaint.setShader(notificationStylesActivity.linearShader);
                    // isDrawing is set before auxRunnable is posted.
                    notificationStylesActivity.isDrawing = true;
                    notificationStylesActivity.auxHandler.postDelayed(notificationStylesActivity.auxRunnable, notificationStylesActivity.notificationTimeMs);
                    notificationStylesActivity.lottieNotification.setVisibility(0);
                    notificationStylesActivity.lottieNotification.setAnimation(R.raw.notification1);
                    notificationStylesActivity.lottieNotification.playAnimation();
                } else if (themeIdx == 1) {
                    // Theme 1 hides the first Lottie view and plays notification2 in the second.
                    notificationStylesActivity.lottieNotification.setVisibility(8);
                    notificationStylesActivity.auxHandler.removeCallbacks(notificationStylesActivity.auxRunnable);
                    notificationStylesActivity.loadTheme2Settings();
                    notificationStylesActivity.cornerSeekBar.setProgress(notificationStylesActivity.topRadius);
                    notificationStylesActivity.thicknessSeekBar.setProgress(notificationStylesActivity.borderSize);
                    notificationStylesActivity.timeSeekBar.setProgress(notificationStylesActivity.notificationTimeMs);
                    notificationStylesActivity.speedSeekBar.setProgress(notificationStylesActivity.colorCyclingSpeed);
                    notificationStylesActivity.updateAnimationStyleViews(1);
                    notificationStylesActivity.animationStyle = "radial";
                    // Three-colour radial gradient centred on the surface, with a radius of half
                    // the surface width and REPEAT tiling beyond it.
                    notificationStylesActivity.radialShader = new RadialGradient(notificationStylesActivity.surfaceWidth / 2.0f, notificationStylesActivity.surfaceHeight / 2.0f, notificationStylesActivity.surfaceWidth / 2.0f, new int[]{notificationStylesActivity.color1, notificationStylesActivity.color2, notificationStylesActivity.color3}, null, Shader.TileMode.REPEAT);
                    notificationStylesActivity.borderPaint.setShader(notificationStylesActivity.radialShader);
                    notificationStylesActivity.isDrawing = true;
                    notificationStylesActivity.auxHandler.postDelayed(notificationStylesActivity.auxRunnable, notificationStylesActivity.notificationTimeMs);
                    notificationStylesActivity.lottieNotification1.setVisibility(0);
                    notificationStylesActivity.lottieNotification1.setAnimation(R.raw.notification2);
                    notificationStylesActivity.lottieNotification1.playAnimation();
                } else if (themeIdx == 2) {
                    // Theme 2 hides both Lottie views and uses the two-colour linear gradient, so
                    // no animation plays alongside the border.
                    notificationStylesActivity.lottieNotification1.setVisibility(8);
                    notificationStylesActivity.lottieNotification.setVisibility(8);
                    notificationStylesActivity.auxHandler.removeCallbacks(notificationStylesActivity.auxRunnable);
                    notificationStylesActivity.loadTheme3Settings();
                    notificationStylesActivity.cornerSeekBar.setProgress(notificationStylesActivity.topRadius);
                    notificationStylesActivity.thicknessSeekBar.setProgress(notificationStylesActivity.borderSize);
                    notificationStylesActivity.timeSeekBar.setProgress(notificationStylesActivity.notificationTimeMs);
                    notificationStylesActivity.speedSeekBar.setProgress(notificationStylesActivity.colorCyclingSpeed);
                    notificationStylesActivity.updateAnimationStyleViews(2);
                    notificationStylesActivity.animationStyle = "linear";
                    notificationStylesActivity.linearShader = new LinearGradient(notificationStylesActivity.surfaceWidth, notificationStylesActivity.surfaceHeight, 0.0f, 0.0f, new int[]{notificationStylesActivity.color1, notificationStylesActivity.color2}, null, Shader.TileMode.MIRROR);
                    notificationStylesActivity.borderPaint.setShader(notificationStylesActivity.linearShader);
                    notificationStylesActivity.isDrawing = true;
                    notificationStylesActivity.auxHandler.postDelayed(notificationStylesActivity.auxRunnable, notificationStylesActivity.notificationTimeMs);
                } else if (themeIdx == 3) {
                    // Like theme 2, but it loads the theme 4 settings and does not remove
                    // auxRunnable before posting it.
                    notificationStylesActivity.lottieNotification1.setVisibility(8);
                    notificationStylesActivity.lottieNotification.setVisibility(8);
                    notificationStylesActivity.loadTheme4Settings();
                    notificationStylesActivity.cornerSeekBar.setProgress(notificationStylesActivity.topRadius);
                    notificationStylesActivity.thicknessSeekBar.setProgress(notificationStylesActivity.borderSize);
                    notificationStylesActivity.timeSeekBar.setProgress(notificationStylesActivity.notificationTimeMs);
                    notificationStylesActivity.speedSeekBar.setProgress(notificationStylesActivity.colorCyclingSpeed);
                    notificationStylesActivity.updateAnimationStyleViews(3);
                    notificationStylesActivity.animationStyle = "linear";
                    notificationStylesActivity.linearShader = new LinearGradient(notificationStylesActivity.surfaceWidth, notificationStylesActivity.surfaceHeight, 0.0f, 0.0f, new int[]{notificationStylesActivity.color1, notificationStylesActivity.color2}, null, Shader.TileMode.MIRROR);
                    notificationStylesActivity.borderPaint.setShader(notificationStylesActivity.linearShader);
                    notificationStylesActivity.isDrawing = true;
                    notificationStylesActivity.auxHandler.postDelayed(notificationStylesActivity.auxRunnable, notificationStylesActivity.notificationTimeMs);
                }
                // The selection moves for any themeIdx, including values outside 0 to 3 that
                // changed no views.
                notiStylesAdapter.notifyItemChanged(notiStylesAdapter.selectedPosition);
                notiStylesAdapter.selectedPosition = themeIdx;
                notiStylesAdapter.notifyItemChanged(notiStylesAdapter.selectedPosition);
                return;
            case 5:
                LottieAdapter lottieAdapter = (LottieAdapter) this.adapter;
                int itemPos4 = this.pos;
                Objects.requireNonNull(lottieAdapter);
                // Same guard: -1 and the current row are ignored.
                if (itemPos4 == -1 || itemPos4 == lottieAdapter.selectedPosition) return;
                LottieListener lottieCallbacks = lottieAdapter.listener;
                // animations holds one raw animation id per row, and itemPos4 must be a valid
                // index into it.
                int animId = lottieAdapter.animations[itemPos4];
                // The adapter's listener must be an EdgeAlwaysOnDisplayActivity.
                EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity = (EdgeAlwaysOnDisplayActivity) lottieCallbacks;
                // Loads the raw animation by id into lottieView and starts it playing.
                edgeAlwaysOnDisplayActivity.lottieView.setAnimation(animId);
                edgeAlwaysOnDisplayActivity.lottieView.playAnimation();
                // clockType, clockTypePosition and animationValue record the Lottie choice.
                // animationValue keeps the raw id, while clockTypePosition keeps the row index.
                edgeAlwaysOnDisplayActivity.clockType = "Lottie";
                edgeAlwaysOnDisplayActivity.clockTypePosition = itemPos4;
                edgeAlwaysOnDisplayActivity.animationValue = animId;
                ((EdgeAlwaysOnDisplayActivity) lottieAdapter.listener).setLottieMode(true);
                // The old row is refreshed before selectedPosition changes.
                lottieAdapter.notifyItemChanged(lottieAdapter.selectedPosition);
                lottieAdapter.selectedPosition = itemPos4;
                // Hides playImage, shows tempImage and clears circleImage on the holder kept in
                // the adapter's imageHolder. These changes happen before the new row is notified.
                lottieAdapter.imageHolder.playImage.setVisibility(8);
                lottieAdapter.imageHolder.tempImage.setVisibility(0);
                lottieAdapter.imageHolder.circleImage.setImageDrawable(null);
                lottieAdapter.notifyItemChanged(lottieAdapter.selectedPosition);
                return;
            default:
                // Reached for type 6 and for any code not matched above.
                GradientAdapter gradientAdapter = (GradientAdapter) this.adapter;
                int itemPos5 = this.pos;
                Objects.requireNonNull(gradientAdapter);
                // Same guard: -1 and the current row are ignored.
                if (itemPos5 == -1 || itemPos5 == gradientAdapter.selectedPosition) return;
                GradientPicker gradientPicker = gradientAdapter.listener;
                // startColors and endColors are parallel arrays indexed by row. i2 and i3 become
                // the start and end colours for every view below.
                int i2 = gradientAdapter.startColors[itemPos5];
                int i3 = gradientAdapter.endColors[itemPos5];
                EdgeAlwaysOnDisplayActivity mainActivity3 = (EdgeAlwaysOnDisplayActivity) gradientPicker;
                // The chosen pair is stored on the activity before any view is repainted.
                mainActivity3.color1 = i2;
                mainActivity3.color2 = i3;
                // The battery icon is loaded once and used as the source for every tinted copy
                // that applyGradientToBitmap makes below.
                Drawable drawable = mainActivity3.getResources().getDrawable(R.drawable.ic_battery_24);
                Bitmap bitmap;
                // A BitmapDrawable's own bitmap is used directly. Any other drawable, such as a
                // vector, is drawn into a new ARGB_8888 bitmap.
                if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    // render the drawable into a bitmap of its intrinsic size (at least 1x1)
                    if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                        // A drawable with a 24×24 intrinsic size gives a 24×24 bitmap. One
                        // reporting -1, meaning no intrinsic size, for either side gets a 1×1
                        // bitmap.
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    } else {
                        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    }
                    Canvas mCanvas = new Canvas(bitmap);
                    // Bounds match the canvas, so the drawable fills the whole bitmap.
                    drawable.setBounds(0, 0, mCanvas.getWidth(), mCanvas.getHeight());
                    drawable.draw(mCanvas);
                }
                Bitmap b24 = bitmap;
                // The gradient spans from (0, 0) to (text width, text size). For hour text 100 px
                // wide at size 60 it runs diagonally across a 100×60 box, and CLAMP holds the end
                // colours beyond it.
                float f = mainActivity3.hourView.getPaint().measureText(mainActivity3.hourView.getText().toString());
                // One shader is shared by hourView, minView, dateView and batteryView, all
                // measured from hourView's text. Wider text in the other views shows the end
                // colour held past that width.
                LinearGradient shader = new LinearGradient(0.0f, 0.0f, f, mainActivity3.hourView.getTextSize(), new int[]{i2, i3}, null, Shader.TileMode.CLAMP);
                mainActivity3.hourView.getPaint().setShader(shader);
                // Setting the view's own text again makes it redraw with the shader now on its
                // paint.
                mainActivity3.hourView.setText(mainActivity3.hourView.getText().toString());
                mainActivity3.minView.getPaint().setShader(shader);
                mainActivity3.minView.setText(mainActivity3.minView.getText().toString());
                mainActivity3.dateView.getPaint().setShader(shader);
                mainActivity3.dateView.setText(mainActivity3.dateView.getText().toString());
                mainActivity3.batteryView.getPaint().setShader(shader);
                mainActivity3.batteryView.setText(mainActivity3.batteryView.getText().toString());
                // Each clock layout gets its own tinted bitmap made from the same source b24.
                mainActivity3.batteryImage.setImageBitmap(mainActivity3.applyGradientToBitmap(b24, i2, i3));
                // The second layout's shader is measured from hour2View and shared by hour2View,
                // date2View and battery2View.
                float f2 = mainActivity3.hour2View.getPaint().measureText(mainActivity3.hour2View.getText().toString());
                LinearGradient linearGradient3 = new LinearGradient(0.0f, 0.0f, f2, mainActivity3.hour2View.getTextSize(), new int[]{i2, i3}, null, Shader.TileMode.CLAMP);
                mainActivity3.hour2View.getPaint().setShader(linearGradient3);
                mainActivity3.hour2View.setText(mainActivity3.hour2View.getText().toString());
                mainActivity3.date2View.getPaint().setShader(linearGradient3);
                mainActivity3.date2View.setText(mainActivity3.date2View.getText().toString());
                mainActivity3.battery2View.getPaint().setShader(linearGradient3);
                mainActivity3.battery2View.setText(mainActivity3.battery2View.getText().toString());
                mainActivity3.batteryImage2.setImageBitmap(mainActivity3.applyGradientToBitmap(b24, i2, i3));
                // The third layout's shader is measured from hour3View and shared by five text
                // views.
                float f3 = mainActivity3.hour3View.getPaint().measureText(mainActivity3.hour3View.getText().toString());
                LinearGradient linearGradient4 = new LinearGradient(0.0f, 0.0f, f3, mainActivity3.hour3View.getTextSize(), new int[]{i2, i3}, null, Shader.TileMode.CLAMP);
                mainActivity3.hour3View.getPaint().setShader(linearGradient4);
                mainActivity3.hour3View.setText(mainActivity3.hourView.getText().toString());
                mainActivity3.date3DateView.getPaint().setShader(linearGradient4);
                mainActivity3.date3DateView.setText(mainActivity3.date3DateView.getText().toString());
                mainActivity3.battery3View.getPaint().setShader(linearGradient4);
                mainActivity3.battery3View.setText(mainActivity3.battery3View.getText().toString());
                mainActivity3.date3DayView.getPaint().setShader(linearGradient4);
                mainActivity3.date3DayView.setText(mainActivity3.date3DayView.getText().toString());
                mainActivity3.min3View.getPaint().setShader(linearGradient4);
                mainActivity3.min3View.setText(mainActivity3.min3View.getText().toString());
                mainActivity3.batteryImage3.setImageBitmap(mainActivity3.applyGradientToBitmap(b24, i2, i3));
                // The fourth layout's shader is measured from hour4View and shared with date4View
                // and battery4View.
                float f4 = mainActivity3.hour4View.getPaint().measureText(mainActivity3.hour4View.getText().toString());
                LinearGradient linearGradient5 = new LinearGradient(0.0f, 0.0f, f4, mainActivity3.hour4View.getTextSize(), new int[]{i2, i3}, null, Shader.TileMode.CLAMP);
                mainActivity3.hour4View.getPaint().setShader(linearGradient5);
                mainActivity3.hour4View.setText(mainActivity3.hour4View.getText().toString());
                mainActivity3.date4View.getPaint().setShader(linearGradient5);
                mainActivity3.date4View.setText(mainActivity3.date4View.getText().toString());
                mainActivity3.battery4View.getPaint().setShader(linearGradient5);
                mainActivity3.battery4View.setText(mainActivity3.battery4View.getText().toString());
                mainActivity3.batteryImage4.setImageBitmap(mainActivity3.applyGradientToBitmap(b24, i2, i3));
                // Measured from date1View and shared with battery1View.
                float f5 = mainActivity3.date1View.getPaint().measureText(mainActivity3.date1View.getText().toString());
                LinearGradient linearGradient6 = new LinearGradient(0.0f, 0.0f, f5, mainActivity3.date1View.getTextSize(), new int[]{i2, i3}, null, Shader.TileMode.CLAMP);
                mainActivity3.date1View.getPaint().setShader(linearGradient6);
                mainActivity3.date1View.setText(mainActivity3.date1View.getText().toString());
                mainActivity3.battery1View.getPaint().setShader(linearGradient6);
                mainActivity3.battery1View.setText(mainActivity3.battery1View.getText().toString());
                mainActivity3.batteryImage1.setImageBitmap(mainActivity3.applyGradientToBitmap(b24, i2, i3));
                // Measured from timePView and shared by the time, date and battery views of that
                // layout.
                float f6 = mainActivity3.timePView.getPaint().measureText(mainActivity3.timePView.getText().toString());
                LinearGradient linearGradient7 = new LinearGradient(0.0f, 0.0f, f6, mainActivity3.timePView.getTextSize(), new int[]{i2, i3}, null, Shader.TileMode.CLAMP);
                mainActivity3.timePView.getPaint().setShader(linearGradient7);
                mainActivity3.timePView.setText(mainActivity3.timePView.getText().toString());
                mainActivity3.datePView.getPaint().setShader(linearGradient7);
                mainActivity3.datePView.setText(mainActivity3.datePView.getText().toString());
                mainActivity3.batteryPView.getPaint().setShader(linearGradient7);
                mainActivity3.batteryPView.setText(mainActivity3.batteryPView.getText().toString());
                mainActivity3.batteryImageP.setImageBitmap(mainActivity3.applyGradientToBitmap(b24, i2, i3));
                // The analog faces use only the end colour i3. MULTIPLY scales each pixel's
                // channels by i3's, so white becomes i3 and black stays black. For example, i3 of
                // 0xFF80C0FF over a mid-grey 0x808080 gives about 0x406080.
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(i3, PorterDuff.Mode.MULTIPLY);
                // One filter object is shared by the dial and the hour, minute and second hand
                // drawables of all four clocks.
                mainActivity3.analogClock1.dialDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock1.hourHandDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock1.minuteHandDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock1.secondHandDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock2.dialDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock2.hourHandDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock2.minuteHandDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock2.secondHandDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock3.dialDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock3.hourHandDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock3.minuteHandDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock3.secondHandDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock4.dialDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock4.hourHandDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock4.minuteHandDrawable.setColorFilter(colorFilter);
                mainActivity3.analogClock4.secondHandDrawable.setColorFilter(colorFilter);
                // Old row first, then the new index, then the new row, matching every other
                // branch.
                gradientAdapter.notifyItemChanged(gradientAdapter.selectedPosition);
                gradientAdapter.selectedPosition = itemPos5;
                gradientAdapter.notifyItemChanged(gradientAdapter.selectedPosition);
                return;
        }
    }
}
