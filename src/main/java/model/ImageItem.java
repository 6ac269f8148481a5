/*
 * Holds one media-store picture that can be passed between screens in a Parcel. Two items count as
 * the same picture when their paths match, whatever their ids.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture from the device's media store, as the picker lists and returns it.
 */
public class ImageItem implements Parcelable {
    public final long id;
    public final String name;
    public final String path;

    public ImageItem(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    /**
     * Fields are read in the same order writeToParcel writes them, and both methods have to change
     * together.
     */
    protected ImageItem(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        // The id and name are ignored. An item whose path is null equals no other item.
        return o instanceof ImageItem && ((ImageItem) o).path != null && ((ImageItem) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        // Hashing on the path alone keeps hashCode consistent with equals.
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
