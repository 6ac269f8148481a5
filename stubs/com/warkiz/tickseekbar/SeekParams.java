// Stand-in for TickSeekBar's SeekParams (com.warkiz.tickseekbar, not served by any registry): the
// value reported to the listener OnSeekChangeListener.
package com.warkiz.tickseekbar;

public class SeekParams {

    /** The progress, rounded to an int. */
    public int progress;

    /** The progress as a float. */
    public float progressFloat;

    /**
     * Carries no seekBar or fromUser fields, unlike the library's SeekParams.
     */
    public SeekParams(int progress, float progressFloat) {
        this.progress = progress;
        this.progressFloat = progressFloat;
    }
}
