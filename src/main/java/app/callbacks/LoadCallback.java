/*
 * Has a single method, so a lambda fits; PreviewAdapter is given one at construction.
 */
package app.callbacks;

import models.LoadResult;

/**
 * Receives a finished picture load.
 */
public interface LoadCallback {
    void onLoaded(LoadResult result);
}
