package app.callbacks;

/**
 * Host of the date format list; the adapter's click listener casts it back to the screen.
 */
public interface DateClickListener {
}
