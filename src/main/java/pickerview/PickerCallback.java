/*
 * Relays folder taps to another listener, resetting the grid's scroll position first.
 */
package pickerview;

import adapters.PickerAdapter;
import model.FolderItem;

/**
 * Folder taps from the folder strip: the grid scrolls back to the top and the handler shows the
 * folder's pictures.
 */
public class PickerCallback implements PickerAdapter.ClickListener {
    public final PickerController controller;
    public final PickerAdapter.ClickListener handler;

    public PickerCallback(PickerController controller, PickerAdapter.ClickListener handler) {
        this.controller = controller;
        this.handler = handler;
    }

    @Override
    public void onFolderClick(FolderItem folder) {
        // Scrolling runs before the handler swaps the grid's contents, so the chosen folder starts
        // from its first picture instead of the old scroll offset.
        controller.imagesRecycler.scrollToPosition(0);
        handler.onFolderClick(folder);
    }
}
