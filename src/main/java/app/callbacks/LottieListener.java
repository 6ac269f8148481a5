package app.callbacks;

/**
 * Host of the animation and picture list; the adapter's click listener casts it back to the screen.
 */
public interface LottieListener {
}
