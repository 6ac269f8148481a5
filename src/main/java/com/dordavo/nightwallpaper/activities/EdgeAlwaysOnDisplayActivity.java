/*
 * Lets the user build an always-on clock screen and preview it live before saving. The choices are
 * one of four digital layouts, four analog dials, a Lottie animation or picked pictures, plus the
 * date format, gradient colours and the battery, date, notification and border toggles. onCreate
 * reads saved choices from the APP_ALWAYS_ON_SHARED_PREFS and PRESET_THEME preference files, hands
 * this activity to four horizontal pickers as their listener, restores the saved clock and starts
 * ClockTicker, which rewrites every preview's time, date and battery text once a second. Once the
 * SurfaceView exists, FrameTicker and drawFrame repost each other to redraw a rotating gradient
 * border, traced by buildBorderPath, over the preview. Apply writes the choices back, first asking
 * for notification-listener access when notifications are shown, starts ClockService and opens the
 * success screen; a native ad request is also issued at the end of onCreate.
 */
package com.dordavo.nightwallpaper.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.multiimagepicker.activities.ImagePickerActivity;
import com.dordavo.nightwallpaper.service.ClockService;
import com.dordavo.nightwallpaper.service.DisplayOverOthersService;
import com.dordavo.nightwallpaper.utils.AppOpenManager;
import com.dordavo.nightwallpaper.utils.MyApp;
import com.dordavo.nightwallpaper.utils.alwayson.AnalogClockViewLarge;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.adapters.AnalogClockAdapter;
import app.adapters.DateRowAdapter;
import app.adapters.GradientAdapter;
import app.adapters.LottieAdapter;
import app.touch.fl;
import app.touch.hk;
import app.touch.bl;
import app.touch.vl;
import app.touch.dl;
import app.touch.wn;
import app.touch.on;
import app.touch.pk;
import app.touch.nn;
import app.touch.xn;
import app.touch.qw;
import app.touch.yy;
import app.touch.qq;
import app.touch.io;
import base.BaseActivity;
import app.callbacks.LottieListener;
import app.callbacks.AnalogClockListener;
import app.callbacks.DateClickListener;
import callbacks.GradientPicker;
import androidx.activity.result.contract.ActivityResultContracts;
import helpers.AdConfigStore;
import helpers.BitmapLoader;
import helpers.DashShapes;
import helpers.SwipeTouchListener;
import com.google.gson.Gson;
import app.listeners.AlwaysOnCheckListener;
import app.listeners.AlwaysOnClickListener;
import app.listeners.AlwaysOnDisplayErrorListener;
import app.listeners.AlwaysOnSwitchListener;
import app.listeners.BorderWidthClamp;
import app.listeners.ExceptionLogger;
import app.listeners.MathHelper;
import app.listeners.NativeAdLoadedListener;
import app.listeners.SliderIncrementListener;
import e.h_2;
import math.FloatMath;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import state.AppState;
import picker.PickerConfig;
import pickerconfig.PickerMode;
import model.ImageItem;
import pickerstorage.SavePath;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * Implements the four picker callback interfaces and SurfaceHolder.Callback, so the same instance
 * can be handed to each adapter built in onCreate and to the SurfaceView holder; surfaceCreated is
 * what starts the border frame loop. Almost all state lives in public fields, so the listener
 * objects built with this activity can reach it.
 */
public class EdgeAlwaysOnDisplayActivity extends BaseActivity implements AnalogClockListener, DateClickListener, GradientPicker, LottieListener, SurfaceHolder.Callback {
    /**
     * Index of the first element: the storage-type prefix of a split document id, and the first
     * permission result.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned to this in onCreate; Glide, drawable lookups and the result callbacks all read it,
     * so none of them may run before onCreate.
     */
    public Context context;
    public ImageView backButton;
    public TextView applyButton;
    public RecyclerView alwaysOnAnalogList, animationList, dateList, colorList;
    public ImageView batteryImage1, batteryImage2;

    /**
     * Together with lottieMode, decides whether a non-digital preview is active; while either is
     * true, updateImageSelectors and updateCardBackgrounds mark no digital style as selected,
     * whatever selectedStyle holds.
     */
    public boolean analogMode;
    public AnalogClockAdapter dialAdapter;
    /**
     * Dial faces in picker order. Entry i is also the face given to analogClock(i+1) further down,
     * which is why the Analog restore branch shows analogClock(position+1) for a saved position.
     */
    public final int[] analogClockImages = {R.drawable.flat_analog_simple_clock,
            R.drawable.flat_face, R.drawable.analog1a,
            R.drawable.analog6a};
    public LottieAdapter lottieAdapter;
    public boolean lottieMode;

    /**
     * Enters the animation family: clears the dial highlight, shows layout 6 with the Lottie view
     * instead of the gallery image, and cancels the picture slideshow. The flag is stored before
     * the selector and card refresh, so passing true hides the digital highlights while false lets
     * them follow selectedStyle again.
     */
    public void setLottieMode(boolean lottie) {
        this.lottieMode = lottie;
        analogMode = false;
        // -1 is the value passed wherever a picker should show nothing chosen, as in the restore
        // branches in onCreate.
        dialAdapter.setSelectedPosition(-1);
        updateImageSelectors(selectedStyle);
        updateCardBackgrounds(selectedStyle);
        showStyleLayouts(6);
        styleSection = 6;
        galleryImage.setVisibility(View.GONE);
        lottieView.setVisibility(View.VISIBLE);
        imageHandler.removeCallbacks(imageRotationTask);

    }

