// Stand-in for TickSeekBar's OnSeekChangeListener (com.warkiz.tickseekbar, not served by any
// registry): the one listener type of the replacement TickSeekBar.
package com.warkiz.tickseekbar;

public interface OnSeekChangeListener {

    /** The user has started a touch gesture on the bar. */
    void onStartTrackingTouch(TickSeekBar tickSeekBar);

    /** The user has finished a touch gesture on the bar. */
    void onStopTrackingTouch(TickSeekBar tickSeekBar);

    /** The progress has changed. */
    void onSeeking(SeekParams seekParams);
}
