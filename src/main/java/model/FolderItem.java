/*
 * Holds one picture folder, which the loader fills while it reads the media store.
 */
package model;

import java.util.ArrayList;

/**
 * A media-store bucket (folder) and the pictures in it.
 */
public class FolderItem {
    public final String name;
    /**
     * These entries are the same objects as the loader's flat list.
     */
    public final ArrayList<ImageItem> images = new ArrayList<>();

    public FolderItem(String name) {
        this.name = name;
    }
}
