package interfaces;

/**
 * Marks the screen that hosts the home list; the adapter's listeners cast it back to that screen.
 */
public interface ActivityHost {
}
