package app.callbacks;

/**
 * Host of the analog clock faces list; the adapter's click listener casts it back to the screen.
 */
public interface AnalogClockListener {
}
