package app.listeners;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.Objects;

public class BorderSizeListener implements k8.c_2 {
    public final EditBorderActivity activity;

    public BorderSizeListener(EditBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TickSeekBar seekBar) {
    }

    @Override
    public void b(TickSeekBar seekBar) {
        EditBorderActivity activity = this.activity;
        if (activity.snotchSize < 30.0f) {
            Objects.requireNonNull(activity);
        }
        this.activity.buildBorderPath();
    }

    /**
     * Each step compares the new progress with the last one in myPosition: a rise grows the
     * offsets and shrinks the scale, a fall reverses both.
     */
    @Override
    public void c(k8.e_2 event) {
        EditBorderActivity activity = this.activity;
        activity.snotchSize = event.b;
        activity.getSharedPreferences("PRESET_THEME", 0)
            .edit()
            .putFloat("PREF_BORDER_SIZE", this.activity.snotchSize)
            .apply();
        int progress = event.a;
        EditBorderActivity activity2 = this.activity;
        // An equal progress counts as a fall, so repeating the same position still takes the else
        // path.
        if (progress - activity2.myPosition > 0) {
            if (activity2.borderSizeHeartVal < 0) {
                activity2.borderSizeHeartVal = 0;
            }
            // Offsets are capped: size at 15, heart at 19, notch at 10, and each grows only above
            // a size threshold.
            if (activity2.borderSizeVal < 15 && activity2.snotchSize > 25.0f) {
                activity2.borderSizeVal = activity2.borderSizeVal + 1;
            }
            if (this.activity.borderSizeHeartVal < 19 && this.activity.snotchSize > 25.0f) {
                EditBorderActivity activity3 = this.activity;
                activity3.borderSizeHeartVal = activity3.borderSizeHeartVal + 1;
            }
            // Scale drops by 0.002 per step while it is at least 0.9; for example 1.0 reaches
            // about 0.898 after 51 rises.
            if (Float.valueOf(this.activity.mScaleFactor).floatValue() >= 0.9d) {
                this.activity.mScaleFactor -= 0.002f;
            }
            EditBorderActivity activity4 = this.activity;
            if (activity4.borderSizeNotchVal < 10 && activity4.snotchSize > 27.0f) {
                activity4.borderSizeNotchVal = activity4.borderSizeNotchVal + 1;
            }
        } else {
            // Scale rises by 0.002 per step while it is at most 1.0, so it can end just above 1.0.
            if (activity2.mScaleFactor <= 1.0f) {
                activity2.mScaleFactor += 0.002f;
            }
            EditBorderActivity activity5 = this.activity;
            int i3 = activity5.borderSizeVal;
            // Offsets never go below zero on a fall.
            if (i3 > 0) {
                activity5.borderSizeVal = i3 - 1;
            }
            EditBorderActivity activity6 = this.activity;
            int i4 = activity6.borderSizeHeartVal;
            if (i4 > 0 && activity6.snotchSize < 40.0f) {
                activity6.borderSizeHeartVal = i4 - 1;
            }
            EditBorderActivity activity7 = this.activity;
            int i5 = activity7.borderSizeNotchVal;
            if (i5 > 0 && activity7.snotchSize > 27.0f) {
                activity7.borderSizeNotchVal = i5 - 1;
            }
        }
        androidx.fragment.app.a0_2.a(LogMessageBuilder.appendAndLog(new StringBuilder("offset = "), this.activity.borderSizeVal, "borderSizeOffset",
                "size = ").append(this.activity.snotchSize).append("  notch offset = "), this.activity.borderSizeNotchVal, "borderSizeVal");
        EditBorderActivity activity8 = this.activity;
        activity8.editCustomLayout.setScaleX(activity8.mScaleFactor);
        EditBorderActivity activity9 = this.activity;
        activity9.editCustomLayout.setScaleY(activity9.mScaleFactor);
        // Recorded after the change so the next event compares against this progress.
        this.activity.myPosition = event.a;
        // Each offset is saved with its own editor, so all three are written on every progress
        // change.
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET", this.activity.borderSizeVal).apply();
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_HEART", this.activity.borderSizeHeartVal).apply();
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", this.activity.borderSizeNotchVal).apply();
        this.activity.buildBorderPath();
    }
}