    /**
     * Switches the preview to the picture layout with the gallery image shown; the picture twin
     * of setLottieMode.
     */
    public void setGalleryMode(boolean gallery) {
        this.lottieMode = gallery;
        analogMode = false;
        dialAdapter.setSelectedPosition(-1);
        updateImageSelectors(selectedStyle);
        updateCardBackgrounds(selectedStyle);
        // showStyleLayouts cancels any pending slideshow tick and nothing here schedules it again,
        // so a running rotation stops on this switch.
        showStyleLayouts(6);
        styleSection = 6;
        galleryImage.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.GONE);
    }

    /**
     * Animation choices by picker position. Entry 0 holds 0 rather than a raw resource, so
     * position n maps to lottie n. The Lottie restore branch indexes this array with the saved
     * position and keeps the entry as animationValue.
     */
    public final int[] lottieResources = {0, R.raw.lottie1,
            R.raw.lottie2, R.raw.lottie3,
            R.raw.lottie4, R.raw.lottie5,
            R.raw.lottie6, R.raw.lottie7,
            R.raw.lottie8, R.raw.lottie9,
            R.raw.lottie10, R.raw.lottie11,
            R.raw.lottie12, R.raw.lottie13};

    /**
     * Preview text for each dateFormat code from 0 to 12, in the same order as the ClockTicker
     * switch. Because the sample day and month are both 01, month-first and day-first codes render
     * the same text; for example, codes 4 (month/day) and 5 (day/month) show identical strings.
     */
    public final String[] dateSamples = {"01 January 2021", "January 01, 2021", "01 Jan 2021", "Jan 01, 2021", "01/01/2021",
            "01/01/2021", "2021/01/01", "01-01-2021", "01-01-2021", "2021-01-01", "01.01.2021", "01.01.2021",
            "2021.01.01"};

    /**
     * Selection marks over the four digital cards; updateImageSelectors keeps at most one of them
     * visible.
     */
    public ImageView imageSelector1, imageSelector2, imageSelector3, imageSelector4;

    public ImageView batteryImage4, batteryImage3, batteryImage;
    public ImageView batteryImageP;

    /**
     * Parallel arrays of 26 colours each, filled in onCreate. Index i of both forms the two ends
     * of gradient i in GradientAdapter, so any new entry must be added to both arrays.
     */
    public int[] startColors, endColors;

    public ConstraintLayout pictureStyleLayout, analogStyleLayout, digitalStyleLayout;
    public ConstraintLayout style1Layout, style2Layout, style3Layout, style4Layout;
    public ConstraintLayout digitalCard1, digitalCard2, digitalCard3, digitalCard4;
    /**
     * Saved as CLOCK_CURRENT_TYPE. This class sets the values Digital, Lottie, Analog and Image,
     * but onCreate's restore switch has cases for only the first three, so a saved Image type
     * keeps the default digital style 1 layout.
     */
    public String clockType;
    /**
     * Position inside the chosen type. For Digital, positions 0 to 3 select styles 1 to 4; for
     * Analog it is the dial index; for Lottie it indexes lottieResources. It is read with default
     * 1, so a first launch shows digital style 2.
     */
    public int clockTypePosition;
    /**
     * Text pieces rebuilt by ClockTicker every second; hourText comes from the 12-hour field, and
     * 00 is shown as 12.
     */
    public String hourText, minuteText, secondText, dayName, dateText;
    /**
     * monthValue is zero-based, as Calendar returns it, so the numeric date codes add 1 before
     * printing; batteryLevel is a percentage.
     */
    public int yearValue, monthValue, dayValue, batteryLevel;
    public TextView date1View, battery1View;
    public TextView hourView, minView, dateView, batteryView, hour2View, date2View, battery2View, hour3View, date3DayView, date3DateView, battery3View, min3View, hour4View, date4View, battery4View;
    public TextView hourSView, minSView, dateSView, batterySView, hour2SView, date2SView, battery2SView, hour3SView, date3DaySView, date3DateSView, battery3SView, min3SView, hour4SView, date4SView, battery4SView;
    public TextView timePView, datePView, batteryPView;
    /**
     * Clock gradient ends, loaded with white as the default and written back as CLOCK_COLOR1 and
     * CLOCK_COLOR2 on apply.
     */
    public int color1, color2;
    public ImageView analogNotification;
    public AnalogClockViewLarge analogClock1, analogClock2, analogClock3, analogClock4;
    public LottieAnimationView lottieView;
    public ImageView galleryImage;
    public SwitchCompat batterySwitch, dateSwitch, notificationSwitch, borderSwitch;
    public TextView adjustBorderText;
    public FrameLayout adPlaceholder;

    /**
     * Picker result from request 123; the slideshow indexes it with currentImageIndex.
     */
    public ArrayList<ImageItem> selectedImages;
    /**
     * Paths taken from selectedImages. This stays null until a pick happens in this session, and
     * applySettings saves it only when it is set.
     */
    public ArrayList<String> imagePaths;
    /**
     * Digital style from 1 to 4 that is currently highlighted; also passed to the selector and
     * card refresh methods.
     */
    public int selectedStyle;
    /**
     * Mirrors the last layout code given to showStyleLayouts: 1 to 4 for digital, 5 for analog, 6
     * for picture or animation.
     */
    public int styleSection = 1;

    /**
     * Border overlay, drawn on from the main thread by surfaceCreated and drawFrame.
     */
    public SurfaceView surfaceView;
    /**
     * Main-thread handler that drives the border frame loop; each drawFrame posts frameCallback
     * again at its end.
     */
    public Handler handler = new Handler();
    public BitmapLoader bitmapLoader;
    public Runnable frameCallback = new FrameTicker();

    /**
     * Set from System.nanoTime in surfaceCreated; drawFrame measures animation time from this
     * value plus a 300 ms delay.
     */
    public long startTime = 0L;
    /**
     * elapsedTime is milliseconds since that delayed start and is negative during the first 300
     * ms. wallpaperColor comes from PREF_WALLPAPER_COLOR and becomes the surface background.
     */
    public int elapsedTime, wallpaperColor;
    public int surfaceWidth = 0;
    public int surfaceHeight = 0;
    /**
     * Border colour rotation speed from PREF_BORDER_COLOR_CYCLING_SPEED, default 15. drawFrame
     * divides elapsed time by (21 - speed) raised to the power 1.3, so higher values spin faster.
     */
    public float colorCyclingSpeed;
    /**
     * Corner radii for buildBorderPath, the raw animation saved as CLOCK_ANIMATION_VAL, and the
     * date code from 0 to 12 that DateRowAdapter and ClockTicker share.
     */
    public int topRadius, bottomRadius, animationValue, dateFormat = 0;
    /**
     * borderSize is the stroke width for line and desh borders and the source of patternSize,
     * which sets the spacing and scale of stamped shapes. rotationAngle is the current frame's
     * gradient angle in degrees.
     */
    public float borderSize, patternSize, rotationAngle;
    public boolean showBattery = true, showBorder = true, showNotification = true, showDate = true;
    /**
     * borderType selects drawFrame's stroke style and buildBorderPath's start point (line and desh
     * start differently). animationStyle selects which of the three gradients is built and
     * rotated.
     */
    public String borderType, animationStyle;
    /**
     * Replaced by a new Path on every buildBorderPath call, which means on every frame.
     */
    public Path borderPath;
    /**
     * Only the shader named by animationStyle is created, in onResume or surfaceCreated; the other
     * two keep their earlier value and may be null.
     */
    public RadialGradient radialShader;
    public LinearGradient linearShader;
    public SweepGradient sweepShader;
    /**
     * Stops for the three border colours in the sweep gradient; from 0.66 to the end of the turn
     * the third colour is held.
     */
    public float[] sweepPositions = {0.0F, 0.33F, 0.66F};
    /**
     * Border gradient colours from AOD_BORDER_COLOR1 to AOD_BORDER_COLOR3, each with a colour
     * resource as its default.
     */
    public int borderColor1, borderColor2, borderColor3;
    public Paint borderPaint;
    /**
     * When true, the gradient rotation angle is negated, so the colours turn the other way.
     */
    public boolean borderColorReverse;
    public androidx.appcompat.app.AlertDialog alertDialog;
    /**
     * Geometry for the U and V notch shapes and the inset offsets, all loaded by loadBorderPrefs.
     * sizeOffsetHeart insets the stamped-pattern path and sizeOffset insets the line path.
     */
    public int sizeOffset, sizeOffsetHeart, sizeOffsetUNotch, infinityWidth, infinityHeight, infinityTopRadius, infinityVWidth, infinityVHeight;
    /**
     * Centre x, centre y and radius of the circular hole contour, with defaults 60, 28 and 28.
     */
    public int circleHoleLeft, circleHoleTop, circleHoleRadius;
    /**
     * Left, top, width and height of the rounded-rectangle hole contour, with defaults 0, 0, 120
     * and 60.
     */
    public int roundHoleLeft, roundHoleTop, roundHoleWidth, roundHoleHeight;
    /**
     * Extra width and height added to the rounded hole only in the line and desh branch; with the
     * defaults, that rectangle spans 240 by 120.
     */
    public int roundHoleExtraWidth = 120;
    public int roundHoleExtraHeight = 60;
    /**
     * Width and depth of the straight part of the display notch; the curves add 140 px to the
     * width and 70 px to the depth.
     */
    public int notchWidth, notchHeight;
    /**
     * Shape flags from PRESET_THEME, read only in onCreate. buildBorderPath tests them in the
     * order NoNotch, UNotch, VNotch, DisplayHole, DisplayNotch and uses the first one that is set;
     * with none set, the path holds only its start point. CircleHole, RoundHole, TopLeftRound and
     * WiHiRound matter only under DisplayHole.
     */
    public boolean borderNoNotch, borderVNotch, borderUNotch, borderDisplayHole, borderDisplayNotch, borderCircleHole, borderRoundHole, borderTopLeftRound, borderWiHiRound;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, because that field runs from Sunday at 1 to
     * Saturday at 7.
     */
    public String[] dayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /**
     * Indexed directly by the zero-based Calendar.MONTH value; used by date codes 0 and 1.
     */
    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September",
            "October", "November", "December"};
    /**
     * Short month names for date codes 2 and 3; September is the only four-letter entry.
     */
    public String[] monthShortNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};
    /**
     * ClockTicker reposts itself only while this is true; onDestroy clears it.
     */
    public boolean clockRunning = true;
    public final Runnable clockTask = new ClockTicker();
    public final Handler clockHandler = new Handler();

    /**
     * Turns a picked image Uri into a file-system path for CLOCK_IMAGE_URI, or null when no branch
     * matches. Document URIs are resolved by their provider authority, other content URIs by
     * querying their _data column, and file URIs by taking their path. Any other scheme, or an
     * external-storage document that is not on the primary volume, yields null.
     */
    public static String getImagePath(final Context context, final Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {// ExternalStorageProvider
            // External-storage document ids have the form volume:relative path; for example,
            // primary:DCIM/a.jpg becomes the external storage directory followed by /DCIM/a.jpg.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[DEFAULT_INDEX];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            else { if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Download document ids are parsed as a number and appended to the public
                // downloads URI; an id that is not numeric makes Long.valueOf throw
                // NumberFormatException.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                return queryDataColumn(context, contentUri, null, null);
            }
            else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids look like image:42; the prefix picks the MediaStore table,
                // and the number after the colon becomes the _id filter.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[DEFAULT_INDEX];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                return queryDataColumn(context, contentUri, selection, selectionArgs);
            }
            }
        }
        else {
            // Non-document URIs: a content URI is queried directly with no filter, and a file URI
            // already carries the path.
            if ("content".equalsIgnoreCase(uri.getScheme())) return queryDataColumn(context, uri, null, null);
            else if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        }
        return null;
    }

    /**
     * Reads the _data column of the first matching row, and returns null when the query yields no
     * cursor or no rows. If the column is absent, getColumnIndexOrThrow throws
     * IllegalArgumentException to the caller, and the finally block still closes the cursor.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String val = null;
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                val = cursor.getString(column_index);
            }
        }
        finally {
            if (cursor != null) cursor.close();
        }
        return val;
    }

    /**
     * The clock's picture, set by the content picker callback or by the crop result; applySettings
     * stores it converted to a path.
     */
    public Uri imageUri;
    /** The border's saved wallpaper; imageUri stays the clock's own picture. */
    public Uri wallpaperUri;

    /**
     * Registers the single-image content picker callback and initialises the slideshow fields.
     * These assignments sit in the constructor because imageHandler is final and must be set
     * before any method, such as showStyleLayouts, can cancel its callbacks.
     */
    public EdgeAlwaysOnDisplayActivity() {
        // On a picked Uri the clock becomes an Image clock in animation mode: the Uri is stored,
        // the selectors and cards lose their digital highlight, and Glide shows the picture in
        // place of the Lottie view. A null Uri, as for a cancelled pick, changes nothing.
        registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                imageUri = uri;
                clockType = "Image";
                lottieAdapter.notifyDataSetChanged();
                lottieMode = true;
                updateImageSelectors(selectedStyle);
                updateCardBackgrounds(selectedStyle);
                // When an app-open manager exists, its shouldShowAdOnStart flag is cleared here,
                // as it is in the crop result.
                AppOpenManager appOpenManager = MyApp.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.shouldShowAdOnStart = false;
                }
                Log.d("cropedImage", "uri = " + imageUri);
                if (imageUri != null) {
                    Glide.with(context).load(imageUri).into(galleryImage);
                    galleryImage.setVisibility(View.VISIBLE);
                    lottieView.setVisibility(View.GONE);
                }
                Log.d("uriVal", "path in main = " + imageUri);
                Log.d("uriVal", "anim layout = " + pictureStyleLayout.getVisibility());
            }
        });
        // The slideshow starts at the first image with a 30-second interval; onCreate then
        // replaces the interval with CLOCK_IMAGE_TRANSITION_TIME.
        currentImageIndex = 0;
        imageTransitionSeconds = 30;
        imageHandler = new Handler();
        // Cycles the gallery preview through the picked images
        imageRotationTask = new Runnable() {
            @Override
            public void run() {
                try {
                    // Advances with wrap-around: with three images the index goes 0, 1, 2 and then
                    // back to 0.
                    if (currentImageIndex < selectedImages.size() - 1) {
                        currentImageIndex++;
                    } else {
                        currentImageIndex = 0;
                    }
                    RequestManager requestManager = Glide.with(context);
                    requestManager.load(selectedImages.get(currentImageIndex).path).into(galleryImage);
                } catch (Exception e) {
                } finally {
                    // Reposting in finally keeps the rotation alive even when the list lookup or
                    // the image load throws. The delay is read on each tick, so a changed interval
                    // applies from the next image; 30 seconds gives 30000 ms.
                    imageHandler.postDelayed(this, imageTransitionSeconds * 1000);
                }
            }
        };
    }

    /**
     * Handles two results: request 203 reads a crop result from the CROP_IMAGE_EXTRA_RESULT extra,
     * and request 123 is the multi-image picker that launchImagePicker opens after permission
     * request 345.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        CropImageView.CropResult result = null;
        if (requestCode == 203) {
            if (data != null)
                result = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");

            // On success the cropped Uri replaces imageUri and is shown in the gallery view
            // instead of the animation; the clock type is not changed here.
            if (resultCode == RESULT_OK) {
                imageUri = result.getUri();
                AppOpenManager appOpenManager = MyApp.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.shouldShowAdOnStart = false;
                }
                Log.d("cropedImage", "uri = "+imageUri);
                if(imageUri != null) {
                    Glide.with(context).load(imageUri).into(galleryImage);
                    galleryImage.setVisibility(View.VISIBLE);
                    lottieView.setVisibility(View.GONE);
                }
            } else if (resultCode == 204){
                // Result code 204 is only logged.
                Log.d("cropedImage", "uri123 = ");

            }
        } else if (requestCode == 123) {
            // A successful pick replaces the slideshow: the old schedule is cancelled and the
            // index reset before the new list is read.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null)
                    return;
                clockType = "Image";
                imageHandler.removeCallbacks(imageRotationTask);
                currentImageIndex = 0;
                // Get selected Images
                selectedImages = data.getParcelableArrayListExtra("INTENT_EXTRA_IMAGES");
                // A fresh list on each pick, so paths from an earlier pick are not kept.
                imagePaths = new ArrayList<>();

                galleryImage.setVisibility(View.VISIBLE);
                lottieView.setVisibility(View.GONE);
                // The first image shows at once; the first scheduled tick, one interval later,
                // moves to index 1.
                Glide.with(context).load(selectedImages.get(0).path).into(galleryImage);
                imageHandler.postDelayed(imageRotationTask, imageTransitionSeconds * 1000);

                // The LottieAdapter's image holder shows the first pick in its circle view, whose
                // background is removed, and tempImage is swapped for playImage.
                LottieAdapter adapter = lottieAdapter;
                String imagePath = selectedImages.get(0).path;
                Glide.with(adapter.context).asDrawable().load(imagePath).into(adapter.imageHolder.circleImage);
                adapter.imageHolder.circleImage.setBackground(null);
                adapter.imageHolder.playImage.setVisibility(View.VISIBLE);
                adapter.imageHolder.tempImage.setVisibility(View.GONE);

                // Collects every picked path in order; applySettings later saves these as JSON.
                for (int i = 0;i<selectedImages.size();i++) {
                    imagePaths.add(selectedImages.get(i).path);
                    Log.d("selectedIMagesPaths", "uri = "+imagePaths.get(i));
                }
            }
        }
    }

    /**
     * Builds the screen in a fixed order: views first, then saved preferences, then the four
     * pickers, then the restore of the saved clock, which needs both picker adapters to exist
     * already. Switch listeners are attached only after the switches are set from preferences,
     * border preferences are loaded before the surface callback is registered, and the ad request
     * runs last inside its own catch-all.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_always_on_display);

        context = this;
        bitmapLoader = new BitmapLoader(this);
        backButton = findViewById(R.id.imgBack);
        applyButton = findViewById(R.id.txtApply);
        adjustBorderText = findViewById(R.id.txtAdjustBorder);
        alwaysOnAnalogList = findViewById(R.id.rvAlwaysOnAnalog);
        animationList = findViewById(R.id.rvAnimation);
        dateList = findViewById(R.id.rvDate);
        colorList = findViewById(R.id.rvColors);

        digitalCard1 = findViewById(R.id.cvDigital1);
        digitalCard2 = findViewById(R.id.cvDigital2);
        digitalCard3 = findViewById(R.id.cvDigital3);
        digitalCard4 = findViewById(R.id.cvDigital4);

        imageSelector1 = findViewById(R.id.imageSelector1);
        imageSelector2 = findViewById(R.id.imageSelector2);
        imageSelector3 = findViewById(R.id.imageSelector3);
        imageSelector4 = findViewById(R.id.imageSelector4);

        analogClock1 = findViewById(R.id.analogClock1);
        analogClock2 = findViewById(R.id.analogClock2);
        analogClock3 = findViewById(R.id.analogClock3);
        analogClock4 = findViewById(R.id.analogClock4);
        pictureStyleLayout = findViewById(R.id.clPictureStyle);
        analogStyleLayout = findViewById(R.id.clAnalogStyle);
        digitalStyleLayout = findViewById(R.id.clDigitalStyle);
        style1Layout = findViewById(R.id.clStyle1);
        style2Layout = findViewById(R.id.clStyle2);
        style3Layout = findViewById(R.id.clStyle3);
        style4Layout = findViewById(R.id.clStyle4);
        batteryImage = findViewById(R.id.imgBattery);
        batteryImage1 = findViewById(R.id.imgBattery1);
        batteryImage2 = findViewById(R.id.imgBattery2);
        batteryImage3 = findViewById(R.id.imgBattery3);
        batteryImage4 = findViewById(R.id.imgBattery4);
        batteryImageP = findViewById(R.id.imgBatteryP);

        hourView = findViewById(R.id.txtHour);
        minView = findViewById(R.id.txtMin);
        dateView = findViewById(R.id.txtDate);
        batteryView = findViewById(R.id.txtBattery);
        hour2View = findViewById(R.id.txtHour2);
        date2View = findViewById(R.id.txtDate2);
        battery2View = findViewById(R.id.txtBattery2);
        hour3View = findViewById(R.id.txtHour3);
        date3DayView = findViewById(R.id.txtDate3Day);
        date3DateView = findViewById(R.id.txtDate3Date);
        battery3View = findViewById(R.id.txtBattery3);
        min3View = findViewById(R.id.txtMin3);
        hour4View = findViewById(R.id.txtHour4);
        date4View = findViewById(R.id.txtDate4);
        battery4View = findViewById(R.id.txtBattery4);

        hourSView = findViewById(R.id.txtHourS);
        minSView = findViewById(R.id.txtMinS);
        dateSView = findViewById(R.id.txtDateS);
        batterySView = findViewById(R.id.txtBatteryS);
        hour2SView = findViewById(R.id.txtHour2S);
        date2SView = findViewById(R.id.txtDate2S);
        battery2SView = findViewById(R.id.txtBattery2S);
        hour3SView = findViewById(R.id.txtHour3S);
        date3DaySView = findViewById(R.id.txtDate3DayS);
        date3DateSView = findViewById(R.id.txtDate3DateS);
        battery3SView = findViewById(R.id.txtBattery3S);
        min3SView = findViewById(R.id.txtMin3S);
        hour4SView = findViewById(R.id.txtHour4S);
        date4SView = findViewById(R.id.txtDate4S);
        battery4SView = findViewById(R.id.txtBattery4S);

        date1View = findViewById(R.id.txtDate1);
        battery1View = findViewById(R.id.txtBattery1);

        analogNotification = findViewById(R.id.ivAnalogNoti);

        lottieView = findViewById(R.id.imgLottie);
        galleryImage = findViewById(R.id.imgGallery);
        ConstraintLayout clockImagesLayout = findViewById(R.id.clImagesLottie);


        timePView = findViewById(R.id.txtTimeP);
        datePView = findViewById(R.id.txtDateP);
        batteryPView = findViewById(R.id.txtBatteryP);

        borderSwitch = findViewById(R.id.switchEnableBorder);
        dateSwitch = findViewById(R.id.switchEnableDate);
        batterySwitch = findViewById(R.id.switchEnableBattery);
        notificationSwitch = findViewById(R.id.switchEnableNotification);

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        applyLayout = findViewById(R.id.clApply);
        previewLayout = findViewById(R.id.clPreview);
        ConstraintLayout optionsLayout = findViewById(R.id.clOptions);

        // Every clock preference comes from APP_ALWAYS_ON_SHARED_PREFS with the default shown.
        // applySettings writes the same keys, except the image transition time, which this class
        // only reads.
        showBattery = getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).getBoolean("CLOCK_SHOW_BATTERY", true);
        showDate = getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).getBoolean("CLOCK_SHOW_DATE", true);
        showBorder = getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).getBoolean("CLOCK_SHOW_BORDER", true);
        showNotification = getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).getBoolean("CLOCK_SHOW_NOTIFICATION", true);
        color1 = getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).getInt("CLOCK_COLOR1", getResources().getColor(R.color.white));
        color2 = getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).getInt("CLOCK_COLOR2", getResources().getColor(R.color.white));
        dateFormat = getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).getInt("CLOCK_DATE_FORMAT", 0);
        clockType = getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).getString("CLOCK_CURRENT_TYPE", "Digital");
        clockTypePosition = getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).getInt("CLOCK_CURRENT_TYPE_POS", 1);
        imageTransitionSeconds = getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).getInt("CLOCK_IMAGE_TRANSITION_TIME", 30);
        // This is only the starting animation; a saved Lottie clock sets it again on restore.
        animationValue = R.raw.lottie1;


        // Initialize Colors Array
        startColors = new int[]{
                getResources().getColor(R.color.grad1a),
                getResources().getColor(R.color.grad2a),
                getResources().getColor(R.color.grad3a),
                getResources().getColor(R.color.grad4a),
                getResources().getColor(R.color.grad5a),
                getResources().getColor(R.color.grad6a),
                getResources().getColor(R.color.grad7a),
                getResources().getColor(R.color.grad8a),
                getResources().getColor(R.color.grad9a),
                getResources().getColor(R.color.grad10a),
                getResources().getColor(R.color.grad11a),
                getResources().getColor(R.color.grad12a),
                getResources().getColor(R.color.grad13a),
                getResources().getColor(R.color.grad14a),
                getResources().getColor(R.color.grad15a),
                getResources().getColor(R.color.grad16a),
                getResources().getColor(R.color.grad17a),
                getResources().getColor(R.color.grad18a),
                getResources().getColor(R.color.grad19a),
                getResources().getColor(R.color.grad20a),
                getResources().getColor(R.color.grad21a),
                getResources().getColor(R.color.grad22a),
                getResources().getColor(R.color.grad23a),
                getResources().getColor(R.color.grad24a),
                getResources().getColor(R.color.grad25a),
                getResources().getColor(R.color.grad26a)
        };
        // endColors[i] pairs with startColors[i], so both arrays must stay the same length.
        endColors = new int[]{
                getResources().getColor(R.color.grad1b),
                getResources().getColor(R.color.grad2b),
                getResources().getColor(R.color.grad3b),
                getResources().getColor(R.color.grad4b),
                getResources().getColor(R.color.grad5b),
                getResources().getColor(R.color.grad6b),
                getResources().getColor(R.color.grad7b),
                getResources().getColor(R.color.grad8b),
                getResources().getColor(R.color.grad9b),
                getResources().getColor(R.color.grad10b),
                getResources().getColor(R.color.grad11b),
                getResources().getColor(R.color.grad12b),
                getResources().getColor(R.color.grad13b),
                getResources().getColor(R.color.grad14b),
                getResources().getColor(R.color.grad15b),
                getResources().getColor(R.color.grad16b),
                getResources().getColor(R.color.grad17b),
                getResources().getColor(R.color.grad18b),
                getResources().getColor(R.color.grad19b),
                getResources().getColor(R.color.grad20b),
                getResources().getColor(R.color.grad21b),
                getResources().getColor(R.color.grad22b),
                getResources().getColor(R.color.grad23b),
                getResources().getColor(R.color.grad24b),
                getResources().getColor(R.color.grad25b),
                getResources().getColor(R.color.grad26b)
        };

        // The four pickers are horizontal lists with nested scrolling turned off, and each one
        // gets this activity as its listener.
        alwaysOnAnalogList.setNestedScrollingEnabled(false);
        dialAdapter = new AnalogClockAdapter(this, analogClockImages, this);
        dialAdapter.notifyDataSetChanged();
        alwaysOnAnalogList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        alwaysOnAnalogList.setAdapter(dialAdapter);

        dateList.setNestedScrollingEnabled(false);
        // The date picker starts with the saved dateFormat preselected, so its highlight matches
        // the format ClockTicker prints.
        RecyclerView.Adapter dateAdapter = new DateRowAdapter(this, dateSamples, this);
        ((DateRowAdapter) dateAdapter).selectedPosition = dateFormat;
        dateAdapter.notifyDataSetChanged();
        dateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateList.setAdapter(dateAdapter);

        colorList.setNestedScrollingEnabled(false);
        RecyclerView.Adapter gradientAdapter = new GradientAdapter(this, startColors, endColors, this);
        gradientAdapter.notifyDataSetChanged();
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(gradientAdapter);

        animationList.setNestedScrollingEnabled(false);
        lottieAdapter = new LottieAdapter(this, lottieResources ,this);
        lottieAdapter.notifyDataSetChanged();
        animationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        animationList.setAdapter(lottieAdapter);

        // Default setup
        showStyleLayouts(1);
        // Style 1 is the default shown before the restore switch below overrides it for a saved
        // Digital, Lottie or Analog clock.
        selectedStyle = 1;
        updateImageSelectors(1);
        updateCardBackgrounds(selectedStyle);

        // Each card, like the back, apply and adjust-border views, gets one of two listener
        // classes built with this activity and an int: card 1 gets SliderIncrementListener 1, card
        // 2 AlwaysOnClickListener 2, card 3 SliderIncrementListener 2, card 4
        // AlwaysOnClickListener 3, back SliderIncrementListener 0, apply AlwaysOnClickListener 1,
        // and adjust-border AlwaysOnClickListener 0. No class and int pair is used twice.
        digitalCard1.setOnClickListener(new SliderIncrementListener(this,1));
        digitalCard2.setOnClickListener(new AlwaysOnClickListener(this,2));
        digitalCard3.setOnClickListener(new SliderIncrementListener(this,2));
        digitalCard4.setOnClickListener(new AlwaysOnClickListener(this,3));

        // Posts the first tick; ClockTicker writes to every text view looked up above.
        clockHandler.post(clockTask);

        // The switches are set before their change listeners exist (those are attached further
        // down), so restoring the saved states does not trigger the listeners.
        batterySwitch.setChecked(showBattery);
        dateSwitch.setChecked(showDate);
        borderSwitch.setChecked(showBorder);
        notificationSwitch.setChecked(showNotification);
        // The adjust-border link is offered only while the border is enabled.
        if (showBorder) {
            adjustBorderText.setVisibility(View.VISIBLE);
        }else
            adjustBorderText.setVisibility(View.GONE);

        // Applies the saved toggles to every preview layout at once.
        setDateVisibility(showDate);
        setBatteryVisibility(showBattery);
        setNotificationVisibility(showNotification);

        // The panel uses three MotionLayout states: start (motionState 0), mid (1) and top (2).
        // Setting the mid-to-start transition at progress 0 places the panel at mid, which matches
        // motionState's initial value of 1. The 700 ms duration is replaced by motionDuration on
        // the first swipe.
        MotionLayout motionLayout = findViewById(R.id.motionLayout);
        motionLayout.setTransition(R.id.mid, R.id.start);

        motionLayout.setTransitionDuration(700);
        motionLayout.setProgress(0);
        // Swipes on the apply panel move one state at a time: up goes from 0 to 1 to 2, down goes
        // from 2 to 1 to 0, and a swipe past either end does nothing. Each move sets the
        // transition for that pair of states before running it to the end.
        applyLayout.setOnTouchListener(new SwipeTouchListener(context) {
            @Override
            public void onSwipeBottom() {
                if (motionState == 2) {
                    Log.d("transPos", "pos 2 bottom= "+motionState);
                    motionLayout.setTransition(R.id.top, R.id.mid);
                    motionLayout.setTransitionDuration(motionDuration);
                    motionLayout.transitionToEnd();
                    motionState = 1;
                } else if(motionState == 1){
                    Log.d("transPos", "pos 1 bottom= "+motionState);
                    motionLayout.setTransition(R.id.mid, R.id.start);
                    motionLayout.setTransitionDuration(motionDuration);
                    motionLayout.transitionToEnd();
                    motionState = 0;
                }
            }

            @Override
            public void onSwipeTop() {
                if (motionState == 0) {
                    Log.d("transPos", "pos 0 top= "+motionState);
                    motionLayout.setTransition(R.id.start, R.id.mid);
                    motionLayout.setTransitionDuration(motionDuration);
                    motionLayout.transitionToEnd();
                    motionState = 1;
                } else if(motionState == 1){
                    Log.d("transPos", "pos 1 top= "+motionState);
                    motionLayout.setTransition(R.id.mid, R.id.top);
                    motionLayout.setTransitionDuration(motionDuration);
                    motionLayout.transitionToEnd();
                    motionState = 2;
                }
            }

            @Override
            public void onSwipeRight() {
            }

            @Override
            public void onSwipeLeft() {
            }
        });
        // Same handlers as the apply panel. Both update the shared motionState field, so swipes on
        // either panel continue from the same state.
        previewLayout.setOnTouchListener(new SwipeTouchListener(context) {
            @Override
            public void onSwipeBottom() {
                if (motionState == 2) {
                    Log.d("transPos", "pos 2 bottom= "+motionState);
                    motionLayout.setTransition(R.id.top, R.id.mid);
                    motionLayout.setTransitionDuration(motionDuration);
                    motionLayout.transitionToEnd();
                    motionState = 1;
                } else if(motionState == 1){
                    Log.d("transPos", "pos 1 bottom= "+motionState);
                    motionLayout.setTransition(R.id.mid, R.id.start);
                    motionLayout.setTransitionDuration(motionDuration);
                    motionLayout.transitionToEnd();
                    motionState = 0;
                }
            }

            @Override
            public void onSwipeTop() {
                if (motionState == 0) {
                    Log.d("transPos", "pos 0 top= "+motionState);
                    motionLayout.setTransition(R.id.start, R.id.mid);
                    motionLayout.setTransitionDuration(motionDuration);
                    motionLayout.transitionToEnd();
                    motionState = 1;
                } else if(motionState == 1){
                    Log.d("transPos", "pos 1 top= "+motionState);
                    motionLayout.setTransition(R.id.mid, R.id.top);
                    motionLayout.setTransitionDuration(motionDuration);
                    motionLayout.transitionToEnd();
                    motionState = 2;
                }
            }

            @Override
            public void onSwipeRight() {
            }

            @Override
            public void onSwipeLeft() {
            }
        });

        // Restore the saved clock type
        Objects.requireNonNull(clockType);
        // Restores the saved clock. For Digital, positions 0 to 3 map to styles 1 to 4; each
        // branch clears both non-digital pickers and sets the type and position back to the same
        // values. A Digital position outside 0 to 3, or any other type, leaves the default style 1
        // layout.
        switch (clockType) {
            case "Digital":
                if (clockTypePosition == 0) {
                    analogMode = false;
                    lottieMode = false;
                    selectedStyle = 1;
                    updateImageSelectors(selectedStyle);
                    dialAdapter.setSelectedPosition(-1);
                    lottieAdapter.setSelectedPosition(-1);
                    showStyleLayouts(selectedStyle);
                    updateCardBackgrounds(selectedStyle);
                    styleSection = selectedStyle;
                    clockType = "Digital";
                    clockTypePosition = 0;
                } else if (clockTypePosition == 1) {
                    analogMode = false;
                    lottieMode = false;
                    selectedStyle = 2;
                    updateImageSelectors(selectedStyle);
                    dialAdapter.setSelectedPosition(-1);
                    lottieAdapter.setSelectedPosition(-1);
                    showStyleLayouts(selectedStyle);
                    updateCardBackgrounds(selectedStyle);
                    styleSection = selectedStyle;
                    clockType = "Digital";
                    clockTypePosition = 1;
                } else if (clockTypePosition == 2) {
                    analogMode = false;
                    lottieMode = false;
                    selectedStyle = 3;
                    updateImageSelectors(selectedStyle);
                    dialAdapter.setSelectedPosition(-1);
                    lottieAdapter.setSelectedPosition(-1);
                    showStyleLayouts(selectedStyle);
                    updateCardBackgrounds(selectedStyle);
                    styleSection = selectedStyle;
                    clockType = "Digital";
                    clockTypePosition = 2;
                } else if (clockTypePosition == 3) {
                    analogMode = false;
                    lottieMode = false;
                    selectedStyle = 4;
                    updateImageSelectors(selectedStyle);
                    dialAdapter.setSelectedPosition(-1);
                    lottieAdapter.setSelectedPosition(-1);
                    showStyleLayouts(selectedStyle);
                    updateCardBackgrounds(selectedStyle);
                    styleSection = selectedStyle;
                    clockType = "Digital";
                    clockTypePosition = 3;
                }
                break;
            // lottieMode is set before the selector and card refresh so that both hide their
            // digital highlight. The saved position picks the picker highlight, the animation that
            // plays and animationValue.
            case "Lottie":
                lottieMode = true;
                analogMode = false;
                dialAdapter.setSelectedPosition(-1);
                lottieAdapter.setSelectedPosition(clockTypePosition);
                updateImageSelectors(selectedStyle);
                updateCardBackgrounds(selectedStyle);
                showStyleLayouts(6);
                styleSection = 6;
                lottieView.setAnimation(lottieResources[clockTypePosition]);
                lottieView.playAnimation();
                animationValue = lottieResources[clockTypePosition];
                break;
            // Shows layout 5 and only the saved dial, then re-anchors the date text under that
            // dial.
            case "Analog":
                analogMode = true;
                lottieMode = false;
                lottieAdapter.setSelectedPosition(-1);
                updateImageSelectors(selectedStyle);
                updateCardBackgrounds(selectedStyle);
                showStyleLayouts(5);
                dialAdapter.setSelectedPosition(clockTypePosition);
                styleSection = 5;
                if (clockTypePosition == 0) {
                    analogClock1.setVisibility(View.VISIBLE);
                    analogClock2.setVisibility(View.GONE);
                    analogClock3.setVisibility(View.GONE);
                    analogClock4.setVisibility(View.GONE);
                    // The date view is centred horizontally on the visible dial and placed
                    // directly below it.
                    ConstraintLayout.LayoutParams params =
                            (ConstraintLayout.LayoutParams) date1View.getLayoutParams();
                    params.startToStart = analogClock1.getId();
                    params.endToEnd = analogClock1.getId();
                    params.topToBottom = analogClock1.getId();
                    // Clearing the bottom anchor leaves the link to the dial's bottom as the only
                    // vertical constraint; requestLayout is needed for the edited LayoutParams to
                    // take effect.
                    params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    date1View.requestLayout();

                } else if (clockTypePosition == 1) {
                    analogClock1.setVisibility(View.GONE);
                    analogClock2.setVisibility(View.VISIBLE);
                    analogClock3.setVisibility(View.GONE);
                    analogClock4.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams params =
                            (ConstraintLayout.LayoutParams) date1View.getLayoutParams();
                    params.startToStart = analogClock2.getId();
                    params.endToEnd = analogClock2.getId();
                    params.topToBottom = analogClock2.getId();
                    params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    date1View.requestLayout();

                } else if (clockTypePosition == 2) {
                    analogClock1.setVisibility(View.GONE);
                    analogClock2.setVisibility(View.GONE);
                    analogClock3.setVisibility(View.VISIBLE);
                    analogClock4.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams params =
                            (ConstraintLayout.LayoutParams) date1View.getLayoutParams();
                    params.startToStart = analogClock3.getId();
                    params.endToEnd = analogClock3.getId();
                    params.topToBottom = analogClock3.getId();
                    params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    date1View.requestLayout();

                } else if (clockTypePosition == 3) {
                    analogClock1.setVisibility(View.GONE);
                    analogClock2.setVisibility(View.GONE);
                    analogClock3.setVisibility(View.GONE);
                    analogClock4.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams params =
                            (ConstraintLayout.LayoutParams) date1View.getLayoutParams();
                    params.startToStart = analogClock4.getId();
                    params.endToEnd = analogClock4.getId();
                    params.topToBottom = analogClock4.getId();
                    params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    date1View.requestLayout();

                }
                break;

        }

        // Each dial gets the face at the matching analogClockImages index, plus the same hour,
        // minute and second hands.
        analogClock1.setDrawables(
                R.drawable.flat_analog_simple_clock,
                R.drawable.flat_hour_hand,
                R.drawable.flat_minute_hand,
                R.drawable.sec_needle
        );

        analogClock2.setDrawables(
                R.drawable.flat_face,
                R.drawable.flat_hour_hand,
                R.drawable.flat_minute_hand,
                R.drawable.sec_needle
        );

        analogClock3.setDrawables(
                R.drawable.analog1a,
                R.drawable.flat_hour_hand,
                R.drawable.flat_minute_hand,
                R.drawable.sec_needle
        );
        analogClock4.setDrawables(
                R.drawable.analog6a,
                R.drawable.flat_hour_hand,
                R.drawable.flat_minute_hand,
                R.drawable.sec_needle
        );

        //Switches Toggling
        borderSwitch.setOnCheckedChangeListener(new AlwaysOnCheckListener(this, 0));
        dateSwitch.setOnCheckedChangeListener(new AlwaysOnSwitchListener(this, 0));
        batterySwitch.setOnCheckedChangeListener(new AlwaysOnCheckListener(this, 1));
        notificationSwitch.setOnCheckedChangeListener(new AlwaysOnSwitchListener(this, 1));
        adjustBorderText.setOnClickListener(new AlwaysOnClickListener(this, 0));
        //Border Stuff
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("BACKGROUND_Drawable", "one");
        // The reverse flag and the notch shape flags are read only here. onResume rereads the
        // reverse flag, colours and sizes, but not the shape flags.
        borderColorReverse = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("BORDER_COLOR_REVERSE_ANIMATION", false);
        borderNoNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_NO_NOTCH", false);
        borderVNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_V_NOTCH", false);
        borderUNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_U_NOTCH", false);
        borderDisplayHole = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_HOLE", false);
        borderDisplayNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_NOTCH", false);
        borderCircleHole = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_CIRCLE_HOLE", false);
        borderRoundHole = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_ROUND_HOLE", false);
        borderTopLeftRound = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_TOP_LEFT_ROUND", false);
        borderWiHiRound = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_WI_HI_ROUND", false);
        // Must run before the surface callback is registered, because surfaceCreated and drawFrame
        // require non-null borderType and animationStyle and switch on them.
        loadBorderPrefs();

        surfaceView = findViewById(R.id.surfaceView);
        // Placing the surface on top with a transparent format lets the border show over the clock
        // preview, with cleared pixels revealing the preview beneath.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        surfaceView.getHolder().addCallback(this);
        // The surface size is known only after layout; until this runs, surfaceWidth and
        // surfaceHeight are 0 and onResume skips its border rebuild. The listener removes itself,
        // so the size is captured once and stored as PREF_BORDER_WIDTH and PREF_BORDER_HEIGHT.
        surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Remove the listener to prevent multiple invocations
                surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Get the width and height of the SurfaceView after it has been laid out
                surfaceHeight = surfaceView.getHeight();
                surfaceWidth = surfaceView.getWidth();

                getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_WIDTH", surfaceWidth).apply();
                getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_HEIGHT", surfaceHeight).apply();
                Log.d("wihi", "width = "+surfaceWidth + "  height = "+surfaceHeight);
            }
        });

        // wallpaperColor comes from loadBorderPrefs above and is black by default.
        surfaceView.setBackgroundColor(wallpaperColor);

        backButton.setOnClickListener(new SliderIncrementListener(this, 0));
        applyButton.setOnClickListener(new AlwaysOnClickListener(this, 1));
        

        // Requests one native ad. Everything sits in a catch-all, so any failure is logged through
        // ExceptionLogger and the screen keeps working; each remote call has its own catch, so one
        // failed step logs and the rest still run.
        try {
            Context context = this.context;
            AdConfigStore remoteConfig = AdConfigStore.getInstance();
            String defaultNativeAdId = context.getResources()
                    .getString(R.string.ADMOB_NATIVE_EDGE_ALWAYS_ON_ID);

            // The ad unit id from resources is only a default; a value saved under the same key in
            // remote_config_preferences overrides it.
            String actualNativeAdId = context
                    .getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE)
                    .getString("ADMOB_NATIVE_EDGE_ALWAYS_ON_ID", defaultNativeAdId);

            com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");

            dl loaderFactory = fl.f.b;
            vl adLoaderBuilder = (vl) new bl(
                    loaderFactory,
                    context,
                    actualNativeAdId,
                    new qw()
            ).d(context, false);

            NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);
            try {
                adLoaderBuilder.y0(new yy(nativeAdListener));
            } catch (RemoteException e) {
                h_2.p("Failed to add google native ad listener", e);
            }

            VideoOptions.Builder nativeOptionsBuilder = new VideoOptions.Builder();
            VideoOptions nativeAdOptions = new VideoOptions(nativeOptionsBuilder);

            try {
                qq nativeOptions = new qq(
                        4,
                        false,
                        -1,
                        false,
                        1,
                        new io(nativeAdOptions),
                        false,
                        0
                );

                adLoaderBuilder.i3(nativeOptions);
            } catch (RemoteException e) {
                h_2.p("Failed to specify native ad options", e);
            }

            AlwaysOnDisplayErrorListener adErrorListener = new AlwaysOnDisplayErrorListener(this);
            try {
                adLoaderBuilder.r3(new hk(adErrorListener));
            } catch (RemoteException e) {
                h_2.p("Failed to set AdListener.", e);
            }

            // If building the loader fails, the catch still builds an AdLoader, so the load step
            // below always has one to call.
            AdLoader adLoader;
            try {
                adLoader = new AdLoader(
                        context,
                        adLoaderBuilder.b(),
                        pk.a
                );
            } catch (RemoteException e) {
                h_2.m("Failed to build AdLoader.", e);
                xn emptyLoaderService = new xn();
                adLoader = new AdLoader(
                        context,
                        new wn(emptyLoaderService),
                        pk.a
                );
            }
            nn adRequestParams = new nn();
            adRequestParams.d.add("YOUR_TEST_DEVICE_ID");
            on adRequest = new on(adRequestParams);
            try {
                // The request is sent only after the loader exists; a failure here is logged and
                // not retried.
                adLoader.c.h0(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                h_2.m("Failed to load ad.", e);
            }
        } catch (Exception e) {
            ExceptionLogger.logError(e, "Error");
        }
    }

    /**
     * Returns a new ARGB_8888 copy of the bitmap, recoloured by a diagonal gradient. The bitmap is
     * drawn first, then the gradient rectangle is drawn with SRC_IN, which keeps the copy's alpha
     * and replaces its colour. Fully transparent pixels stay transparent; on a 100 by 100 image
     * the top-left pixel takes startColor and the bottom-right pixel endColor. The input bitmap is
     * not modified.
     */
    public Bitmap applyGradientToBitmap(Bitmap bitmap, int startColor, int endColor) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0.0F, 0.0F, width, height, startColor, endColor, Shader.TileMode.CLAMP));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0.0F, 0.0F, width, height, paint);
        return result;
    }

    /**
     * countdownHandler drives CountdownTicker; countingUp and countingDown pick its direction, and
     * with both false the ticker stops reposting.
     */
    public Handler countdownHandler = new Handler();
    public boolean countingUp = false;
    public boolean countingDown = false;

    /**
     * Steps imageTransitionSeconds by one every 100 ms and shows it in countdownText as, for
     * example, 35 sec. Counting up has no ceiling; counting down stops changing at 0, though the
     * ticker keeps reposting until its flag is cleared. Each repost creates a new instance, so the
     * ticker is stopped by clearing the flags rather than by removing callbacks. Running for 2 s
     * moves the value by about 20.
     */
    public class CountdownTicker implements Runnable{

        @Override
        public void run() {
            if (countingUp) {
                if (imageTransitionSeconds >= 0) {
                    imageTransitionSeconds += 1;
                    countdownText.setText(imageTransitionSeconds+" sec");
                }
                countdownHandler.postDelayed(new CountdownTicker(), 100L);
            } else if (countingDown){
                if (imageTransitionSeconds > 0) {
                    imageTransitionSeconds -= 1;
                    countdownText.setText(imageTransitionSeconds+" sec");
                }
                countdownHandler.postDelayed(new CountdownTicker(), 100L);
            }
        }
    }

    /**
     * Saves the clock and starts it. If notification display is on but this app is not an enabled
     * notification listener, it only opens the listener settings, and notificationLauncher's
     * callback repeats the save and start once access is granted. Otherwise it writes each
     * preference, starts ClockService, stops DisplayOverOthersService if it is running, saves the
     * picked paths, and opens the success screen before this activity finishes.
     */
    public final void applySettings() {
        if (!isNotificationListenerEnabled() && showNotification) {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            notificationLauncher.launch(intent, null); // Launch to request permission
        } else {
            // All permissions granted, save settings and start service

            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                    .putString("CLOCK_CURRENT_TYPE", clockType).apply();
            // Each key is written by its own apply. notificationLauncher writes the same keys in
            // the same order, so a key added here must be added there too.
            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                    .putInt("CLOCK_CURRENT_TYPE_POS", clockTypePosition).apply();
            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                    .putInt("CLOCK_COLOR1", color1).apply();
            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                    .putInt("CLOCK_COLOR2", color2).apply();
            // Only a non-null imageUri is saved, converted by getImagePath; when that returns
            // null, putString with null removes CLOCK_IMAGE_URI instead of storing a value.
            if (imageUri != null)
                getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                        .putString("CLOCK_IMAGE_URI", getImagePath(context, imageUri)).apply();
            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                    .putInt("CLOCK_ANIMATION_VAL", animationValue).apply();
            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                    .putInt("CLOCK_DATE_FORMAT", dateFormat).apply();
            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                    .putBoolean("CLOCK_SHOW_BATTERY", showBattery).apply();
            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                    .putBoolean("CLOCK_SHOW_BORDER", showBorder).apply();
            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                    .putBoolean("CLOCK_SHOW_DATE", showDate).apply();
            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                    .putBoolean("CLOCK_SHOW_NOTIFICATION", showNotification).apply();

            // Start ClockService
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the service is started as a foreground service, which must then call
                // startForeground shortly after it starts.
                startForegroundService(new Intent(this, ClockService.class));
            } else {
                startService(new Intent(this, ClockService.class));
            }

            // Stop DisplayOverOthersService if running
            if (isServiceRunning(DisplayOverOthersService.class)) {
                // The overlay service is stopped only when the running-services scan finds it.
                stopService(new Intent(context, DisplayOverOthersService.class));
            }

            // imagePaths is only created in the picker result; without a pick in this session the
            // saved list is kept.
            if (imagePaths != null) saveImageList(imagePaths);

            Toast.makeText(getApplicationContext(), "Always On Display Applied Successfully", Toast.LENGTH_LONG).show();

            // The success screen receives msg set to aod, and finish removes this editor from the
            // back stack.
            Intent intent = new Intent(this, SaveWallpaperSuccessActivity.class);
            intent.putExtra("msg", "aod");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Matches running services by fully qualified class name; getRunningServices is asked for up
     * to Integer.MAX_VALUE entries, which is as many as it will return.
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service :
                manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on return from the overlay permission screen: with the permission now granted it runs
     * applySettings again, and otherwise it only shows a toast.
     */
    public ActivityResultLauncher<Intent> overlayPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (Settings.canDrawOverlays(context)) {
                            applySettings();
                        } else {
                            Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show();
                        }
                    }
            );
    /**
     * Runs on return from the notification listener settings. With access granted, it performs the
     * same save, service start, overlay stop, path save and success navigation as the second
     * branch of applySettings; otherwise it only shows a toast and saves nothing.
     */
    public ActivityResultLauncher<Intent> notificationLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (isNotificationListenerEnabled()) {
                            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                                    .putString("CLOCK_CURRENT_TYPE", clockType).apply();
                            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                                    .putInt("CLOCK_CURRENT_TYPE_POS", clockTypePosition).apply();
                            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                                    .putInt("CLOCK_COLOR1", color1).apply();
                            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                                    .putInt("CLOCK_COLOR2", color2).apply();
                            if (imageUri != null)
                            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                                    .putString("CLOCK_IMAGE_URI", getImagePath(context, imageUri)).apply();
                            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                                    .putInt("CLOCK_ANIMATION_VAL", animationValue).apply();
                            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                                    .putInt("CLOCK_DATE_FORMAT", dateFormat).apply();
                            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                                    .putBoolean("CLOCK_SHOW_BATTERY", showBattery).apply();
                            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                                    .putBoolean("CLOCK_SHOW_BORDER", showBorder).apply();
                            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                                    .putBoolean("CLOCK_SHOW_DATE", showDate).apply();
                            getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", MODE_PRIVATE).edit()
                                    .putBoolean("CLOCK_SHOW_NOTIFICATION", showNotification).apply();

                            // Notification permission granted, proceed to start the service
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(new Intent(this, ClockService.class));
                            } else {
                                startService(new Intent(this, ClockService.class));
                            }

                            // Stop DisplayOverOthersService if running
                            if (isServiceRunning(DisplayOverOthersService.class)) {
                                Intent displayIntent = new Intent(context, DisplayOverOthersService.class);
                                stopService(displayIntent);
                            }

                            if (imagePaths != null) saveImageList(imagePaths);

                            Toast.makeText(getApplicationContext(), "Always On Display Applied Successfully", Toast.LENGTH_LONG).show();

                            Intent myIntent = new Intent(this, SaveWallpaperSuccessActivity.class);
                            myIntent.putExtra("msg", "aod");
                            startActivity(myIntent);
                            finish();
                        } else {
                            Toast.makeText(context, "Notification permission denied", Toast.LENGTH_SHORT).show();
                        }
                    }
            );

    /**
     * Checks whether this package owns any enabled notification listener. The secure setting holds
     * colon-separated flattened component names such as pkg/.Service; each one is unflattened and
     * its package compared with this app's. An empty or missing setting returns false, and entries
     * that fail to parse are skipped.
     */
    public final boolean isNotificationListenerEnabled() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null && TextUtils.equals(pkgName, cn.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Draws one border frame and schedules the next, forming a loop that redraws as often as the
     * main thread allows. Each frame computes the gradient rotation from elapsed time, applies it
     * to the active shader, configures the stroke or stamped shape for borderType, rebuilds the
     * path, draws it over a cleared canvas, and posts frameCallback again.
     */
    public void drawFrame() {
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        // Milliseconds since startTime plus 300 ms; for example, 1.3 s after surfaceCreated gives
        // 1000. The first 300 ms give negative values, which produce a small negative angle.
        elapsedTime = (int) ((System.nanoTime() - (startTime + 300000000L)) / 1000000L);
        patternSize = (float) (FloatMath.interpolate(borderSize, borderSize, 1.0F, borderSize) * 1.0);
        // Clearing in CLEAR mode wipes the previous frame to transparent, so only the new border
        // stays over the preview.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        int elapsedTimeInMillis = elapsedTime;
        // Elapsed time clamped to 0 to 1000 ms and passed through an overshoot curve; the result
        // is only logged.
        int min = Math.max(Math.min(elapsedTimeInMillis, 1000), 0);
        float interpolatedValue = new OvershootInterpolator().getInterpolation(min / 1000f);
        Log.d("lerpVal", "lerp = " + interpolatedValue);
        canvas.drawColor(0);
        // Degrees turned so far: elapsed ms divided by (21 - colorCyclingSpeed) raised to the
        // power 1.3. At the default speed of 15 the divisor is 6^1.3, about 10.27, so the colours
        // turn roughly 97 degrees per second; at 20 the divisor is 1 and they turn 1000 degrees
        // per second.
        rotationAngle = (float) (elapsedTime / Math.pow(21 - colorCyclingSpeed, 1.3));
        Matrix gradientMatrix = new Matrix();
        float currentRotation = borderColorReverse ? -rotationAngle : rotationAngle;
        // The rotation pivots on the surface centre; integer division drops half a pixel on odd
        // sizes.
        gradientMatrix.preRotate(currentRotation, surfaceWidth / 2, surfaceHeight / 2);
        Log.d("angleRotate", "degree = " + rotationAngle);
        Objects.requireNonNull(animationStyle);
        // Only the shader that matches animationStyle gets the matrix, because it is the only one
        // built for the current style.
        switch (animationStyle) {
            case "linear" :{
                linearShader.setLocalMatrix(gradientMatrix);
                break;
            }
            case "radial" :
                radialShader.setLocalMatrix(gradientMatrix);
                break;
            case "sweep" :
                sweepShader.setLocalMatrix(gradientMatrix);
                break;
        }
        // The stroke width goes back to 5 on each frame. Only line and desh replace it with
        // borderSize, so stamped shapes are stroked 5 px wide.
        borderPaint.setStrokeWidth(5);
        Objects.requireNonNull(borderType);
        switch (borderType) {
            // Stamps a circle of radius patternSize/4 every patternSize px along the path; with
            // borderSize 25 that is a 6.25 px radius every 25 px. The circle is shifted left by
            // one radius and down by the radius plus 10, relative to each stamp position.
            case "circle":
                Path circPath = new Path();
                float circleRadius =  (float) patternSize / 4;
                float circleCenterX = -circleRadius;
                float circleCenterY = 0 + circleRadius + 10;
                circPath.addCircle(circleCenterX, circleCenterY, circleRadius, Path.Direction.CW);
                borderPaint.setPathEffect(new PathDashPathEffect(circPath, (float)patternSize, 0.0F, PathDashPathEffect.Style.TRANSLATE));
                break;

            // Line and desh draw the path itself at borderSize width: line as a solid stroke, desh
            // as 10 px dashes with 10 px gaps.
            case "line":
                borderPaint.setPathEffect(null);
                borderPaint.setStrokeWidth(borderSize);
                break;


            case "desh":
                borderPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
                borderPaint.setStrokeWidth(borderSize);

                break;
            // Tiles a star drawable over the stroke with a repeating bitmap shader. This replaces
            // the gradient shader on the paint, so the rotation matrix applied above no longer
            // affects what is drawn until a new paint is built.
            case "moon":
                Bitmap smallP = bitmapLoader.loadBitmap(context, R.drawable.ic_star_24);
                BitmapShader smallShader = new BitmapShader(smallP, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                borderPaint.setShader(smallShader);
                break;

            // Bell, heart and pine stamp a shape of width patternSize/2 at intervals of twice that
            // width, which is every patternSize px, starting from the same offset as the circle.
            case "bell":
                float bellRadius =  (float) patternSize / 4;
                float bellWidth = patternSize / 2;
                float bellCenterX = -bellRadius;
                float bellCenterY = 0 + bellRadius + 10;
                borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.bellPath(bellCenterX, bellCenterY, bellWidth), bellWidth * 2, 0.0F, PathDashPathEffect.Style.TRANSLATE));

                break;

            case "heart":
                float heartRadius =  (float) patternSize / 4;
                float heartWidth = patternSize / 2;
                float heartCenterX = -heartRadius;
                float heartCenterY = 0 + heartRadius + 10;
                borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.heartPath(heartCenterX, heartCenterY, heartWidth), heartWidth * 2, 0.0F, PathDashPathEffect.Style.TRANSLATE));

                break;

            case "pine":
                float pineRadius =  (float) patternSize / 4;
                float pineWidth = patternSize / 2;
                float pineCenterX = -pineRadius;
                float pineCenterY = 0 + pineRadius + 10;
                borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.pinePath(pineCenterX, pineCenterY, pineWidth), pineWidth * 2, 0.0F, PathDashPathEffect.Style.TRANSLATE));

                break;


            // Stars are built patternSize wide and high and stamped every starWidth / 2 * 2 =
            // patternSize px; with 25, that is one 25 px star every 25 px.
            case "star":
                float starWidth = (float) patternSize;
                int height = (int) patternSize;
                borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.starPath((int) starWidth, height, getResources().getColor(R.color.black), true), starWidth / 2 * 2, 0.0F, PathDashPathEffect.Style.TRANSLATE));
                break;

        }
        // The path is built and drawn only when the border is enabled and the pattern size is
        // positive; otherwise the frame stays cleared. Rebuilding on every frame picks up geometry
        // changes made by loadBorderPrefs.
        if (patternSize > 0.001f && showBorder) {
            buildBorderPath();
            canvas.drawPath(borderPath, borderPaint);
        }
        // Posting the canvas shows the frame, and only then is the next frame queued. An exception
        // anywhere earlier in this method therefore stops the loop, because FrameTicker discards
        // it without reposting.
        surfaceView.getHolder().unlockCanvasAndPost(canvas);
        handler.post(frameCallback);
    }

    /**
     * Request 345 opens the multi-image picker for up to 10 images under request code 123 once the
     * first permission is granted. An empty result array, as delivered when the request is
     * interrupted, shows the refusal toast whatever the request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length < 1) {
            Toast.makeText(this, "Permission not Granted", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 345) {
            Log.d("permissionCode", "req code = " + requestCode);
            Log.d("permissionCode", "result = " + grantResults.length);
            Log.d("permissionCode", "result = " + grantResults[0]);
            if (grantResults[DEFAULT_INDEX] == PackageManager.PERMISSION_GRANTED) {
                launchImagePicker(this,123,10);
            } else {
                Toast.makeText(this, "Permission not Granted", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Back always closes the editor without saving; choices persist only through applySettings.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Pads single digits with a leading zero: 7 becomes 07 and 12 stays 12.
     */
    public  String formatTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Once-a-second refresh of all preview texts. It reads the current time, builds dateText for
     * the saved dateFormat, reads the battery capacity, writes every digital, analog and picture
     * preview view whether or not it is visible, and then reschedules itself.
     */
    public class ClockTicker implements Runnable{

        @Override
        public void run() {
            // Calendar fields by constant value: 10 is HOUR (0 to 11), 11 is HOUR_OF_DAY, 12
            // MINUTE, 13 SECOND, 1 YEAR, 2 MONTH (zero-based), 5 DAY_OF_MONTH and 7 DAY_OF_WEEK.
            Calendar calendar = Calendar.getInstance();
            hourText = formatTwoDigits(calendar.get(10));
            formatTwoDigits(calendar.get(11));
            minuteText = formatTwoDigits(calendar.get(12));
            secondText = formatTwoDigits(calendar.get(13));
            yearValue = calendar.get(1);
            monthValue = calendar.get(2);
            dayValue = calendar.get(5);
            // First three letters of the weekday, for example Wed.
            dayName = dayNames[calendar.get(7) - 1].substring(0, 3);
            int day = dayValue;
            int month = monthValue;
            int dayYear = yearValue;
            StringBuilder dateWithSlashes;
            // Codes follow the order of dateSamples. For day 5 and MONTH 2 (March): 0 gives 5
            // March, 1 gives March 5, 2 gives 5 Mar and 3 gives Mar 5, each followed by the year.
            // Codes 4 to 12 give 03/05, 05/03 and year-first with slashes, then the same three
            // orders with dashes and then with dots. Named-month codes leave the day unpadded;
            // numeric codes pad day and month to two digits.
            switch (dateFormat) {
                case 1:
                    dateWithSlashes = new StringBuilder()
                            .append(monthNames[month]).append(" ")
                            .append(day).append(", ")
                            .append(dayYear);
                    break;

                case 2:
                    dateWithSlashes = new StringBuilder()
                            .append(day).append(" ")
                            .append(monthShortNames[month]).append(" ")
                            .append(dayYear);
                    break;

                case 3:
                    dateWithSlashes = new StringBuilder()
                            .append(monthShortNames[month]).append(" ")
                            .append(day).append(", ")
                            .append(dayYear);
                    break;

                case 4:
                    dateWithSlashes = new StringBuilder()
                            .append(formatTwoDigits(month + 1))
                            .append("/")
                            .append(formatTwoDigits(day)).append("/")
                            .append(dayYear);
                    break;

                case 5:
                    dateWithSlashes = new StringBuilder()
                            .append(formatTwoDigits(day))
                            .append("/")
                            .append(formatTwoDigits(month + 1))
                            .append("/")
                            .append(dayYear);
                    break;

                case 6:
                    dateWithSlashes = new StringBuilder()
                            .append(dayYear)
                            .append("/")
                            .append(formatTwoDigits(month + 1))
                            .append("/")
                            .append(formatTwoDigits(day));
                    break;

                case 7:
                    dateWithSlashes = new StringBuilder()
                            .append(formatTwoDigits(month + 1))
                            .append("-")
                            .append(formatTwoDigits(day)).append("-")
                            .append(dayYear);
                    break;

                case 8:
                    dateWithSlashes = new StringBuilder()
                            .append(formatTwoDigits(day))
                            .append("-")
                            .append(formatTwoDigits(month + 1))
                            .append("-")
                            .append(dayYear);
                    break;

                case 9:
                    dateWithSlashes = new StringBuilder()
                            .append(dayYear)
                            .append("-")
                            .append(formatTwoDigits(month + 1))
                            .append("-")
                            .append(formatTwoDigits(day));
                    break;

                case 10:
                    dateWithSlashes = new StringBuilder()
                            .append(formatTwoDigits(month + 1))
                            .append(".")
                            .append(formatTwoDigits(day)).append(".")
                            .append(dayYear);
                    break;

                case 11:
                    dateWithSlashes = new StringBuilder()
                            .append(formatTwoDigits(day))
                            .append(".")
                            .append(formatTwoDigits(month + 1))
                            .append(".")
                            .append(dayYear);
                    break;

                case 12:
                    dateWithSlashes = new StringBuilder()
                            .append(dayYear)
                            .append(".")
                            .append(formatTwoDigits(month + 1))
                            .append(".")
                            .append(formatTwoDigits(day));
                    break;

                // Code 0 and any unknown code fall back to day, full month name, year.
                default:
                    dateWithSlashes = new StringBuilder()
                            .append(day).append(" ")
                            .append(monthNames[month]).append(" ")
                            .append(dayYear);
                    break;
            }
            dateText = dateWithSlashes.toString();
            // The capacity property is the remaining charge as a percent; for example, 84 is shown
            // as 84%.
            BatteryManager bm = (BatteryManager) getSystemService(BATTERY_SERVICE);
            batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            Log.d("hourTime", "hour" + hourText);
            // HOUR is 0 at noon and at midnight, so 00 is shown as 12, as in 12:05; no AM/PM
            // marker is shown.
            if (hourText.equals("00")) {
                hourText = "12";
            }
            // Each digital style combines the pieces differently: style 1 shows hour and minute
            // separately, style 2 hour:minute, style 3 separate hour, minute, weekday and date,
            // and style 4 hour:minute:second.
            hourView.setText(hourText);
            minView.setText(minuteText);
            dateView.setText(dayName + "," + dateText);
            batteryView.setText(batteryLevel + "%");

            hour2View.setText(hourText + ":" + minuteText);
            date2View.setText(dayName + "," + dateText);
            battery2View.setText(batteryLevel + "%");

            hour3View.setText(hourText);
            min3View.setText(minuteText);
            date3DayView.setText(dayName);
            date3DateView.setText(dateText);
            battery3View.setText(batteryLevel + "%");

            hour4View.setText(hourText + ":" + minuteText + ":" + secondText);
            date4View.setText(dayName + "," + dateText);
            battery4View.setText(batteryLevel + "%");

            // The S-suffixed views repeat the same four layouts with the same text.
            hourSView.setText(hourText);
            minSView.setText(minuteText);
            dateSView.setText(dayName + "," + dateText);
            batterySView.setText(batteryLevel + "%");

            hour2SView.setText(hourText + ":" + minuteText);
            date2SView.setText(dayName + "," + dateText);
            battery2SView.setText(batteryLevel + "%");

            hour3SView.setText(hourText);
            min3SView.setText(minuteText);
            date3DaySView.setText(dayName);
            date3DateSView.setText(dateText);
            battery3SView.setText(batteryLevel + "%");

            hour4SView.setText(hourText + ":" + minuteText + ":" + secondText);
            date4SView.setText(dayName + "," + dateText);
            battery4SView.setText(batteryLevel + "%");

            // The analog layout shows only date and battery; the picture layout shows hour:minute,
            // date and battery.
            date1View.setText(dayName + "," + dateText);
            battery1View.setText(batteryLevel + "%");

            timePView.setText(hourText + ":" + minuteText);
            datePView.setText(dayName + "," + dateText);
            batteryPView.setText(batteryLevel + "%");

            // Removing any pending tick before reposting keeps a single chain even if clockTask
            // was posted twice. The 1000 ms delay counts from the end of this run, so ticks drift
            // slightly and the seconds display can occasionally skip a value.
            clockHandler.removeCallbacks(clockTask);
            if (clockRunning)
                clockHandler.postDelayed(clockTask, 1000L);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The clock ticker and the picture slideshow repost themselves; both stop with the screen.
        clockRunning = false;
        clockHandler.removeCallbacks(clockTask);
        imageHandler.removeCallbacks(imageRotationTask);
    }

    /**
     * Rebuilds the border paint and gradient from PRESET_THEME, so colour, size and style changes
     * made while this screen was paused apply on return. It runs only once the surface size is
     * known, which excludes the first resume before layout; surfaceCreated builds the paint at
     * that point. Any exception is printed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (surfaceWidth > 0 && surfaceHeight > 0) {
                borderPaint = new Paint();
                borderPaint.setColor(Color.WHITE);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderColor1 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("AOD_BORDER_COLOR1", getResources().getColor(R.color.t1c13));
                borderColor2 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("AOD_BORDER_COLOR2", getResources().getColor(R.color.t1c23));
                borderColor3 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("AOD_BORDER_COLOR3", getResources().getColor(R.color.t1c33));

                borderColorReverse = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("BORDER_COLOR_REVERSE_ANIMATION", false);
                // Rereads sizes, radii, border type and style; the three colours just read are
                // read again inside this call.
                loadBorderPrefs();

                // A saved style other than sweep, linear or radial leaves the new paint without a
                // shader, so the border strokes in plain white.
                switch (animationStyle) {
                    case "sweep":
                        // The sweep centre passes width/2 as x and height/2 as y; the radial
                        // gradient below uses the same order.
                        sweepShader = new SweepGradient(surfaceWidth / 2, surfaceHeight / 2,
                                new int[]{borderColor1, borderColor2, borderColor3}, sweepPositions);
                        borderPaint.setShader(sweepShader);
                        break;
                    case "linear":
                        // The linear gradient runs from the bottom-right corner to the top-left
                        // with the three colours evenly spaced, mirrored beyond its ends.
                        linearShader = new LinearGradient(surfaceWidth, surfaceHeight, 0, 0,
                                new int[]{borderColor1, borderColor2, borderColor3}, null,
                                Shader.TileMode.MIRROR);
                        borderPaint.setShader(linearShader);
                        break;
                    case "radial":
                        // The radial gradient is centred on the surface with a radius of half its
                        // width, for example 540 px on a 1080 px wide surface, and repeats its
                        // colour rings beyond that radius.
                        radialShader = new RadialGradient((float) surfaceWidth / 2, (float) surfaceHeight / 2, (float) surfaceWidth / 2,
                                new int[]{borderColor1, borderColor2, borderColor3}, null,
                                Shader.TileMode.REPEAT);
                        borderPaint.setShader(radialShader);
                        break;

                }
                // Rebuilds the path now, so it matches the reloaded geometry even before the next
                // frame.
                buildBorderPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Size changes are not handled here; the size comes from the one-off layout listener in
     * onCreate.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Starts the border animation once the surface exists. It records the start time, queues the
     * first frame, then builds a fresh paint, path and gradient and draws one static border
     * immediately. The queued frame runs only after this method returns, so the static draw comes
     * first.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void surfaceCreated(SurfaceHolder holder) {
        startTime = System.nanoTime();
        handler.post(frameCallback);

        // A fresh paint on each creation, so a shader or path effect left by an earlier frame,
        // such as the moon star tiling, does not carry over.
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        Log.d("surfaceWidth1234", "surface created");
        buildBorderPath();
        // Create the inverse border path
        Path inverseBorderPath = new Path(borderPath);
        inverseBorderPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        Objects.requireNonNull(animationStyle);
        switch (animationStyle) {
            case "sweep":
                sweepShader = new SweepGradient(surfaceWidth / 2, surfaceHeight / 2,
                        new int[]{borderColor1, borderColor2, borderColor3}, sweepPositions);
                borderPaint.setShader(sweepShader);
                break;
            case "linear":
                linearShader = new LinearGradient(surfaceWidth, surfaceHeight, 0, 0,
                        new int[]{borderColor1, borderColor2, borderColor3}, null,
                        Shader.TileMode.MIRROR);
                borderPaint.setShader(linearShader);
                break;
            case "radial":
                radialShader = new RadialGradient((float) surfaceWidth / 2, (float) surfaceHeight / 2, (float) surfaceWidth / 2,
                        new int[]{borderColor1, borderColor2, borderColor3}, null,
                        Shader.TileMode.REPEAT);
                borderPaint.setShader(radialShader);
                break;

        }
        // This first draw ignores showBorder and patternSize; later frames honour both.
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        canvas.drawPath(borderPath, borderPaint);
        surfaceView.getHolder().unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * One step of the frame loop: runs drawFrame and swallows any exception. Because drawFrame
     * reposts only at its end, a thrown exception ends the loop until surfaceCreated starts it
     * again.
     */
    public class FrameTicker implements Runnable {

        @Override
        public void run() {
            try {
                drawFrame();
            } catch (Exception e) {
            }
        }
    }
    /**
     * Builds the border outline into a new borderPath from the current fields. Stamped patterns
     * start at (10 + topRadius + sizeOffsetHeart, -8), just above the top edge; line and desh
     * start at (5 + topRadius + sizeOffset, 6 + sizeOffset), inset by sizeOffset on every side.
     * From there the path runs down the left edge, right along the bottom, up the right edge and
     * back left along the top, whose shape depends on the first shape flag that is set.
     */
    public void buildBorderPath() {
        Log.d("surfaceWidth1234", "here ");
        borderPath = new Path();

        if (!borderType.equals("line") && !borderType.equals("desh")) {
            //top left corner
            borderPath.moveTo(10 + topRadius + sizeOffsetHeart, -8);
            // Plain rounded rectangle. With a 1080 x 2340 surface, topRadius 2, bottomRadius 0 and
            // sizeOffsetHeart 4, the start is (16, -8) and the corner curve reaches (14, -6). The
            // left edge then runs 2321 px down, the bottom 1066 px right, the right edge back up
            // to y = -6, and the top edge 1068 px left to x = 10.
            if (borderNoNotch) {
                Log.d("surfaceWidth", "width = "+surfaceWidth + "  height = "+surfaceHeight);
                Log.d("borderSizeOffset112233", "borderSizeOffset = "+sizeOffsetHeart + "  border size = "+borderSize);
                borderPath.rQuadTo(-topRadius ,0,-topRadius ,topRadius);
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart); //left border
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius); //bottom left corner

                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffsetHeart, 0);  //bottom border

                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius); //bottom right corner
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart)); //right border

                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);  //top right corner
                borderPath.rLineTo(-(surfaceWidth-8 - topRadius * 2), 0);
                return;
            }
            // U notch: the top edge stops near the middle, curves down by infinityTopRadius, and
            // runs down infinityHeight minus that radius. Two curves of infinityWidth then form
            // the bottom of the U, which is 2 × infinityWidth wide, before the path climbs back
            // and curves out to continue left.
            if (borderUNotch) {
                Log.d("borderSizeOffset", "borderSizeOffset = "+ sizeOffset);
                Log.d("wihi", "width = "+surfaceWidth + "  height = "+surfaceHeight);
                Log.d("borderSizeOffset112233", "borderSizeOffset = "+sizeOffsetHeart + "  border size = "+borderSize);
                borderPath.rQuadTo(-topRadius ,0,-topRadius ,topRadius);
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart); //left border
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius); //bottom left corner

                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffsetHeart, 0);  //bottom border

                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius); //bottom right corner
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart)); //right border

                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);  //top right corner
                borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, infinityWidth
                        , infinityWidth, -8) - topRadius * 2) / 2.0F - infinityTopRadius + 3.0F - sizeOffsetUNotch), 0);

                borderPath.rQuadTo(-infinityTopRadius, 0, -infinityTopRadius, infinityTopRadius);
                borderPath.rLineTo(0, infinityHeight - infinityTopRadius);  //notch left side
                borderPath.rQuadTo(0, infinityWidth, -infinityWidth, infinityWidth); //notch bottom left curve
                borderPath.rQuadTo(-infinityWidth, 0, -infinityWidth, -infinityWidth); //notch bottom right curve
                borderPath.rLineTo(0, -infinityHeight + infinityTopRadius); //notch right side
                borderPath.rQuadTo(0, -infinityTopRadius, -infinityTopRadius, -infinityTopRadius);

                borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, infinityWidth, infinityWidth, -8) - topRadius * 2) / 2.0F - infinityTopRadius - sizeOffset - sizeOffsetUNotch), 0);
                return;
            }
            // V notch: after a top run toward the middle, two straight legs each go 90 +
            // infinityVWidth px left, first dropping and then rising 2 × infinityVHeight. With the
            // defaults of 40 and 40, the V is 260 px wide and 80 px deep.
            if (borderVNotch) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart); //left border
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius); //bottom left corner

                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffsetHeart, 0);  //bottom border

                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius); //bottom right corner
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart)); //right border

                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);  //top right corner
                borderPath.rLineTo(-(MathHelper.evaluate(topRadius, 2, surfaceWidth - 40 - infinityVWidth - infinityVWidth, 10) / 2.0F + 20.0F), 0);
                borderPath.rLineTo(-90 - infinityVWidth, infinityVHeight * 2);
                borderPath.rLineTo(-90 - infinityVWidth, -infinityVHeight * 2);
                borderPath.rLineTo(-(MathHelper.evaluate(topRadius, 2, surfaceWidth - 40 - infinityVWidth - infinityVWidth, 10) / 2.0F + 110.0F) - sizeOffset + 90.0F, 0);
                return;
            }
            // Display hole: a full rounded rectangle, then separate closed contours for a circle
            // and/or a rounded rectangle with 30 px corners, so the stroke outlines the hole apart
            // from the frame.
            if (borderDisplayHole) {
                borderPath.rQuadTo(-topRadius ,0,-topRadius ,topRadius);
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart); //left border
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius); //bottom left corner
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffsetHeart, 0);  //bottom border

                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius); //bottom right corner
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart)); //right border

                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);  //top right corner

                borderPath.rLineTo(-(surfaceWidth-8 - topRadius * 2), 0);

                if (borderCircleHole) {
                    // moveTo ends the frame contour, and addCircle then adds the hole as its own
                    // closed circle around (circleHoleLeft, circleHoleTop).
                    borderPath.moveTo(0F, 0F);
                    borderPath.addCircle(circleHoleLeft, circleHoleTop, circleHoleRadius, Path.Direction.CW);
                }

                if (borderRoundHole && borderTopLeftRound) {
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, (roundHoleLeft + roundHoleWidth), (roundHoleTop + roundHoleHeight),
                            30f, 30f, Path.Direction.CW);
                    borderPath.close();
                }
                if (borderRoundHole && borderWiHiRound)
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, (roundHoleLeft + roundHoleWidth), (roundHoleTop + roundHoleHeight),
                            30f, 30f, Path.Direction.CW);
                return;
            }
            // With no shape flag set, the path keeps only its start point and nothing visible is
            // drawn.
            if (!borderDisplayNotch) {
                return;
            }
            // Display notch: the frame sides are drawn here, and the notched top edge is added by
            // the shared code after the if/else.
            borderPath.rQuadTo(-topRadius ,0,-topRadius ,topRadius);
            borderPath.rLineTo(0, surfaceHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart); //left border
            borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius); //bottom left corner
            borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffsetHeart, 0);  //bottom border
            borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius); //bottom right corner
            borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart)); //right border

        } else {
            Log.d("surfaceWidth1234", "here line width = "+surfaceWidth + "  height = "+surfaceHeight);
            //top left corner
            borderPath.moveTo(5 + topRadius + sizeOffset, 6 + sizeOffset);
            // Line variant of the plain rectangle: the edges are shortened by twice sizeOffset, so
            // the whole outline moves inward by that offset.
            if (borderNoNotch) {
                Log.d("surfaceWidth123456", "width no notch, line = "+surfaceWidth + "  height = "+surfaceHeight);
                borderPath.rQuadTo(-topRadius ,0,-topRadius ,topRadius);
                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius - bottomRadius  - sizeOffset - sizeOffset); //left border
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius); //bottom left corner

                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);  //bottom border

                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius); //bottom right corner
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset)); //right border

                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);  //top right corner
                borderPath.rLineTo(-(surfaceWidth-10 - topRadius * 2), 0);
                return;
            }
            // Line variant of the U notch, with -10 instead of -8 in the width term.
            if (borderUNotch) {
                Log.d("borderSizeOffset", "borderSizeOffset = "+ sizeOffset);
                Log.d("wihi", "width = "+surfaceWidth + "  height = "+surfaceHeight);
                borderPath.rQuadTo(-topRadius ,0,-topRadius ,topRadius);
                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius - bottomRadius  - sizeOffset - sizeOffset); //left border
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius); //bottom left corner

                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);  //bottom border

                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius); //bottom right corner
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset)); //right border

                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);  //top right corner
                borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, infinityWidth, infinityWidth, -10) - topRadius * 2) / 2.0F - infinityTopRadius + 3.0F - sizeOffsetUNotch), 0);

                borderPath.rQuadTo(-infinityTopRadius, 0, -infinityTopRadius, infinityTopRadius);
                borderPath.rLineTo(0, infinityHeight - infinityTopRadius);  //notch left side
                borderPath.rQuadTo(0, infinityWidth, -infinityWidth, infinityWidth); //notch bottom left curve
                borderPath.rQuadTo(-infinityWidth, 0, -infinityWidth, -infinityWidth); //notch bottom right curve
                borderPath.rLineTo(0, -infinityHeight + infinityTopRadius); //notch right side
                borderPath.rQuadTo(0, -infinityTopRadius, -infinityTopRadius, -infinityTopRadius);

                borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, infinityWidth, infinityWidth, -10) - topRadius * 2) / 2.0F - infinityTopRadius - sizeOffsetUNotch), 0);
                return;
            }
            // Line variant of the V notch, with 30 instead of 40 subtracted in the width term.
            if (borderVNotch) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius - bottomRadius  - sizeOffset - sizeOffset); //left border
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius); //bottom left corner

                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);  //bottom border

                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius); //bottom right corner
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset)); //right border

                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);  //top right corner
                borderPath.rLineTo(-(MathHelper.evaluate(topRadius, 2, surfaceWidth - 30 - infinityVWidth - infinityVWidth, 10) / 2.0F + 20.0F), 0);
                borderPath.rLineTo(-90 - infinityVWidth, infinityVHeight * 2);
                borderPath.rLineTo(-90 - infinityVWidth, -infinityVHeight * 2);
                borderPath.rLineTo(-(MathHelper.evaluate(topRadius, 2, surfaceWidth - 30 - infinityVWidth - infinityVWidth, 10) / 2.0F) + 20.0F, 0);
                return;
            }
            // Line variant of the display hole; the rounded hole grows by roundHoleExtraWidth and
            // roundHoleExtraHeight.
            if (borderDisplayHole) {
                Log.d("borderSizeOffsetasdsd", "borderSizeOffset = " + sizeOffset);
                borderPath.rQuadTo(-topRadius ,0,-topRadius ,topRadius);
                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius - bottomRadius  - sizeOffset - sizeOffset); //left border
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius); //bottom left corner
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);  //bottom border

                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius); //bottom right corner
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset)); //right border

                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);  //top right corner

                borderPath.rLineTo(-(surfaceWidth -10 - topRadius * 2), 0);

                if (borderCircleHole) {
                    borderPath.moveTo(60F, 0F);
                    borderPath.addCircle(circleHoleLeft, circleHoleTop, circleHoleRadius, Path.Direction.CW);
                }

                if (borderRoundHole && borderTopLeftRound) {
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, (roundHoleLeft + roundHoleWidth + roundHoleExtraWidth), (roundHoleTop + roundHoleHeight + roundHoleExtraHeight),
                            30f, 30f, Path.Direction.CW);
                    borderPath.close();
                }
                if (borderRoundHole && borderWiHiRound)
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, (roundHoleLeft + roundHoleWidth + roundHoleExtraWidth), (roundHoleTop + roundHoleHeight + roundHoleExtraHeight),
                            30f, 30f, Path.Direction.CW);
                return;
            }
            if (!borderDisplayNotch) {
                return;
            }
            borderPath.rQuadTo(-topRadius ,0,-topRadius ,topRadius);
            borderPath.rLineTo(0, surfaceHeight - 11 - topRadius - bottomRadius  - sizeOffset - sizeOffset); //left border
            borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius); //bottom left corner
            borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);  //bottom border
            borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius); //bottom right corner
            borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset)); //right border
        }
        // Top border with the display notch cut-out
        borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);  //top right corner
        // Top edge with a centred notch: after the top-right corner the path runs left to the
        // notch and drops through a 35 px curve, notchHeight of straight line and another 35 px
        // curve. It then crosses notchWidth and climbs back the same way. The cut-out is
        // notchWidth + 140 px wide and notchHeight + 70 px deep, so the defaults of 120 and 0 give
        // 260 by 70.
        borderPath.rLineTo(-((surfaceWidth - notchWidth - 20 - topRadius *2)/2.0F - 50 + 5 - 10)  , 0);
        borderPath.rQuadTo(-35, 0, -35, 35);
        borderPath.rLineTo(0, notchHeight); //notch right side
        borderPath.rQuadTo(0, 35, -35, 35);
        borderPath.rLineTo(-notchWidth, 0); //notch bottom
        borderPath.rQuadTo(-35, 0, -35, -35);
        borderPath.rLineTo(0, -notchHeight); //notch left side
        borderPath.rQuadTo(0, -35, -35, -35);
        // Remaining top run toward the start; sizeOffset shortens it, as it does the other inset
        // edges.
        borderPath.rLineTo(-((surfaceWidth - notchWidth - 20 - topRadius *2)/2.0F - sizeOffset - 50 - 20) , 0); //top border
    }

    /**
     * Shows exactly one preview family: codes 1 to 4 show the digital layout with the matching
     * style panel, 5 the analog layout, and 6 the picture and animation layout. Every other code
     * returns after only cancelling the slideshow. The slideshow is cancelled first on every call,
     * so a caller that wants it running must schedule it again.
     */
    public final void showStyleLayouts(int selectedStyle) {
        imageHandler.removeCallbacks(imageRotationTask);
        if (selectedStyle == 1) {
            analogStyleLayout.setVisibility(View.GONE);
            pictureStyleLayout.setVisibility(View.GONE);
            digitalStyleLayout.setVisibility(View.VISIBLE);
            style1Layout.setVisibility(View.VISIBLE);
            style2Layout.setVisibility(View.GONE);
            style3Layout.setVisibility(View.GONE);
        } else if (selectedStyle == 2) {
            analogStyleLayout.setVisibility(View.GONE);
            pictureStyleLayout.setVisibility(View.GONE);
            digitalStyleLayout.setVisibility(View.VISIBLE);
            style1Layout.setVisibility(View.GONE);
            style2Layout.setVisibility(View.VISIBLE);
            style3Layout.setVisibility(View.GONE);
        } else if (selectedStyle == 3) {
            analogStyleLayout.setVisibility(View.GONE);
            pictureStyleLayout.setVisibility(View.GONE);
            digitalStyleLayout.setVisibility(View.VISIBLE);
            style1Layout.setVisibility(View.GONE);
            style2Layout.setVisibility(View.GONE);
            style3Layout.setVisibility(View.VISIBLE);
        } else if (selectedStyle == 4) {
            // Style 4 is the only code that shows style4Layout, so it returns before the shared
            // line that hides it.
            analogStyleLayout.setVisibility(View.GONE);
            pictureStyleLayout.setVisibility(View.GONE);
            digitalStyleLayout.setVisibility(View.VISIBLE);
            style1Layout.setVisibility(View.GONE);
            style2Layout.setVisibility(View.GONE);
            style3Layout.setVisibility(View.GONE);
            style4Layout.setVisibility(View.VISIBLE);
            return;
        } else {
            // Codes 5 and 6 share the hiding of the digital panels below.
            if (selectedStyle == 5) {
                analogStyleLayout.setVisibility(View.VISIBLE);
                pictureStyleLayout.setVisibility(View.GONE);
            } else if (selectedStyle == 6) {
                analogStyleLayout.setVisibility(View.GONE);
                pictureStyleLayout.setVisibility(View.VISIBLE);
            } else {
                return;
            }
            digitalStyleLayout.setVisibility(View.GONE);
            style1Layout.setVisibility(View.GONE);
            style2Layout.setVisibility(View.GONE);
            style3Layout.setVisibility(View.GONE);
        }
        style4Layout.setVisibility(View.GONE);
    }

    /**
     * Stores the paths as one JSON array, for example ["/a.jpg","/b.jpg"], under ALLIMAGES in
     * IMAGEPREF, replacing any earlier list; an empty list is stored as [].
     */
    public final void saveImageList(ArrayList<String> selectedImagesPaths) {
        String jsonText = new Gson().toJson(selectedImagesPaths);
        SharedPreferences sp1 = getApplicationContext().getSharedPreferences("IMAGEPREF", Context.MODE_PRIVATE);//Creating a shared preference
        SharedPreferences.Editor e1 = sp1.edit();//Editor for editing the sp1
        e1.putString("ALLIMAGES", jsonText);
        e1.apply();
    }

    /**
     * Shows the mark over the selected digital card only in digital mode; in analog or animation
     * mode all four marks are hidden. In digital mode, codes outside 1 to 4 return without any
     * change.
     */
    public final void updateImageSelectors(int selectedStyle) {
        if (analogMode || lottieMode) {
            imageSelector1.setVisibility(View.GONE);
            imageSelector2.setVisibility(View.GONE);
            imageSelector3.setVisibility(View.GONE);
        } else {
            switch (selectedStyle) {
                case 1:
                    imageSelector1.setVisibility(View.VISIBLE);
                    imageSelector2.setVisibility(View.GONE);
                    imageSelector3.setVisibility(View.GONE);
                    break;
                case 2:
                    imageSelector1.setVisibility(View.GONE);
                    imageSelector2.setVisibility(View.VISIBLE);
                    imageSelector3.setVisibility(View.GONE);
                    break;
                case 3:
                    imageSelector1.setVisibility(View.GONE);
                    imageSelector2.setVisibility(View.GONE);
                    imageSelector3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    imageSelector1.setVisibility(View.GONE);
                    imageSelector2.setVisibility(View.GONE);
                    imageSelector3.setVisibility(View.GONE);
                    imageSelector4.setVisibility(View.VISIBLE);
                    return;
                default:
                    return;
            }
        }
        // Shared by codes 1 to 3 and the non-digital case; code 4 returns earlier to keep its own
        // mark visible.
        imageSelector4.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the battery text and icon pair together in digital styles 1 to 4, the analog
     * layout and the picture layout.
     */
    public final void setBatteryVisibility(boolean show) {
        if (show) {
            batteryView.setVisibility(View.VISIBLE);
            batteryImage.setVisibility(View.VISIBLE);

            battery2View.setVisibility(View.VISIBLE);
            batteryImage2.setVisibility(View.VISIBLE);

            battery3View.setVisibility(View.VISIBLE);
            batteryImage3.setVisibility(View.VISIBLE);

            battery4View.setVisibility(View.VISIBLE);
            batteryImage4.setVisibility(View.VISIBLE);

            battery1View.setVisibility(View.VISIBLE);
            batteryImage1.setVisibility(View.VISIBLE);

            batteryPView.setVisibility(View.VISIBLE);
            batteryImageP.setVisibility(View.VISIBLE);

        } else {
            batteryView.setVisibility(View.GONE);
            batteryImage.setVisibility(View.GONE);

            battery2View.setVisibility(View.GONE);
            batteryImage2.setVisibility(View.GONE);

            battery3View.setVisibility(View.GONE);
            batteryImage3.setVisibility(View.GONE);

            battery4View.setVisibility(View.GONE);
            batteryImage4.setVisibility(View.GONE);

            battery1View.setVisibility(View.GONE);
            batteryImage1.setVisibility(View.GONE);

            batteryPView.setVisibility(View.GONE);
            batteryImageP.setVisibility(View.GONE);
        }

    }

    /**
     * Shows or hides the date text in the same layouts; style 3 has separate weekday and date
     * views, and both are toggled.
     */
    public final void setDateVisibility(boolean show) {
        if (show) {
            dateView.setVisibility(View.VISIBLE);

            date1View.setVisibility(View.VISIBLE);

            date2View.setVisibility(View.VISIBLE);

            date3DateView.setVisibility(View.VISIBLE);
            date3DayView.setVisibility(View.VISIBLE);

            date4View.setVisibility(View.VISIBLE);

            datePView.setVisibility(View.VISIBLE);
        } else {
            dateView.setVisibility(View.GONE);

            date1View.setVisibility(View.GONE);

            date2View.setVisibility(View.GONE);

            date3DateView.setVisibility(View.GONE);
            date3DayView.setVisibility(View.GONE);

            date4View.setVisibility(View.GONE);

            datePView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the analog layout's notification icon is toggled here.
     */
    public final void setNotificationVisibility(boolean show) {
        if (show) {
            analogNotification.setVisibility(View.VISIBLE);
        } else analogNotification.setVisibility(View.GONE);

    }

    /**
     * Panel position: 0 is start, 1 mid and 2 top. It starts at 1 to match the initial transition
     * set in onCreate.
     */
    public int motionState = 1;
    /**
     * Duration in ms of each swipe-triggered transition.
     */
    public int motionDuration = 500;

    public ConstraintLayout previewLayout;

    public ConstraintLayout applyLayout;

    /**
     * Shows the interval while CountdownTicker adjusts it.
     */
    public TextView countdownText;
    public int currentImageIndex;
    /**
     * Seconds between slideshow images. The constructor and CLOCK_IMAGE_TRANSITION_TIME in
     * onCreate both set it, and CountdownTicker changes it in steps of one.
     */
    public int imageTransitionSeconds;
    /**
     * Final and created in the constructor, so methods called from onCreate can cancel its
     * callbacks without a null check.
     */
    public final Handler imageHandler;
    public Runnable imageRotationTask;
    /**
     * Starts the multi-image picker for a result under requestCode. The last assignment of each
     * config field wins, so the picker opens with selection mode 2, limit maxLimit, cropping off,
     * folder mode on with the title Folder, no camera and an empty preselection. The result
     * arrives in onActivityResult, which handles request 123.
     */
    public void launchImagePicker(Activity activity, int requestCode, int maxLimit)
    {
        PickerConfig config = new PickerConfig();
        config.selectionMode = 2;
        config.limit = 999;
        config.cropEnabled = true;
        config.folderMode = false;
        config.selectedImages = new ArrayList<>();
        config.displayMode = PickerMode.DEFAULT;
        config.columnMode = 1;
        config.savePath = new SavePath();
        config.folderMode = true;
        config.folderTitle = "Folder";
        config.limit = 1;
        config.imageTitle = "Tap to select";
        config.selectionMode = 2;
        config.limit = maxLimit;
        config.cropEnabled = false;
        config.showCamera = false;

        AppState.instance = null;

        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(PickerConfig.class.getSimpleName(), config);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Applies the same rule as updateImageSelectors to card backgrounds: in analog or animation
     * mode every card gets the plain background, and in digital mode only the card for
     * selectedStyle gets the selected one.
     */
    public final void updateCardBackgrounds(int selectedStyle) {
        if(analogMode || lottieMode){
            digitalCard1.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg));
            digitalCard2.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg));
            digitalCard3.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg));
        }
        else {
            switch (selectedStyle) {
                case 1:
                    digitalCard1.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg_selected));
                    digitalCard2.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg));
                    digitalCard3.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg));
                    break;
                case 2:
                    digitalCard1.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg));
                    digitalCard2.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg_selected));
                    digitalCard3.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg));
                    break;
                case 3:
                    digitalCard1.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg));
                    digitalCard2.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg));
                    digitalCard3.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg_selected));
                    break;
                case 4:
                    digitalCard1.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg));
                    digitalCard2.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg));
                    digitalCard3.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg));
                    digitalCard4.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg_selected));
                    return;
                default:
                    return;
            }
        }
        // Card 4 gets the plain background in every case except style 4, which returned above.
        digitalCard4.setBackground(AppCompatResources.getDrawable(context, R.drawable.card_view_style_bg));
    }

    /**
     * Loads every border geometry, style and colour value from PRESET_THEME, with the defaults
     * shown. It is called from onCreate and, once the surface size is known, from onResume.
     * drawFrame and buildBorderPath read these fields on every frame, so a reload takes effect on
     * the next frame.
     */
    public final void loadBorderPrefs() {
        // Default of 25 px; drawFrame derives patternSize from it.
        borderSize = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getFloat("PREF_BORDER_SIZE", 25);
        colorCyclingSpeed = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15);
        // Radii default to 2 at the top and 0 at the bottom, giving nearly square corners.
        topRadius = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_TOP_RADIUS", 2);
        bottomRadius = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_BOTTOM_RADIUS", 0);
        sizeOffset = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET", 0);
        sizeOffsetHeart = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_HEART", 4);
        sizeOffsetUNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", 0);
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET1", 0);

        infinityWidth = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH", 50);
        infinityHeight = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT", 0);
        infinityTopRadius = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS", 0);
        infinityVWidth = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH", 40);
        infinityVHeight = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT", 40);

        circleHoleLeft = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT", 60);
        circleHoleTop = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP", 28);
        circleHoleRadius = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", 28);

        roundHoleLeft = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT", 0);
        roundHoleTop = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP", 0);
        roundHoleWidth = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH", 120);
        roundHoleHeight = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT", 60);

        notchWidth = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH", 120);
        notchHeight = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT", 0);

        // Defaults to a line border with a sweep gradient.
        borderType = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("PREF_BORDER_TYPE", "line");
        animationStyle = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE", "sweep");

        borderColor1 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("AOD_BORDER_COLOR1", getResources().getColor(R.color.t1c13));
        borderColor2 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("AOD_BORDER_COLOR2", getResources().getColor(R.color.t1c23));
        borderColor3 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("AOD_BORDER_COLOR3", getResources().getColor(R.color.t1c33));

        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("PREF_WALLPAPER_TYPE", "color");
        String uriString = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("PREF_WALLPAPER_URI", "");
        // An empty saved wallpaper URI keeps the current wallpaperUri rather than clearing it.
        if (!uriString.isEmpty())
            wallpaperUri = Uri.parse(uriString);
        // Black by default; onCreate sets it as the surface background.
        wallpaperColor = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_WALLPAPER_COLOR", getResources().getColor(R.color.black));
    }
}
