/*
 * The host receives each rotation setting separately; reversed is a boxed Boolean, so it may be
 * null.
 */
package callbacks;

/**
 * Colour rotation of the custom border wizard (AnimationFragment).
 */
public interface AnimationCallback {
    void setAnimationStyle(String style);

    void setColorCyclingSpeed(float speed);

    void setRotationReversed(Boolean reversed);
}
