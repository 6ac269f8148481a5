/*
 * Seek bar handler for border thickness that, on each move, saves the float progress as the border
 * size and nudges three shape offsets and a preview scale in the drag direction. Direction comes
 * from comparing the new integer progress with selectedPosition, which is then updated, so each
 * call sees only the step since the last one. Offsets are capped at 15, 19 and 10 and lowered only
 * while above 0, the scale moves by 0.002 per event, and all values go to PRESET_THEME before
 * buildBorderPath runs; releasing the bar rebuilds the path once more.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.Objects;

public class BorderSizeListener implements OnSeekChangeListener {
    public final EditBorderActivity activity;

    public BorderSizeListener(EditBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
        EditBorderActivity activity = this.activity;
        if (activity.borderSize < 30.0f) {
            Objects.requireNonNull(activity);
        }
        this.activity.buildBorderPath();
    }

    @Override
    public void onSeeking(SeekParams event) {
        EditBorderActivity activity = this.activity;
        activity.borderSize = event.progressFloat;
        activity.getSharedPreferences("PRESET_THEME", 0)
            .edit()
            .putFloat("PREF_BORDER_SIZE", this.activity.borderSize)
            .apply();
        int progress = event.progress;
        EditBorderActivity activity2 = this.activity;
        // A zero difference counts as shrinking: progress 12 arriving with selectedPosition 12
        // lowers the offsets and raises the scale.
        if (progress - activity2.selectedPosition > 0) {
            // A negative heart offset is reset to 0 before it can grow.
            if (activity2.sizeOffsetHeart < 0) {
                activity2.sizeOffsetHeart = 0;
            }
            // Offsets grow only once the size passes 25 (27 for the U-notch offset), so small
            // borders leave them unchanged while growing.
            if (activity2.sizeOffset < 15 && activity2.borderSize > 25.0f) {
                activity2.sizeOffset = activity2.sizeOffset + 1;
            }
            if (this.activity.sizeOffsetHeart < 19 && this.activity.borderSize > 25.0f) {
                EditBorderActivity activity3 = this.activity;
                activity3.sizeOffsetHeart = activity3.sizeOffsetHeart + 1;
            }
            // Shrinks the preview by 0.002 per step only while the scale is at least 0.9, so it
            // stops just below 0.9.
            if (Float.valueOf(this.activity.speedScale).floatValue() >= 0.9d) {
                this.activity.speedScale -= 0.002f;
            }
            EditBorderActivity activity4 = this.activity;
            if (activity4.sizeOffsetUNotch < 10 && activity4.borderSize > 27.0f) {
                activity4.sizeOffsetUNotch = activity4.sizeOffsetUNotch + 1;
            }
        } else {
            // Moving down enlarges the preview while the scale is at most 1.0, topping out just
            // above it; the heart offset falls only below size 40 and the U-notch offset only
            // above 27.
            if (activity2.speedScale <= 1.0f) {
                activity2.speedScale += 0.002f;
            }
            EditBorderActivity activity5 = this.activity;
            int i3 = activity5.sizeOffset;
            if (i3 > 0) {
                activity5.sizeOffset = i3 - 1;
            }
            EditBorderActivity activity6 = this.activity;
            int i4 = activity6.sizeOffsetHeart;
            if (i4 > 0 && activity6.borderSize < 40.0f) {
                activity6.sizeOffsetHeart = i4 - 1;
            }
            EditBorderActivity activity7 = this.activity;
            int i5 = activity7.sizeOffsetUNotch;
            if (i5 > 0 && activity7.borderSize > 27.0f) {
                activity7.sizeOffsetUNotch = i5 - 1;
            }
        }
        Log.d("borderSizeVal", LogMessageBuilder.appendAndLog(new StringBuilder("offset = "), this.activity.sizeOffset, "borderSizeOffset",
                "size = ").append(this.activity.borderSize).append("  notch offset = ").append(this.activity.sizeOffsetUNotch).toString());
        EditBorderActivity activity8 = this.activity;
        // The same scale drives both axes so the preview shrinks and grows uniformly.
        activity8.editCustomLayout.setScaleX(activity8.speedScale);
        EditBorderActivity activity9 = this.activity;
        activity9.editCustomLayout.setScaleY(activity9.speedScale);
        // Updated after the branch so the next event compares against this one.
        this.activity.selectedPosition = event.progress;
        // Offsets are saved after the adjustments above, so the stored values match what
        // buildBorderPath is about to use.
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET", this.activity.sizeOffset).apply();
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_HEART", this.activity.sizeOffsetHeart).apply();
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", this.activity.sizeOffsetUNotch).apply();
        this.activity.buildBorderPath();
    }
}
