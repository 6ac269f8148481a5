/*
 * Callback that fires when an app-open ad has finished.
 */
package consent;

/**
 * Told when the app-open ad that a waiting splash screen registered for has finished.
 */
public interface ConsentInfo {
    void onAdFinished();
}
