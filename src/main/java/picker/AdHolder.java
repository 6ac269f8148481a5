/*
 * Holds the state that the picker's loader and its main-thread callbacks share.
 */
package picker;

import android.os.Handler;
import android.os.Looper;

import camera.CameraModule;
import contract.AdPresenter;
import media.MediaLoader;

/**
 * The picker's presenter: the attached screen (null once destroyed), the loader, the saved camera
 * state and a main-thread handler for results.
 */
public class AdHolder {
    /**
     * Callbacks read this field when they run, and skip their work once it has become null.
     */
    public AdPresenter view;
    public final MediaLoader loader;
    public CameraModule cameraModule;
    /**
     * The handler is bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AdHolder(MediaLoader loader) {
        this.loader = loader;
    }
}
