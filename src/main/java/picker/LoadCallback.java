/*
 * Carries the loader's result or error from the background thread to the main thread through the
 * holder's handler, where the attached screen is updated.
 */
package picker;

import java.util.List;

import contract.AdPresenter;
import model.FolderItem;
import model.ImageItem;

/**
 * Hands the loader's result to the screen on the main thread, if the screen is still there.
 */
public class LoadCallback {
    public final AdHolder holder;

    public LoadCallback(AdHolder holder) {
        this.holder = holder;
    }

    public void onDataLoaded(final List<ImageItem> images, final List<FolderItem> folders) {
        holder.handler.post(() -> {
            AdPresenter view = holder.view;
            // The view is read inside the posted block, so a screen destroyed while the result was
            // waiting in the queue is skipped.
            if (view == null) return;
            view.onDataLoaded(images, folders);
            // An empty result hides the content and leaves the loading state as it was, while a
            // non-empty one turns loading off.
            if (images.isEmpty()) view.hideContent();
            else view.setLoading(false);
        });
    }

    public void onError(final Throwable error) {
        holder.handler.post(() -> {
            if (holder.view != null) holder.view.onError(error);
        });
    }
}
