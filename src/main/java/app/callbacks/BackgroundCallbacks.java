package app.callbacks;

/**
 * Marker for the host of BackgroundAnimationAdapter (BackgroundFragment); the row click casts it
 * back to the fragment.
 */
public interface BackgroundCallbacks {
}
