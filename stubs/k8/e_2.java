// Stand-in for TickSeekBar's SeekParams (com.warkiz.tickseekbar, not served by any registry), under
// the obfuscated name the app's files use: the value reported to the listener k8.c_2 (the names
// seekbar.SeekBarEvent / app.seekbar.SeekBarEvent point here).
package k8;

public class e_2 {

    /** The progress, rounded to an int (SeekParams.progress). */
    public int a;

    /** The progress as a float (SeekParams.progressFloat). */
    public float b;

    public e_2(int progress, float progressFloat) {
        this.a = progress;
        this.b = progressFloat;
    }
}
