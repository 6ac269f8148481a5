/*
 * Lets an ad's full-screen callback finish a pending exit without knowing the activity.
 */
package app.callbacks;

/**
 * Implemented by EditBorderActivity: its interstitial's full-screen callback calls handleExit once
 * the ad is dismissed, so the screen is left the way the exit was asked for.
 */
public interface AdDismissCallback {
    void handleExit();
}
