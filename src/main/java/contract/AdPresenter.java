/*
 * View callbacks for the image picker: loading state, loaded data, results and errors.
 */
package contract;

import java.util.List;

import model.FolderItem;
import model.ImageItem;

/**
 * The picker screen as its presenter drives it.
 */
public interface AdPresenter {
    void setLoading(boolean loading);

    void hideContent();

    void onDataLoaded(List<ImageItem> images, List<FolderItem> folders);

    void onResult(List<ImageItem> images);

    void onError(Throwable error);
}
