/*
 * A Robolectric test of the multi-image picker round trip: the always-on screen starts the picker,
 * two pictures are tapped and confirmed, and the result is fed back. A fake media store returns
 * two real empty files in one folder. The test drains the picker's loader executor and then the
 * main looper, so the grid is filled before it taps.
 */
package com.dordavo.nightwallpaper.multiimagepicker.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import model.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    /**
     * The same application supplies the cache directory for the picture files and the permission
     * grant.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's media store with two pictures in one folder. */
    public static class TwoPictures extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The row values are written in projection order, so the picker's query has to ask for
            // exactly four columns; MatrixCursor rejects rows of another length.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 1; i <= 2; i++) {
                cursor.addRow(new Object[]{i, "p" + i + ".jpg", picture(i).getPath(), "Camera"});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static File picture(int i) {
        // Each index maps to a fixed cache file, so the provider rows and the assertions point to
        // the same path.
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".jpg");
    }

    private static void tap(RecyclerView grid, int position) {
        // A RecyclerView only creates view holders after measure and layout; without these steps
        // the lookup below returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pickerReturnsTheTwoChosenPicturesToTheAlwaysOnScreen() throws Exception {
        // Empty files are enough for the paths to exist on disk.
        picture(1).createNewFile();
        picture(2).createNewFile();
        // Registers the fake under the media store's authority, "media", so image queries reach
        // it.
        Robolectric.setupContentProvider(TwoPictures.class, "media");
        // Reading the pictures needs only read access; write access is never granted on current Android.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        EdgeAlwaysOnDisplayActivity aod = Robolectric.buildActivity(EdgeAlwaysOnDisplayActivity.class).setup().get();
        aod.launchImagePicker(aod, 123, 10);
        // Takes the intent the always-on screen started for a result and uses it to open the
        // picker, as the system would.
        Intent pick = shadowOf(aod).getNextStartedActivityForResult().intent;

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        // shutdown still lets tasks already submitted finish; awaitTermination waits up to five
        // seconds for the load, and idling the looper then delivers results posted to the main
        // thread.
        picker.presenter.loader.executor.shutdown();
        picker.presenter.loader.executor.awaitTermination(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        tap(picker.imagesRecycler, 0);
        tap(picker.imagesRecycler, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Done only shows once something is chosen.
        assertEquals(View.VISIBLE, picker.doneButton.getVisibility());
        picker.doneButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<ImageItem> chosen = result.getParcelableArrayListExtra("INTENT_EXTRA_IMAGES");
        assertEquals(2, chosen.size());
        // The result keeps tap order: the first tapped picture comes first.
        assertEquals(picture(1).getPath(), chosen.get(0).path);
        assertEquals(picture(2).getPath(), chosen.get(1).path);

        // Delivers the picker's result back to the always-on screen, which is expected to switch
        // to the image clock with both paths.
        shadowOf(aod).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("Image", aod.clockType);
        assertEquals(2, aod.imagePaths.size());
    }
}
