// Stand-in for TickSeekBar's OnSeekChangeListener (com.warkiz.tickseekbar, not served by any
// registry), under the obfuscated name the app's files use. The one listener type of the
// replacement TickSeekBar (the names seekbar.SeekBarListener / app.seekbar.SeekBarListener point here).
package k8;

import com.warkiz.tickseekbar.TickSeekBar;

public interface c_2 {

    /** The user has started a touch gesture on the bar (onStartTrackingTouch). */
    void a(TickSeekBar tickSeekBar);

    /** The user has finished a touch gesture on the bar (onStopTrackingTouch). */
    void b(TickSeekBar tickSeekBar);

    /** The progress has changed (onSeeking). */
    void c(e_2 seekParams);
}
