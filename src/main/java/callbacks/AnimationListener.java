/*
 * Both methods take bare ints whose meaning the implementing host defines.
 */
package callbacks;

/**
 * Overlays drawn over the wizard's preview: the animated background (BackgroundFragment) and the
 * digital clock (ClocksFragment).
 */
public interface AnimationListener {
    void playAnimation(int index);

    void showDigitalClock(int id);
}
