/*
 * Holds every picker option in a Parcelable, so the options can travel to the picker screen in an
 * Intent. The constructor that reads a Parcel and writeToParcel have to list the fields in the
 * same order and with the same types.
 */
package picker;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordavo.nightwallpaper.R;

import java.io.File;
import java.util.ArrayList;

import media.MediaSource;
import model.ImageItem;
import pickerstorage.SavePath;

/**
 * What the picker shows and how much may be chosen. Passed under its simple class name.
 * selectionMode: 1 single, 2 multiple; limit 999 means no limit.
 */
public class PickerConfig implements Parcelable {
    /**
     * Multiple selection (2) is the default.
     */
    public int selectionMode = 2;
    public int limit = 999;
    public ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public String folderTitle;
    public String imageTitle;
    public boolean folderMode;
    public boolean descending = true;
    public ArrayList<File> searchDirs;
    public boolean showCamera;
    public boolean cropEnabled;
    public int displayMode;
    public int columnMode;
    /**
     * The picker's theme is taken from the app's own theme unless the caller sets another.
     */
    public int themeRes = R.style.AppTheme_NoActionBar;
    public int accentColor = -1;
    /**
     * savePath and mediaSource are not parcelled: after a round trip savePath is null and
     * mediaSource is a new instance.
     */
    public SavePath savePath;
    public final MediaSource mediaSource = new MediaSource();

    public PickerConfig() {
    }

    @SuppressWarnings("unchecked")
    protected PickerConfig(Parcel in) {
        selectionMode = in.readInt();
        limit = in.readInt();
        // The selected images are rebuilt through ImageItem.CREATOR, so each one is a new object
        // and matches the original only through path-based equals.
        selectedImages = in.createTypedArrayList(ImageItem.CREATOR);
        folderTitle = in.readString();
        imageTitle = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false.
        folderMode = in.readByte() != 0;
        descending = in.readByte() != 0;
        // The directory list travels as a serialized object, which works because both ArrayList
        // and File implement Serializable. A null list reads back as null.
        searchDirs = (ArrayList<File>) in.readSerializable();
        showCamera = in.readByte() != 0;
        cropEnabled = in.readByte() != 0;
        displayMode = in.readInt();
        columnMode = in.readInt();
        themeRes = in.readInt();
        accentColor = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectionMode);
        dest.writeInt(limit);
        dest.writeTypedList(selectedImages);
        dest.writeString(folderTitle);
        dest.writeString(imageTitle);
        dest.writeByte((byte) (folderMode ? 1 : 0));
        dest.writeByte((byte) (descending ? 1 : 0));
        dest.writeSerializable(searchDirs);
        dest.writeByte((byte) (showCamera ? 1 : 0));
        dest.writeByte((byte) (cropEnabled ? 1 : 0));
        dest.writeInt(displayMode);
        dest.writeInt(columnMode);
        dest.writeInt(themeRes);
        dest.writeInt(accentColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickerConfig> CREATOR = new Creator<PickerConfig>() {
        @Override
        public PickerConfig createFromParcel(Parcel in) {
            return new PickerConfig(in);
        }

        @Override
        public PickerConfig[] newArray(int size) {
            return new PickerConfig[size];
        }
    };
}
