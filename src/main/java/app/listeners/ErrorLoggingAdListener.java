package app.listeners;

import w4.b_2;
import w4.l_2;

/**
 * An ad listener that ignores ad load failures.
 */
public final class ErrorLoggingAdListener extends b_2 {

    /**
     * Unlike the other listeners here, failures are not logged.
     */
    @Override
    public void c(l_2 errorCode) {
        // Nothing to do when the ad fails to load.
    }
}
