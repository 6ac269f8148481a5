package callbacks;

/**
 * Host of the gradient list; the adapter's click listener casts it back to the screen.
 */
public interface GradientPicker {
}
