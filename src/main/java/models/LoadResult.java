/*
 * Wraps a list of picture items produced by one load.
 */
package models;

import java.util.List;

import model.ImageItem;

/**
 * The pictures of one load, as listed for a folder.
 */
public class LoadResult {
    public final List<ImageItem> folders;

    public LoadResult(List<ImageItem> folders) {
        this.folders = folders;
    }
}
