/*
 * Edits and previews a custom screen border: a transparent SurfaceView over the chosen background
 * strokes a rounded edge path with a rotating gradient, while a seven-page pager of option
 * fragments reports changes through the listener methods. Most set methods store a field and then
 * rebuild borderPath or the shader without drawing; drawFrame reposts itself on the main handler
 * and strokes whatever those fields hold on its next pass. onCreate reads settings from the
 * SharedPreferences file named by themeKey and colours from "PREF_NAME" before surfaceCreated
 * builds the paint. A "NOTCH" broadcast picks the cut-out through applyNotchPrefs, and
 * ClockUpdater and a battery receiver fill four clock layouts.
 */
package com.dordavo.nightwallpaper.activities;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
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
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.request.RequestOptions;
import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.utils.MyApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import callbacks.AnimationCallback;
import callbacks.AnimationListener;
import callbacks.BorderListener;
import callbacks.ColorListener;
import callbacks.NotchListener;
import callbacks.PageNavigator;
import callbacks.SelectionListener;
import app.border.AnimationFragment;
import app.border.BackgroundFragment;
import app.border.BorderFragment;
import app.border.ClocksFragment;
import app.border.ThemeColorFragment;
import app.border.NotchFragment;
import app.border.PreviewFragment;
import helpers.AdConfigStore;
import helpers.BitmapLoader;
import helpers.DashShapes;
import app.listeners.BorderWidthClamp;
import app.listeners.ClickActionListener;
import app.listeners.ColorPreferenceReader2;
import app.listeners.ConfigCallbacks;
import app.listeners.DeferredTask;
import app.listeners.DispatchingClickListener;
import app.listeners.GlideImageLoader;
import app.listeners.NoopTouchListener;
import app.listeners.MathHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class EditCustomBorderActivity extends AppCompatActivity implements SurfaceHolder.Callback, BorderListener, ColorListener, NotchListener, SelectionListener, PageNavigator, AnimationListener, AnimationCallback {

    /**
     * Name of the SharedPreferences file that holds every per-theme setting read in onCreate and
     * applyNotchPrefs, and the "msg" extra passed on when a save completes. onCreate sets it to a
     * fresh five-letter key for a "new" theme and to the theme name otherwise. Being static, one
     * value is shared by every instance of the activity and outlives any single one.
     */
    public static String themeKey;
    /**
     * Value of the "theme" extra from the launching intent. onCreate calls equals on it with no
     * null check, so the intent must carry this extra.
     */
    public String themeName;
    /**
     * Zero-padded time and date strings that ClockUpdater rewrites on each tick and joins into the
     * clock TextViews; they are null until the first tick runs.
     */
    public String hour12Text;
    public String hour24Text;
    public String minuteText;
    public String secondText;
    public String dayName;
    public String dateText;
    public String dayShort;
    public String selectedLabel;
    /**
     * Supplies the star bitmap that drawFrame tiles as a shader for the "moon" border type.
     */
    public BitmapLoader bitmapHelper;
    /**
     * Surface the border is drawn on; its holder reports to this activity's SurfaceHolder.Callback
     * methods, and its view background carries the wallpaper preview that shows through the
     * cleared pixels.
     */
    public SurfaceView surfaceView;
    /**
     * Root editing layout that applyPreviewScale scales on both axes to preview the border at
     * another size.
     */
    public ConstraintLayout editLayout;
    /**
     * Created while the activity object is built, so it posts to the main thread's looper;
     * drawTask reposts itself through it, which forms the frame loop.
     */
    public Handler handler = new Handler();
    /**
     * Stroke paint for the border, created in surfaceCreated. It is null before that, and
     * updateShader and drawFrame dereference it, so colour and style changes must arrive after the
     * surface exists; setBorderType is the one caller that checks.
     */
    public Paint borderPaint;
    /**
     * Only one gradient is live at a time: updateShader builds the one named by animationStyle and
     * drawFrame rotates that same field, so the shader for the current style must be non-null
     * before a frame runs.
     */
    public SweepGradient sweepShader;
    public LinearGradient linearShader;
    public RadialGradient radialShader;
    /**
     * Replaced by a new Path on each rebuildPath call; drawFrame strokes whichever instance it
     * holds when the next frame runs.
     */
    public Path borderPath;
    public Runnable drawTask = new DrawTask();
    /**
     * Cut-out flags. rebuildPath tests them in the order noNotch, uNotch, vNotch, displayHole,
     * displayNotch and uses the first that is true; with all five false the path holds only its
     * starting point and nothing visible is stroked.
     */
    public boolean noNotch;
    public Context context;
    public boolean vNotch;
    public boolean uNotch;
    /**
     * Stroke width for "line" and "desh" borders and, through patternSize, the size and spacing of
     * the stamped shapes of the other types; loaded from "PREF_BORDER_SIZE" with a default of 15.
     */
    public float borderSize;
    public boolean notchReceived;
    /**
     * Surface size in pixels, captured in surfaceCreated; both are 0 before that, and
     * surfaceChanged leaves them at the first captured values.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Radii of the top and bottom corners. Each corner is a quadratic curve whose control point is
     * the square corner, so a radius of 0 gives a sharp corner and the adjoining straight runs
     * lose twice the radius.
     */
    public int borderTopRadius;
    public int borderBottomRadius;
    /**
     * Path insets: borderSizeOffset moves the "line"/"desh" rectangle inward on every side;
     * borderSizeOffsetHeart moves the start of the other types right and shortens their sides and
     * bottom once; borderSizeOffsetUNotch shortens the top runs beside a U notch.
     */
    public int borderSizeOffset;
    public int borderSizeOffsetHeart;
    public int borderSizeOffsetUNotch;
    /**
     * Cut-out style number from the broadcast's "notch" extra, 1 when the extra is absent;
     * applyNotchPrefs maps 1 to 6 onto the flags.
     */
    public int notchType;
    /**
     * Sets how fast the gradient turns: drawFrame divides elapsed milliseconds by (21 -
     * speed)^1.3. At the default 15 that divisor is about 10.27, so roughly 97 degrees per second;
     * at 21 the divisor is 0 and the angle becomes infinite, and above 21 a negative base with a
     * fractional power gives NaN.
     */
    public float colorCyclingSpeed;
    /**
     * Degrees the gradient is turned about the surface centre in the current frame; negative
     * during the first 300 ms, when elapsedMillis is negative.
     */
    public float rotationAngle;
    /**
     * Equal to borderSize, computed as borderSize squared over borderSize; a size of 0 gives 0/0,
     * which is NaN, and that fails the draw check in drawFrame so nothing is stroked.
     */
    public float patternSize;
    /**
     * Milliseconds since surfaceCreated less 300, so it runs negative for the first 300 ms; the
     * int cast keeps it within int range only for a bounded run time.
     */
    public int elapsedMillis;
    /**
     * System.nanoTime taken in surfaceCreated; 0 until then.
     */
    public long startTime = 0L;
    /**
     * "line" and "desh" select the inset rectangle geometry in rebuildPath and any other value
     * selects the second geometry; drawFrame also picks the stroke width, path effect or bitmap
     * shader from it. Loaded with the default "line".
     */
    public String borderType;
    /**
     * U notch size: the width is the size of the two curves forming its rounded bottom, the height
     * the straight drop and the top radius the entry and exit corners.
     */
    public int infinityWidth;
    public int infinityHeight;
    public int infinityTopRadius;
    public int infinityVWidth;
    public int infinityVHeight;
    /**
     * Centre and radius of the circular hole contour added when displayHole and circleHole are
     * set.
     */
    public int circleHoleLeft;
    public int circleHoleTop;
    /**
     * When true, drawFrame negates the angle so the gradient turns the other way.
     */
    public boolean rotationReversed;
    public int circleHoleRadius;
    public int borderSizeOffset1;
    /**
     * Position and size of the rounded-rectangle hole; in the "line"/"desh" geometry the width and
     * height are enlarged by the two bonus fields further down.
     */
    public int roundHoleLeft;
    public int roundHoleTop;
    public int roundHoleWidth;
    public int roundHoleHeight;
    /**
     * Width of the flat bottom of the rectangular notch and the extra length of its sides; the two
     * 35 px corner pairs add another 70 px of depth on top of the height.
     */
    public int notchWidth;
    public int notchHeight;
    /**
     * Eight colour sets of four: set n uses borderColor(4n-3) to borderColor(4n), and colorCount
     * takes the first 2, 3 or 4 of them. For example set 2 with count 3 gives colours 5, 6 and 7.
     */
    public int borderColor1, borderColor2, borderColor3, borderColor4;
    public int borderColor5, borderColor6, borderColor7, borderColor8;
    public int borderColor9, borderColor10, borderColor11, borderColor12;
    public int borderColor13, borderColor14, borderColor15, borderColor16;
    public int borderColor17, borderColor18, borderColor19, borderColor20;
    public int borderColor21, borderColor22, borderColor23, borderColor24;
    public int borderColor25, borderColor26, borderColor27, borderColor28;
    public int borderColor29, borderColor30, borderColor31, borderColor32;
    /**
     * Value paired with wallpaperType by onWallpaperSelected; updateNavButtons reads it at the
     * last step as a URI string, a drawable label or a decimal colour int.
     */
    public String wallpaperValue;
    public TextView nextText, prevText;
    public LinearLayout prevLayout;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    /**
     * Shows the GIF chosen in playAnimation over the preview; onWallpaperSelected hides it again.
     */
    public ImageView tempImage;
    /**
     * displayHole and displayNotch choose the hole or notch geometry in rebuildPath; circleHole
     * and roundHole then choose which hole contours are added.
     */
    public boolean displayHole;
    public boolean displayNotch;
    public boolean circleHole;
    public boolean roundHole;
    /**
     * Choose which of the two round-hole branches adds the rectangle. The circle setters set
     * topLeftRound and clear wiHiRound, and the round-hole width and height setters do the
     * reverse, so after any of those calls exactly one is true.
     */
    public boolean topLeftRound;
    public boolean wiHiRound;
    /* Background */
    public String wallpaperType;
    /**
     * Which bundled drawable onCreate shows for the "drawable" type: "one", "two" or "three".
     */
    public String backgroundDrawable;
    /**
     * Parsed only when the stored URI string is non-empty; otherwise it stays null, and onCreate
     * then falls back to the colour background even for the "image" type.
     */
    public Uri wallpaperUri;
    /**
     * Colour from the theme's own file, black when unset, used by onCreate whenever no image or
     * drawable applies.
     */
    public int wallpaperColor;
    public int selectedStyle = 1;
    /**
     * Gradient kind, "linear", "radial" or "sweep". It is switched on as a String, so a null value
     * throws NullPointerException in updateShader, surfaceCreated and drawFrame.
     */
    public String animationStyle;
    /**
     * Index of the GIF chosen in playAnimation, first loaded from "PREF_BACKGROUND_ANIM_VAL".
     */
    public int colorSetType;
    /* Digital Clocks */
    public int currentItem;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, because Sunday is 1 there.
     */
    public String[] weekdayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /**
     * Indexed by Calendar.AM_PM, which is 0 for AM and 1 for PM.
     */
    public String[] amPmNames = {"AM", "PM"};
    public int year;
    public int month;
    public int day;
    /**
     * Four clock layouts; showDigitalLayout leaves at most one of them visible when given an id
     * from 1 to 4.
     */
    public ConstraintLayout digitalLayout1, digitalLayout2, digitalLayout3, digitalLayout4;
    public TextView hour4Text, date4Text, battery4Text;
    public TextView hour6Text, sec6Text, date6Text, battery6Text;
    public TextView hour8Text, ampm8Text, date8Text, year8Text;
    public TextView hour9Text, sec9Text, date9Text, day9Text;
    /**
     * Added to the round-hole width and height only in the "line"/"desh" geometry, so the default
     * 120 by 60 hole is drawn 240 by 120 there and 120 by 60 in the other geometry.
     */
    public int roundHoleWidthBonus = 120;
    public int roundHoleHeightBonus = 60;
    /**
     * Clock id last passed to showDigitalClock, stored even when no layout matches it.
     */
    public int animationIndex;
    public LinearLayout nextLayout;
    /**
     * Ad ready to show, or null when none has loaded or the last one was used.
     */
    public InterstitialAd interstitialAd;
    /* ---------- CLOCK ---------------- */
    public boolean clockRunning = true;
    public final Runnable clockTask = new ClockUpdater();
    /**
     * Handler for the clock ticks, bound to the main looper like handler.
     */
    public final Handler clockHandler = new Handler();
    /* ---------------------------------------------------------------------- */
    public BroadcastReceiver notchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notchReceived = true;
            // Defaults to 1, the no-notch style, when the extra is absent.
            notchType = intent.getIntExtra("notch", 1);
            Log.d("broadcatRes", "recevived");
            // Runs on the main thread, the same thread as the frame loop, so swapping borderPath
            // here cannot interleave with a frame in progress.
            applyNotchPrefs(notchType);
        }
    };
    /**
     * The BackgroundFragment last created by the pager for page 4; null until that page is
     * created.
     */
    public BackgroundFragment optionalCallback = null;
    /**
     * Writes the battery "level" extra, 0 when absent, into the two clock layouts that show
     * battery.
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int pct = intent.getIntExtra("level", 0);
            battery4Text.setText(String.format(Locale.getDefault(), "%d%%", pct));
            battery6Text.setText(String.format(Locale.getDefault(), "%d%%", pct));
        }
    };
    /**
     * Colour set 1 to 8 read by updateShader; any other value makes updateShader leave the paint's
     * shader as it was.
     */
    public int colorSetIndex = 1;
    /**
     * Number of colours taken from the set, 2 to 4. Any other value leaves the colour array empty,
     * and the gradient constructors throw IllegalArgumentException since they need at least two
     * colours.
     */
    public int colorCount = 3;
    /** "frag" while a page move waits for the interstitial to close. */
    public String pendingLabel = "";
    /**
     * Same file name that loadBorderColors, onCreate and the save paths pass as a literal string.
     */
    public static final String PREFS_NAME = "PREF_NAME";

    /** Load callback of the interstitial; EditBorderAdCallback reaches the activity through it. */
    public abstract class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public EditCustomBorderActivity getActivity() {
            return EditCustomBorderActivity.this;
        }
    }

    /**
     * Each V side moves 10 minus this width sideways, so the default 40 makes a 60 px wide V. Like
     * the other shape setters, it stores the value and rebuilds borderPath without drawing; the
     * running frame loop strokes the new path on its next pass.
     */
    @Override
    public void setInfinityVWidth(int width) {
        infinityVWidth = width;
        rebuildPath();
    }

    /**
     * Leaves the topLeftRound/wiHiRound choice as it is, unlike the width and height setters.
     */
    @Override
    public void setRoundHoleTop(int top) {
        roundHoleTop = top;
        rebuildPath();
    }

    /**
     * Also switches the round-hole branch choice to topLeftRound, although the value itself
     * belongs to the circle hole.
     */
    @Override
    public void setCircleHoleLeft(int left) {
        circleHoleLeft = left;
        topLeftRound = true;
        wiHiRound = false;
        rebuildPath();
    }

    /**
     * drawFrame reads the speed every frame. For example speed 11 gives a divisor of 10^1.3, about
     * 19.95, so about 50 degrees per second, half the rate of the default 15.
     */
    @Override
    public void setColorCyclingSpeed(float speed) {
        colorCyclingSpeed = speed;
        rebuildPath();
    }

    /**
     * Makes the same branch switch as setCircleHoleLeft.
     */
    @Override
    public void setCircleHoleTop(int top) {
        circleHoleTop = top;
        topLeftRound = true;
        wiHiRound = false;
        rebuildPath();
    }

    /**
     * Scales the whole editing layout by one factor on both axes, then takes the stroke size and
     * the three path insets that go with that scale and rebuilds the path.
     */
    @Override
    public void applyPreviewScale(float newSize, int newOffset, int heartOffset, float scale, int uNotch) {
        editLayout.setScaleX(scale);
        editLayout.setScaleY(scale);
        borderSize = newSize;
        borderSizeOffset = newOffset;
        borderSizeOffsetHeart = heartOffset;
        borderSizeOffsetUNotch = uNotch;
        rebuildPath();
    }

    /**
     * Only logs the page index.
     */
    @Override
    public void setDot(int i) {
        Log.d("currentFragment", "Current Fragment = " + i);
    }

    @Override
    public void setBottomRadius(int bottom) {
        borderBottomRadius = bottom;
        rebuildPath();
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07" and 12 gives "12". The Calendar fields
     * passed in are never negative.
     */
    public String twoDigits(int n) {
        return (n < 10) ? ("0" + n) : String.valueOf(n);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds the gradient for the new style from the current colour set; an unrecognised style
     * leaves the previous shader on the paint, and drawFrame then rotates none of the three
     * fields.
     */
    @Override
    public void setAnimationStyle(String animStyle) {
        animationStyle = animStyle;
        updateShader();
    }

    @Override
    public void setCircleHoleRadius(int radius) {
        circleHoleRadius = radius;
        rebuildPath();
    }

    /**
     * Widening the flat notch shortens each top run beside it by half the change, since
     * rebuildPath derives both runs from screenWidth minus notchWidth.
     */
    @Override
    public void setNotchWidth(int width) {
        notchWidth = width;
        rebuildPath();
    }

    /**
     * Radius of the U notch's entry and exit corners; rebuildPath also shortens both top runs
     * beside the U by this amount.
     */
    @Override
    public void setInfinityTopRadius(int radius) {
        infinityTopRadius = radius;
        rebuildPath();
    }

    /**
     * Sets the size of the U notch's rounded bottom, which spans twice this width, and is passed
     * to BorderWidthClamp.combine for the two top runs.
     */
    @Override
    public void setInfinityWidth(int width) {
        infinityWidth = width;
        rebuildPath();
    }

    /**
     * Selects the wiHiRound branch for the round hole; setRoundHoleHeight does the same.
     */
    @Override
    public void setRoundHoleWidth(int width) {
        roundHoleWidth = width;
        topLeftRound = false;
        wiHiRound = true;
        rebuildPath();
    }

    @Override
    public void setRoundHoleHeight(int height) {
        roundHoleHeight = height;
        topLeftRound = false;
        wiHiRound = true;
        rebuildPath();
    }

    /**
     * Starts EdgeWallpaperActivity and finishes, so Back leads there rather than to whatever was
     * below this activity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, EdgeWallpaperActivity.class));
        finish();
    }

    /**
     * Ids 1 to 3 show their layout, hide the other two in their branch and then fall through to
     * hide layout 4 after the chain. Id 4 hides 1 to 3, shows 4 and returns early, because hiding
     * 4 afterwards would undo it. Any other id, such as the preference default 0, returns with no
     * view changed.
     */
    public final void showDigitalLayout(int id) {
        if (id == 1) {
            digitalLayout1.setVisibility(View.VISIBLE);
            digitalLayout2.setVisibility(View.GONE);
            digitalLayout3.setVisibility(View.GONE);
        } else if (id == 2) {
            digitalLayout1.setVisibility(View.GONE);
            digitalLayout2.setVisibility(View.VISIBLE);
            digitalLayout3.setVisibility(View.GONE);
        } else if (id == 3) {
            digitalLayout1.setVisibility(View.GONE);
            digitalLayout2.setVisibility(View.GONE);
            digitalLayout3.setVisibility(View.VISIBLE);
        } else {
            if (id == 4) {
                digitalLayout1.setVisibility(View.GONE);
                digitalLayout2.setVisibility(View.GONE);
                digitalLayout3.setVisibility(View.GONE);
                digitalLayout4.setVisibility(View.VISIBLE);
            }
            return;
        }
        digitalLayout4.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unboxes the Boolean, so a null argument throws NullPointerException.
     */
    @Override
    public void setRotationReversed(Boolean value) {
        rotationReversed = value;
    }

    /**
     * Forwards ids 1 to 4 to showDigitalLayout; other ids are only recorded.
     */
    @Override
    public void showDigitalClock(int id) {
        animationIndex = id;
        if (id == 1) {
            showDigitalLayout(1);
        } else if (id == 2) {
            showDigitalLayout(2);
        } else if (id == 3) {
            showDigitalLayout(3);
        } else if (id == 4) {
            showDigitalLayout(4);
        }
    }

    /**
     * The ad unit id comes from the remote-config preferences, falling back to the bundled string.
     * The field is cleared when loading fails or when the ad is shown, so a shown ad is not
     * reused; on dismissal EditBorderAdCallback completes a pending page move and loads the next.
     */
    public final void loadInterstitialAd() {
        AdRequest request = new AdRequest.Builder().build();

        String defaultAdId = context.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDIT_CUSTOM_BORDER_ID);
        AdConfigStore.getInstance();
        String adId = context.getSharedPreferences("remote_config_preferences", 0)
                .getString("ADMOB_INTERSTITIAL_EDIT_CUSTOM_BORDER_ID", defaultAdId);
        // Reads the context field, so it must run after onCreate has set it, as the call at the
        // end of onCreate does.
        InterstitialAd.load(context, adId, request, new InterstitialLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("ADTAG", adError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new EditBorderAdCallback(this));
                Log.d("ADTAG", "onAdLoaded");
            }
        });
    }

    /**
     * Picks the colour block for colorSetIndex, takes its first colorCount colours, builds the
     * gradient named by animationStyle and installs it on borderPaint, keeping it in the field
     * drawFrame rotates. Example: set 3, count 2, "sweep" gives a SweepGradient about the surface
     * centre over colours 9 and 10. The linear gradient runs from the bottom-right corner to the
     * top-left and mirrors past them; the radial one has half the surface width as radius and
     * repeats outward.
     */
    public final void updateShader() {

        String animStyle = animationStyle;

        // Set 1 uses colours 1 to 4; the seven blocks below differ only in which four fields they
        // read.
        if (colorSetIndex == 1) {
            // Stays empty when colorCount is outside 2 to 4, and the constructor chosen below then
            // throws.
            int[] colors = {};
            if (colorCount == 2) {
                colors = new int[]{borderColor1, borderColor2};
            } else if (colorCount == 3) {
                colors = new int[]{borderColor1, borderColor2, borderColor3};
            } else if (colorCount == 4) {
                colors = new int[]{borderColor1, borderColor2, borderColor3, borderColor4};
            }


            // Maps the style name to a case number; -1, for an unknown name, builds nothing and
            // keeps the previous shader on the paint.
            int readableMode = -1;

            switch (animStyle) {
                case "linear":
                    readableMode = 0;
                    break;

                case "radial":
                    readableMode = 1;
                    break;

                case "sweep":
                    readableMode = 2;
                    break;
            }

            switch (readableMode) {
                case 0:
                    // The gradient axis is the surface diagonal and MIRROR repeats it back and
                    // forth beyond its ends, so the paint stays defined everywhere however far
                    // drawFrame rotates it.
                    linearShader = new LinearGradient(screenWidth, screenHeight, 0, 0, colors, null, Shader.TileMode.MIRROR);
                    borderPaint.setShader(linearShader);
                    break;
                case 1:
                    // The centre is the middle of the screen, the point the rotation turns about.
                    radialShader = new RadialGradient(screenWidth / 2f, screenHeight / 2f, screenWidth / 2f, colors, null, Shader.TileMode.REPEAT);
                    borderPaint.setShader(radialShader);
                    break;
                case 2:
                    // These int divisions drop half a pixel.
                    sweepShader = new SweepGradient(screenWidth / 2, screenHeight / 2, colors, null);
                    borderPaint.setShader(sweepShader);
                    break;
            }


        } else if (colorSetIndex == 2) {
            // Set 2 uses colours 5 to 8.
            int[] colors = {};
            if (colorCount == 2) {
                colors = new int[]{borderColor5, borderColor6};
            } else if (colorCount == 3) {
                colors = new int[]{borderColor5, borderColor6, borderColor7};
            } else if (colorCount == 4) {
                colors = new int[]{borderColor5, borderColor6, borderColor7, borderColor8};
            }


            int readableMode = -1;

            switch (animStyle) {
                case "linear":
                    readableMode = 0;
                    break;

                case "radial":
                    readableMode = 1;
                    break;

                case "sweep":
                    readableMode = 2;
                    break;
            }

            switch (readableMode) {
                case 0:
                    linearShader = new LinearGradient(screenWidth, screenHeight, 0, 0, colors, null, Shader.TileMode.MIRROR);
                    borderPaint.setShader(linearShader);
                    break;
                case 1:
                    // The radius is half the width whatever the height, so on a 1080 x 2400
                    // surface the rings repeat about 2.2 times between the centre and the top or
                    // bottom edge.
                    radialShader = new RadialGradient(screenWidth / 2f, screenHeight / 2f, screenWidth / 2f, colors, null, Shader.TileMode.REPEAT);
                    borderPaint.setShader(radialShader);
                    break;
                case 2:
                    sweepShader = new SweepGradient(screenWidth / 2, screenHeight / 2, colors, null);
                    borderPaint.setShader(sweepShader);
                    break;
            }


        } else if (colorSetIndex == 3) {
            // Set 3 uses colours 9 to 12.
            int[] colors = {};
            if (colorCount == 2) {
                colors = new int[]{borderColor9, borderColor10};
            } else if (colorCount == 3) {
                colors = new int[]{borderColor9, borderColor10, borderColor11};
            } else if (colorCount == 4) {
                colors = new int[]{borderColor9, borderColor10, borderColor11, borderColor12};
            }


            int readableMode = -1;

            switch (animStyle) {
                case "linear":
                    readableMode = 0;
                    break;

                case "radial":
                    readableMode = 1;
                    break;

                case "sweep":
                    readableMode = 2;
                    break;
            }

            switch (readableMode) {
                case 0:
                    linearShader = new LinearGradient(screenWidth, screenHeight, 0, 0, colors, null, Shader.TileMode.MIRROR);
                    borderPaint.setShader(linearShader);
                    break;
                case 1:
                    radialShader = new RadialGradient(screenWidth / 2f, screenHeight / 2f, screenWidth / 2f, colors, null, Shader.TileMode.REPEAT);
                    borderPaint.setShader(radialShader);
                    break;
                case 2:
                    sweepShader = new SweepGradient(screenWidth / 2, screenHeight / 2, colors, null);
                    borderPaint.setShader(sweepShader);
                    break;
            }

        } else if (colorSetIndex == 4) {
            // Set 4 uses colours 13 to 16.
            int[] colors = {};
            if (colorCount == 2) {
                colors = new int[]{borderColor13, borderColor14};
            } else if (colorCount == 3) {
                colors = new int[]{borderColor13, borderColor14, borderColor15};
            } else if (colorCount == 4) {
                colors = new int[]{borderColor13, borderColor14, borderColor15, borderColor16};
            }


            int readableMode = -1;

            switch (animStyle) {
                case "linear":
                    readableMode = 0;
                    break;

                case "radial":
                    readableMode = 1;
                    break;

                case "sweep":
                    readableMode = 2;
                    break;
            }

            switch (readableMode) {
                case 0:
                    linearShader = new LinearGradient(screenWidth, screenHeight, 0, 0, colors, null, Shader.TileMode.MIRROR);
                    borderPaint.setShader(linearShader);
                    break;
                case 1:
                    radialShader = new RadialGradient(screenWidth / 2f, screenHeight / 2f, screenWidth / 2f, colors, null, Shader.TileMode.REPEAT);
                    borderPaint.setShader(radialShader);
                    break;
                case 2:
                    sweepShader = new SweepGradient(screenWidth / 2, screenHeight / 2, colors, null);
                    borderPaint.setShader(sweepShader);
                    break;
            }

        } else if (colorSetIndex == 5) {
            // Set 5 uses colours 17 to 20.
            int[] colors = {};
            if (colorCount == 2) {
                colors = new int[]{borderColor17, borderColor18};
            } else if (colorCount == 3) {
                colors = new int[]{borderColor17, borderColor18, borderColor19};
            } else if (colorCount == 4) {
                colors = new int[]{borderColor17, borderColor18, borderColor19, borderColor20};
            }


            int readableMode = -1;

            switch (animStyle) {
                case "linear":
                    readableMode = 0;
                    break;

                case "radial":
                    readableMode = 1;
                    break;

                case "sweep":
                    readableMode = 2;
                    break;
            }

            switch (readableMode) {
                case 0:
                    linearShader = new LinearGradient(screenWidth, screenHeight, 0, 0, colors, null, Shader.TileMode.MIRROR);
                    borderPaint.setShader(linearShader);
                    break;
                case 1:
                    radialShader = new RadialGradient(screenWidth / 2f, screenHeight / 2f, screenWidth / 2f, colors, null, Shader.TileMode.REPEAT);
                    borderPaint.setShader(radialShader);
                    break;
                case 2:
                    sweepShader = new SweepGradient(screenWidth / 2, screenHeight / 2, colors, null);
                    borderPaint.setShader(sweepShader);
                    break;
            }

        } else if (colorSetIndex == 6) {
            // Set 6 uses colours 21 to 24.
            int[] colors = {};
            if (colorCount == 2) {
                colors = new int[]{borderColor21, borderColor22};
            } else if (colorCount == 3) {
                colors = new int[]{borderColor21, borderColor22, borderColor23};
            } else if (colorCount == 4) {
                colors = new int[]{borderColor21, borderColor22, borderColor23, borderColor24};
            }


            int readableMode = -1;

            switch (animStyle) {
                case "linear":
                    readableMode = 0;
                    break;

                case "radial":
                    readableMode = 1;
                    break;

                case "sweep":
                    readableMode = 2;
                    break;
            }

            switch (readableMode) {
                case 0:
                    linearShader = new LinearGradient(screenWidth, screenHeight, 0, 0, colors, null, Shader.TileMode.MIRROR);
                    borderPaint.setShader(linearShader);
                    break;
                case 1:
                    radialShader = new RadialGradient(screenWidth / 2f, screenHeight / 2f, screenWidth / 2f, colors, null, Shader.TileMode.REPEAT);
                    borderPaint.setShader(radialShader);
                    break;
                case 2:
                    sweepShader = new SweepGradient(screenWidth / 2, screenHeight / 2, colors, null);
                    borderPaint.setShader(sweepShader);
                    break;
            }

        } else if (colorSetIndex == 7) {
            // Set 7 uses colours 25 to 28.
            int[] colors = {};
            if (colorCount == 2) {
                colors = new int[]{borderColor25, borderColor26};
            } else if (colorCount == 3) {
                colors = new int[]{borderColor25, borderColor26, borderColor27};
            } else if (colorCount == 4) {
                colors = new int[]{borderColor25, borderColor26, borderColor27, borderColor28};
            }


            int readableMode = -1;

            switch (animStyle) {
                case "linear":
                    readableMode = 0;
                    break;

                case "radial":
                    readableMode = 1;
                    break;

                case "sweep":
                    readableMode = 2;
                    break;
            }

            switch (readableMode) {
                case 0:
                    linearShader = new LinearGradient(screenWidth, screenHeight, 0, 0, colors, null, Shader.TileMode.MIRROR);
                    borderPaint.setShader(linearShader);
                    break;
                case 1:
                    radialShader = new RadialGradient(screenWidth / 2f, screenHeight / 2f, screenWidth / 2f, colors, null, Shader.TileMode.REPEAT);
                    borderPaint.setShader(radialShader);
                    break;
                case 2:
                    sweepShader = new SweepGradient(screenWidth / 2, screenHeight / 2, colors, null);
                    borderPaint.setShader(sweepShader);
                    break;
            }

        } else if (colorSetIndex == 8) {
            // Set 8 uses colours 29 to 32.
            int[] colors = {};
            if (colorCount == 2) {
                colors = new int[]{borderColor29, borderColor30};
            } else if (colorCount == 3) {
                colors = new int[]{borderColor29, borderColor30, borderColor31};
            } else if (colorCount == 4) {
                colors = new int[]{borderColor29, borderColor30, borderColor31, borderColor32};
            }

            int readableMode = -1;

            switch (animStyle) {
                case "linear":
                    readableMode = 0;
                    break;

                case "radial":
                    readableMode = 1;
                    break;

                case "sweep":
                    readableMode = 2;
                    break;
            }

            switch (readableMode) {
                case 0:
                    linearShader = new LinearGradient(screenWidth, screenHeight, 0, 0, colors, null, Shader.TileMode.MIRROR);
                    borderPaint.setShader(linearShader);
                    break;
                case 1:
                    radialShader = new RadialGradient(screenWidth / 2f, screenHeight / 2f, screenWidth / 2f, colors, null, Shader.TileMode.REPEAT);
                    borderPaint.setShader(radialShader);
                    break;
                case 2:
                    sweepShader = new SweepGradient(screenWidth / 2, screenHeight / 2, colors, null);
                    borderPaint.setShader(sweepShader);
                    break;
            }

        }
    }

    /**
     * Stores the chosen set and its size, then rebuilds the gradient; borderPaint must already
     * exist.
     */
    @Override
    public void setColorSet(int setIndex, int total) {
        colorSetIndex = setIndex;
        colorCount = total;
        updateShader();
    }

    /**
     * The path is rebuilt because "line" and "desh" use a different geometry from the other types.
     * The shader is rebuilt too, which puts the gradient back after "moon" swapped in a bitmap
     * shader; the null check covers a call that arrives before surfaceCreated has created the
     * paint.
     */
    @Override
    public void setBorderType(String type) {
        borderType = type;
        rebuildPath();
        if (borderPaint != null) {
            updateShader();
        }
    }

    /**
     * Lengthens the straight drop of the U notch below its entry corners.
     */
    @Override
    public void setInfinityHeight(int height) {
        infinityHeight = height;
        rebuildPath();
    }

    /**
     * Half the depth of the V notch: each side travels twice this value, so the default 40 gives
     * an 80 px deep V.
     */
    @Override
    public void setInfinityVHeight(int height) {
        infinityVHeight = height;
        rebuildPath();
    }

    /**
     * Moves all four top-edge pieces: the start point, both top corners and the top run, whose
     * length drops by twice the radius.
     */
    @Override
    public void setTopRadius(int new_top_radius) {
        borderTopRadius = new_top_radius;
        rebuildPath();
    }

    @Override
    public void setRoundHoleLeft(int left) {
        roundHoleLeft = left;
        rebuildPath();
    }

    /**
     * Adds this many pixels to each straight side of the rectangular notch.
     */
    @Override
    public void setNotchHeight(int height) {
        notchHeight = height;
        rebuildPath();
    }

    /**
     * Builds the border as one contour of relative moves traced anticlockwise on screen: the
     * top-left corner, down the left side, across the bottom, up the right side and back along the
     * top, with any notch drawn into the top run; holes are added as separate contours. "line" and
     * "desh" use a rectangle inset by 5 to 6 px plus borderSizeOffset; other types start at y -8,
     * above the surface. It reads borderType, so a null type throws.
     */
    public void rebuildPath() {
        Log.d("surfaceWidth1234", "here ");
        borderPath = new Path();
        if (borderType.equals("line") || borderType.equals("desh")) {
            Log.d("surfaceWidth1234", "here line width = " + screenWidth + "  height = " + screenHeight);
            // Every later segment is relative to the end of the one before it, so changing one
            // length shifts every point after it.
            borderPath.moveTo(5 + borderTopRadius + borderSizeOffset, 6 + borderSizeOffset);
            // Worked example for a 1080 x 2400 surface, top radius 2, bottom radius 0, offset 0:
            // start (7,6), corner to (5,8), down 2387 to (5,2395), right 1070 to (1075,2395), up
            // 2388 to (1075,7), corner to (1073,5), left 1066 to (7,5).
            if (noNotch) {
                Log.d("surfaceWidth1234", "width = " + screenWidth + "  height = " + screenHeight);
                //top left round corner
                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);
                //down left side
                borderPath.rLineTo(0, screenHeight - 11 - borderTopRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset);
                //bottom left round corner
                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);
                //down bottom side
                borderPath.rLineTo(screenWidth - 10 - borderBottomRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset, 0);
                //bottom right round corner
                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);
                //up right side
                borderPath.rLineTo(0, -(screenHeight - 10 - borderTopRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset));
                //top right rounder corner
                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);
                //top line
                borderPath.rLineTo(-(screenWidth - 10 - (borderTopRadius * 2)), 0);
            } else if (uNotch) {
                Log.d("borderSizeOffset", "borderSizeOffset = " + borderSizeOffset);
                Log.d("wihi", "width = " + screenWidth + "  height = " + screenHeight);
                //top left round corner
                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);
                //down left side
                borderPath.rLineTo(0, screenHeight - 11 - borderTopRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset);
                //bottom left round corner
                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);
                //down bottom side
                borderPath.rLineTo(screenWidth - 10 - borderBottomRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset, 0);
                //bottom right round corner
                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);
                //up right side
                borderPath.rLineTo(0, -(screenHeight - 10 - borderTopRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset));
                //top right rounder corner
                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);
                //top line up to the U notch
                borderPath.rLineTo(-((BorderWidthClamp.combine(screenWidth, infinityWidth, infinityWidth, -8) - borderTopRadius * 2) / 2.0F - infinityTopRadius + 3.0F - borderSizeOffsetUNotch), 0);
                //U notch
                borderPath.rQuadTo(-infinityTopRadius, 0, -infinityTopRadius, infinityTopRadius);
                // The U is the entry corner of radius infinityTopRadius, this straight drop, two
                // curves of size infinityWidth forming the rounded bottom, the rise and the exit
                // corner. Its net vertical travel is 0 and it spans 2 x (infinityTopRadius +
                // infinityWidth); with the defaults 0, 0 and 50 it is 100 px wide and 50 px deep.
                borderPath.rLineTo(0, infinityHeight - infinityTopRadius);
                borderPath.rQuadTo(0, infinityWidth, -infinityWidth, infinityWidth);
                borderPath.rQuadTo(-infinityWidth, 0, -infinityWidth, -infinityWidth);
                borderPath.rLineTo(0, -infinityHeight + infinityTopRadius);
                borderPath.rQuadTo(0, -infinityTopRadius, -infinityTopRadius, -infinityTopRadius);
                // Closing run of the top edge; unlike the entry run it drops the 3 px and also
                // subtracts borderSizeOffset.
                borderPath.rLineTo(-((BorderWidthClamp.combine(screenWidth, infinityWidth, infinityWidth, -8) - borderTopRadius * 2) / 2.0F - infinityTopRadius - borderSizeOffset - borderSizeOffsetUNotch), 0);
            } else if (vNotch) {
                //top left round corner
                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);
                //down left side
                borderPath.rLineTo(0, screenHeight - 11 - borderTopRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset);
                //bottom left round corner
                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);
                //down bottom side
                borderPath.rLineTo(screenWidth - 10 - borderBottomRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset, 0);
                //bottom right round corner
                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);
                //up right side
                borderPath.rLineTo(0, -(screenHeight - 10 - borderTopRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset));
                //top right rounder corner
                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);
                //top line up to the V notch
                borderPath.rLineTo(-(MathHelper.evaluate(borderTopRadius, 2, screenWidth - 30 - infinityVWidth - infinityVWidth, 10) / 2.0F + 20.0F), 0);
                // V notch
                borderPath.rLineTo(10 - infinityVWidth, infinityVHeight * 2);
                // Rising side of the V back to the top edge. With the default width and height of
                // 40 each side moves 30 px left and 80 px down or up, so the V is 60 px wide and
                // 80 px deep.
                borderPath.rLineTo(10 - infinityVWidth, -infinityVHeight * 2);

                // Run from the V back towards the start, the same length as the run before the V.
                borderPath.rLineTo(-(MathHelper.evaluate(borderTopRadius, 2, screenWidth - 30 - infinityVWidth - infinityVWidth, 10) / 2.0F + 20.0F), 0);
            } else if (displayHole) {
                Log.d("borderSizeOffsetasdsd", "borderSizeOffset = " + borderSizeOffset);
                // Same outer rectangle as the noNotch branch; the holes follow as separate closed
                // contours, so the stroke outlines them inside the border.
                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);
                //down left side
                borderPath.rLineTo(0, screenHeight - 11 - borderTopRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset);
                //bottom left round corner
                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);
                //down bottom side
                borderPath.rLineTo(screenWidth - 10 - borderBottomRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset, 0);
                //bottom right round corner
                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);
                //up right side
                borderPath.rLineTo(0, -(screenHeight - 10 - borderTopRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset));
                //top right rounder corner
                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);
                //top line
                borderPath.rLineTo(-(screenWidth - 10 - (borderTopRadius * 2)), 0);
                // Circle contour centred at (circleHoleLeft, circleHoleTop); the defaults are 60,
                // 28 and a radius of 28.
                if (circleHole) {
                    borderPath.moveTo(60, 0);
                    borderPath.addCircle(circleHoleLeft, circleHoleTop, circleHoleRadius, Path.Direction.CW);
                }
                // Rounded rectangle with 30 px corner radii; in this geometry its size includes
                // the bonuses, so the defaults give (0,0) to (240,120).
                if (roundHole && topLeftRound) {
                    borderPath.addRoundRect(
                            roundHoleLeft,
                            roundHoleTop,
                            roundHoleLeft + roundHoleWidth + roundHoleWidthBonus,
                            roundHoleTop + roundHoleHeight + roundHoleHeightBonus,
                            30, 30, Path.Direction.CW);
                    borderPath.close();
                }
                // Adds the same rectangle; if both topLeftRound and wiHiRound are true it is added
                // twice and stroked over itself.
                if (roundHole && wiHiRound) {
                    borderPath.addRoundRect(
                            roundHoleLeft,
                            roundHoleTop,
                            roundHoleLeft + roundHoleWidth + roundHoleWidthBonus,
                            roundHoleTop + roundHoleHeight + roundHoleHeightBonus,
                            30, 30, Path.Direction.CW);
                }
            } else if (displayNotch) {
                // === LEFT SIDE ===
                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius); // left-top corner
                borderPath.rLineTo(0, screenHeight - 11 - borderTopRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset); // left side down
                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius); // bottom-left corner

                // === BOTTOM ===
                borderPath.rLineTo(screenWidth - 10 - borderBottomRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset, 0); // bottom line
                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius); // bottom-right corner

                // === RIGHT SIDE ===
                borderPath.rLineTo(0, -(screenHeight - 10 - borderTopRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset)); // right side up
                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius); // top-right corner

                // === TOP WITH NOTCH ===
                float notchStart = (screenWidth - notchWidth - 20 - (borderTopRadius * 2)) / 2f - 50 + 5;
                // Example for a 1080-wide surface, notch width 120 and top radius 2: notchStart is
                // 936 / 2 - 45 = 423, so this run is 413 px; the notch then spans 4 x 35 + 120 =
                // 260 px and drops 70 + notchHeight px; the final run is 468 - 70 = 398 px at
                // offset 0.
                borderPath.rLineTo(-(notchStart - 10), 0); // right part of top
                float r = 35; // notch corner radius
                borderPath.rQuadTo(-r, 0, -r, r);
                // These sides add notchHeight to the 70 px the corners already drop; at the
                // default 0 the notch is the two corner pairs alone.
                borderPath.rLineTo(0, notchHeight);
                borderPath.rQuadTo(0, r, -r, r);
                borderPath.rLineTo(-notchWidth, 0);
                borderPath.rQuadTo(-r, 0, -r, -r);
                borderPath.rLineTo(0, -notchHeight);
                borderPath.rQuadTo(0, -r, -r, -r);

                // Final top segment after notch
                borderPath.rLineTo(-((screenWidth - notchWidth - 20 - (borderTopRadius * 2)) / 2f - borderSizeOffset - 50 - 20), 0);
            }

        } else {
            // Other border types start at y -8, above the surface, with x moved right by
            // borderSizeOffsetHeart and the top radius.
            borderPath.moveTo(borderSizeOffsetHeart + 10 + borderTopRadius, -8);
            // Same 1080 x 2400 example, radii 2 and 0, offset 0: start (12,-8), corner to (10,-6),
            // down 2385 to (10,2379), right 1070 to (1080,2379), up 2385 to (1080,-6), corner to
            // (1078,-8), left 1068 to (10,-8); the right side lies on the surface edge.
            if (noNotch) {
                Log.d("surfaceWidth", "width = " + screenWidth + "  height = " + screenHeight);
                Log.d("borderSizeOffset112233", "borderSizeOffset = " + borderSizeOffsetHeart);
                //top left round corner
                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);
                //down left side
                borderPath.rLineTo(0, screenHeight - 13 - borderTopRadius - borderBottomRadius - borderSizeOffsetHeart);
                //bottom left round corner
                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);
                //down bottom side
                borderPath.rLineTo(screenWidth - 10 - borderBottomRadius - borderBottomRadius - borderSizeOffsetHeart, 0);
                //bottom right round corner
                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);
                //up right side
                borderPath.rLineTo(0, -(screenHeight - 13 - borderTopRadius - borderBottomRadius - borderSizeOffsetHeart));
                //top right rounder corner
                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);
                //top line
                borderPath.rLineTo(-(screenWidth - 8 - (borderTopRadius * 2)), 0);
            } else if (uNotch) {
                Log.d("borderSizeOffset", "borderSizeOffset = " + borderSizeOffset);
                Log.d("wihi", "width = " + screenWidth + "  height = " + screenHeight);
                //top left round corner
                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);
                //down left side
                borderPath.rLineTo(0, screenHeight - 13 - borderTopRadius - borderBottomRadius - borderSizeOffsetHeart);
                //bottom left round corner
                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);
                //down bottom side
                borderPath.rLineTo(screenWidth - 10 - borderBottomRadius - borderBottomRadius - borderSizeOffsetHeart, 0);
                //bottom right round corner
                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);
                //up right side
                borderPath.rLineTo(0, -(screenHeight - 13 - borderTopRadius - borderBottomRadius - borderSizeOffsetHeart));
                //top right rounder corner
                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);
                //top line
                borderPath.rLineTo(-((BorderWidthClamp.combine(screenWidth, infinityWidth, infinityWidth, -8) - borderTopRadius * 2) / 2.0F - infinityTopRadius + 3.0F - borderSizeOffsetUNotch), 0);
                //U notch
                borderPath.rQuadTo(-infinityTopRadius, 0, -infinityTopRadius, infinityTopRadius);
                // Same U shape and sizes as in the "line" geometry, with the same entry and exit
                // run lengths.
                borderPath.rLineTo(0, infinityHeight - infinityTopRadius);
                borderPath.rQuadTo(0, infinityWidth, -infinityWidth, infinityWidth);
                borderPath.rQuadTo(-infinityWidth, 0, -infinityWidth, -infinityWidth);
                borderPath.rLineTo(0, -infinityHeight + infinityTopRadius);
                borderPath.rQuadTo(0, -infinityTopRadius, -infinityTopRadius, -infinityTopRadius);
                borderPath.rLineTo(-((BorderWidthClamp.combine(screenWidth, infinityWidth, infinityWidth, -8) - borderTopRadius * 2) / 2.0F - infinityTopRadius - borderSizeOffset - borderSizeOffsetUNotch), 0);
            } else if (vNotch) {
                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);

                // Down the left side
                borderPath.rLineTo(0, screenHeight - 13 - borderTopRadius - borderBottomRadius - borderSizeOffsetHeart);

                // Bottom-left corner
                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);

                // Bottom line
                borderPath.rLineTo(screenWidth - 10 - borderBottomRadius - borderBottomRadius - borderSizeOffsetHeart, 0);

                // Bottom-right corner
                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);

                // Up the right side
                borderPath.rLineTo(0, -(screenHeight - 13 - borderTopRadius - borderBottomRadius - borderSizeOffsetHeart));

                // Top-right corner
                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);

                // Top line before notch
                borderPath.rLineTo(-(MathHelper.evaluate(borderTopRadius, 2, screenWidth - 40 - infinityVWidth - infinityVWidth, 10) / 2.0F + 20.0F), 0);

                // ---- V NOTCH ----
                borderPath.rLineTo(10 - infinityVWidth, infinityVHeight * 2);

                // Rising side of the V, 60 x 80 at defaults as in the other geometry. In the
                // closing run that follows, -110 and +90 net to -20, so it matches the run before
                // the V less borderSizeOffset.
                borderPath.rLineTo(10 - infinityVWidth, -infinityVHeight * 2);

                // Right side of notch going back to original line
                borderPath.rLineTo(-(MathHelper.evaluate(borderTopRadius, 2, screenWidth - 40 - infinityVWidth - infinityVWidth, 10) / 2.0F + 110.0F) - borderSizeOffset + 90.0F, 0);

            } else if (displayHole) {
                //top left round corner
                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);
                //down left side
                borderPath.rLineTo(0, screenHeight - 13 - borderTopRadius - borderBottomRadius - borderSizeOffsetHeart);
                //bottom left round corner
                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);
                //down bottom side
                borderPath.rLineTo(screenWidth - 10 - borderBottomRadius - borderBottomRadius - borderSizeOffsetHeart, 0);
                //bottom right round corner
                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);
                //up right side
                borderPath.rLineTo(0, -(screenHeight - 13 - borderTopRadius - borderBottomRadius - borderSizeOffsetHeart));
                //top right rounder corner
                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);
                //top line
                borderPath.rLineTo(-(screenWidth - 8 - (borderTopRadius * 2)), 0);
                // Holes in this geometry use the plain width and height with no bonuses: the
                // defaults give a rectangle from (0,0) to (120,60) and the same circle as the
                // other geometry.
                if (circleHole) {
                    borderPath.moveTo(0, 0);
                    borderPath.addCircle(circleHoleLeft, circleHoleTop, circleHoleRadius, Path.Direction.CW);
                }
                if (roundHole && topLeftRound) {
                    borderPath.addRoundRect(
                            roundHoleLeft,
                            roundHoleTop,
                            roundHoleLeft + roundHoleWidth,
                            roundHoleTop + roundHoleHeight,
                            30, 30, Path.Direction.CW);
                    borderPath.close();
                }
                if (roundHole && wiHiRound) {
                    borderPath.addRoundRect(
                            roundHoleLeft,
                            roundHoleTop,
                            roundHoleLeft + roundHoleWidth,
                            roundHoleTop + roundHoleHeight,
                            30, 30, Path.Direction.CW);
                }
            } else if (displayNotch) {
                //top left round corner
                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);
                //down left side
                borderPath.rLineTo(0, screenHeight - 13 - borderTopRadius - borderBottomRadius - borderSizeOffsetHeart);
                //bottom left round corner
                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);
                //down bottom side
                borderPath.rLineTo(screenWidth - 10 - borderBottomRadius - borderBottomRadius - borderSizeOffsetHeart, 0);
                //bottom right round corner
                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);
                //up right side
                borderPath.rLineTo(0, -(screenHeight - 13 - borderTopRadius - borderBottomRadius - borderSizeOffsetHeart));
                //top right rounder corner
                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);

                // Same notch construction and lengths as in the "line" geometry.
                float notchStart = (screenWidth - notchWidth - 20 - (borderTopRadius * 2)) / 2f - 50 + 5;
                borderPath.rLineTo(-(notchStart - 10), 0); // right part of top
                float r = 35;
                borderPath.rQuadTo(-r, 0, -r, r);
                borderPath.rLineTo(0, notchHeight);
                borderPath.rQuadTo(0, r, -r, r);
                borderPath.rLineTo(-notchWidth, 0);
                borderPath.rQuadTo(-r, 0, -r, -r);
                borderPath.rLineTo(0, -notchHeight);
                borderPath.rQuadTo(0, -r, -r, -r);

                borderPath.rLineTo(-((screenWidth - notchWidth - 20 - (borderTopRadius * 2)) / 2f - borderSizeOffset - 50 - 20), 0);

            }
        }

    }

    /**
     * Maps style 1 to 6 to the flags whose default is true: 1 noNotch, 2 displayNotch, 3
     * displayHole with circleHole, 4 displayHole with roundHole and topLeftRound, 5 uNotch, 6
     * vNotch. Values stored under themeKey override those defaults, and since rebuildPath takes
     * the first true flag in its fixed order, a stored true for an earlier flag wins over the one
     * chosen here.
     */
    public void applyNotchPrefs(int notch) {
        String message;
        if (notch == 1) {
            noNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_NO_NOTCH", true);
            vNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_V_NOTCH", false);
            uNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_U_NOTCH", false);
            displayHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_HOLE", false);
            displayNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_NOTCH", false);
            circleHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_CIRCLE_HOLE", false);
            roundHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_ROUND_HOLE", false);
            topLeftRound = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_TOP_LEFT_ROUND", false);
            wiHiRound = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_WI_HI_ROUND", false);
            rebuildPath();
            message = "recevived1";
        } else if (notch == 2) {
            noNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_NO_NOTCH", false);
            vNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_V_NOTCH", false);
            uNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_U_NOTCH", false);
            displayHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_HOLE", false);
            displayNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_NOTCH", true);
            circleHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_CIRCLE_HOLE", false);
            roundHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_ROUND_HOLE", false);
            topLeftRound = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_TOP_LEFT_ROUND", false);
            wiHiRound = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_WI_HI_ROUND", false);
            rebuildPath();
            message = "recevived2";
        } else if (notch == 3) {
            noNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_NO_NOTCH", false);
            vNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_V_NOTCH", false);
            uNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_U_NOTCH", false);
            displayHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_HOLE", true);
            displayNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_NOTCH", false);
            circleHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_CIRCLE_HOLE", true);
            roundHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_ROUND_HOLE", false);
            topLeftRound = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_TOP_LEFT_ROUND", false);
            wiHiRound = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_WI_HI_ROUND", false);
            rebuildPath();
            message = "recevived3";
        } else if (notch == 4) {
            noNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_NO_NOTCH", false);
            vNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_V_NOTCH", false);
            uNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_U_NOTCH", false);
            displayHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_HOLE", true);
            displayNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_NOTCH", false);
            circleHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_CIRCLE_HOLE", false);
            roundHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_ROUND_HOLE", true);
            topLeftRound = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_TOP_LEFT_ROUND", true);
            wiHiRound = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_WI_HI_ROUND", false);
            rebuildPath();
            message = "recevived4";
        } else if (notch == 5) {
            noNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_NO_NOTCH", false);
            vNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_V_NOTCH", false);
            uNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_U_NOTCH", true);
            displayHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_HOLE", false);
            displayNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_NOTCH", false);
            circleHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_CIRCLE_HOLE", false);
            roundHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_ROUND_HOLE", false);
            topLeftRound = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_TOP_LEFT_ROUND", false);
            wiHiRound = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_WI_HI_ROUND", false);
            rebuildPath();
            message = "recevived5";
        } else {
            // Numbers outside 1 to 6 leave the flags and the path untouched and log nothing.
            if (notch != 6) {
                return;
            }
            noNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_NO_NOTCH", false);
            vNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_V_NOTCH", true);
            uNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_U_NOTCH", false);
            displayHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_HOLE", false);
            displayNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_NOTCH", false);
            circleHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_CIRCLE_HOLE", false);
            roundHole = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_ROUND_HOLE", false);
            topLeftRound = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_TOP_LEFT_ROUND", false);
            wiHiRound = getSharedPreferences(themeKey, MODE_PRIVATE).getBoolean("PREF_BORDER_WI_HI_ROUND", false);
            rebuildPath();
            message = "recevived6";
        }
        Log.d("broadcatRes", message);
    }

    /**
     * Runs one frame. Any exception from drawFrame is swallowed, and because drawFrame posts the
     * next frame only as its last step, an exception ends the loop until surfaceCreated posts it
     * again. Once the surface is gone lockCanvas returns null, the first canvas call throws, and
     * the loop ends that way.
     */
    public class DrawTask implements Runnable {
        @Override
        public void run() {
            try {
                drawFrame();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the paint, path and gradient once the surface exists, starts the frame loop and draws
     * a first frame at once.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface is created after the first layout, before DeferredTask runs: the size is
        // taken here so the first path and shaders are not built for a 0 x 0 surface (a radial
        // gradient of radius 0 throws).
        screenWidth = surfaceView.getWidth();
        screenHeight = surfaceView.getHeight();
        // Frame timing starts here; drawFrame measures elapsed time from this value.
        startTime = System.nanoTime();
        // Posting before the paint exists works because the task runs only after this callback
        // returns, on the same main thread.
        handler.post(drawTask);
        // White stroke until a gradient is attached below.
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        Log.d("surfaceWidth1234", "surface created");
        // Built after the size is read, since every segment length derives from screenWidth and
        // screenHeight.
        rebuildPath();
        Path fillPath = new Path(borderPath);
        fillPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        String animStyle = animationStyle;


        int readableMode = -1;

        switch (animStyle) {
            case "linear":
                readableMode = 0;
                break;

            case "radial":
                readableMode = 1;
                break;

            case "sweep":
                readableMode = 2;
                break;
        }

        switch (readableMode) {
            case 0:
                // Colour set 1 with all four colours; updateShader below replaces it with the
                // chosen set (colorSetIndex, colorCount).
                linearShader = new LinearGradient(screenWidth, screenHeight, 0, 0, new int[]{borderColor1, borderColor2, borderColor3, borderColor4}, null, Shader.TileMode.MIRROR);
                borderPaint.setShader(linearShader);
                break;
            case 1:
                radialShader = new RadialGradient(screenWidth / 2f, screenHeight / 2f, screenWidth / 2f, new int[]{borderColor1, borderColor2, borderColor3, borderColor4}, null, Shader.TileMode.REPEAT);
                borderPaint.setShader(radialShader);
                break;
            case 2:
                sweepShader = new SweepGradient(screenWidth / 2, screenHeight / 2, new int[]{borderColor1, borderColor2, borderColor3, borderColor4}, null);
                borderPaint.setShader(sweepShader);
                break;
        }
        updateShader();

        // This first draw uses the paint's default hairline width; the loop's first pass clears it
        // and strokes at the width drawFrame sets.
        Canvas holderCanvas = surfaceView.getHolder().lockCanvas();
        holderCanvas.drawPath(borderPath, borderPaint);
        surfaceView.getHolder().unlockCanvasAndPost(holderCanvas);
    }

    /**
     * Size changes are ignored: screenWidth, screenHeight and borderPath keep the values from
     * surfaceCreated.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Nothing is stopped here; DrawTask shows how the frame loop ends once the surface is gone.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Rereads all 32 colours from the shared "PREF_NAME" file rather than the theme's own file,
     * each with a bundled colour resource as default, then rebuilds the gradient so the change
     * shows on the next frame; borderPaint must exist. In each set the fourth colour defaults to
     * the same resource as the third.
     */
    @Override
    public void loadBorderColors() {
        borderColor1 = ColorPreferenceReader2.getColorPreference(this, R.color.t1c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR1");
        borderColor2 = ColorPreferenceReader2.getColorPreference(this, R.color.t1c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR2");
        borderColor3 = ColorPreferenceReader2.getColorPreference(this, R.color.t1c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR3");
        borderColor4 = ColorPreferenceReader2.getColorPreference(this, R.color.t1c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR4");

        borderColor5 = ColorPreferenceReader2.getColorPreference(this, R.color.t2c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR5");
        borderColor6 = ColorPreferenceReader2.getColorPreference(this, R.color.t2c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR6");
        borderColor7 = ColorPreferenceReader2.getColorPreference(this, R.color.t2c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR7");
        borderColor8 = ColorPreferenceReader2.getColorPreference(this, R.color.t2c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR8");

        borderColor9 = ColorPreferenceReader2.getColorPreference(this, R.color.t3c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR9");
        borderColor10 = ColorPreferenceReader2.getColorPreference(this, R.color.t3c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR10");
        borderColor11 = ColorPreferenceReader2.getColorPreference(this, R.color.t3c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR11");
        borderColor12 = ColorPreferenceReader2.getColorPreference(this, R.color.t3c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR12");

        borderColor13 = ColorPreferenceReader2.getColorPreference(this, R.color.t4c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR13");
        borderColor14 = ColorPreferenceReader2.getColorPreference(this, R.color.t4c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR14");
        borderColor15 = ColorPreferenceReader2.getColorPreference(this, R.color.t4c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR15");
        borderColor16 = ColorPreferenceReader2.getColorPreference(this, R.color.t4c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR16");

        borderColor17 = ColorPreferenceReader2.getColorPreference(this, R.color.t5c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR17");
        borderColor18 = ColorPreferenceReader2.getColorPreference(this, R.color.t5c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR18");
        borderColor19 = ColorPreferenceReader2.getColorPreference(this, R.color.t5c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR19");
        borderColor20 = ColorPreferenceReader2.getColorPreference(this, R.color.t5c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR20");

        borderColor21 = ColorPreferenceReader2.getColorPreference(this, R.color.t6c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR21");
        borderColor22 = ColorPreferenceReader2.getColorPreference(this, R.color.t6c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR22");
        borderColor23 = ColorPreferenceReader2.getColorPreference(this, R.color.t6c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR23");
        borderColor24 = ColorPreferenceReader2.getColorPreference(this, R.color.t6c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR24");

        borderColor25 = ColorPreferenceReader2.getColorPreference(this, R.color.t7c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR25");
        borderColor26 = ColorPreferenceReader2.getColorPreference(this, R.color.t7c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR26");
        borderColor27 = ColorPreferenceReader2.getColorPreference(this, R.color.t7c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR27");
        borderColor28 = ColorPreferenceReader2.getColorPreference(this, R.color.t7c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR28");

        borderColor29 = ColorPreferenceReader2.getColorPreference(this, R.color.t8c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR29");
        borderColor30 = ColorPreferenceReader2.getColorPreference(this, R.color.t8c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR30");
        borderColor31 = ColorPreferenceReader2.getColorPreference(this, R.color.t8c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR31");
        borderColor32 = ColorPreferenceReader2.getColorPreference(this, R.color.t8c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR32");


        updateShader();
    }

    /**
     * Draws one frame and queues the next. elapsedMillis counts from surfaceCreated less 300 ms,
     * and the angle divides it, unclamped, by (21 - speed)^1.3. Example at speed 15, 1.5 s after
     * surfaceCreated: elapsedMillis is 1200 and the angle is 1200 / 10.27, about 117 degrees. The
     * current style's shader gets a rotation about the surface centre, then borderType picks the
     * width, path effect or shader before borderPath is stroked.
     */
    public void drawFrame() {
        Canvas holderCanvas = surfaceView.getHolder().lockCanvas();
        // 300 ms written in nanoseconds.
        long renderTime = startTime + (long) (300 * 1000000);

        elapsedMillis = (int) ((System.nanoTime() - renderTime) / 1000000);

        // Clamped to 0 to 1000 ms and scaled to 0 to 1 as input to the overshoot curve.
        float t = Math.max(0.0f, Math.min(elapsedMillis, 1000));
        float normalizedTime = t / 1000;
        float relativeWidth = (borderSize * borderSize * 1.0f) / borderSize;
        patternSize = (float) (relativeWidth * 1.0);
        // CLEAR wipes the previous frame to fully transparent, so the surface view's background
        // shows wherever the border is not drawn.
        holderCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        float lerpVal = new OvershootInterpolator().getInterpolation(normalizedTime);
        Log.d("lerpVal", "lerp = " + lerpVal);
        holderCanvas.drawColor(Color.TRANSPARENT);

        rotationAngle = (float) (elapsedMillis / Math.pow(21.0f - colorCyclingSpeed, 1.3));

        Matrix rotationMatrix = new Matrix();
        // The pivot is the surface centre in whole pixels; reversing only negates the angle.
        rotationMatrix.preRotate(rotationReversed ? -rotationAngle : rotationAngle, screenWidth / 2, screenHeight / 2);

        Log.d("angleRotate", "degree = " + rotationAngle);

        String animStyle = animationStyle;


        // Only the shader of the current style is rotated; if that field was never built this call
        // throws and the loop ends.
        switch (animStyle) {
            case "linear":
                linearShader.setLocalMatrix(rotationMatrix);
                break;

            case "radial":
                radialShader.setLocalMatrix(rotationMatrix);
                break;

            case "sweep":
                sweepShader.setLocalMatrix(rotationMatrix);
                break;
        }
        // Baseline width for the pattern types; "line" and "desh" replace it with borderSize
        // below.
        borderPaint.setStrokeWidth(5);
        switch (borderType) {
            case "desh":
                // 10 px drawn, then a 10 px gap.
                DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 10}, 0);
                borderPaint.setPathEffect(dashPathEffect);
                borderPaint.setStrokeWidth(borderSize);
                break;
            case "moon":
                // Replaces the gradient with the star bitmap tiled in both directions, requested
                // from bitmapHelper on every frame. The rotation set above stays on the gradient
                // object, not on this shader, and setBorderType restores the gradient through
                // updateShader.
                borderPaint.setShader(new BitmapShader(bitmapHelper.loadBitmap(context, R.drawable.ic_star_24), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                break;
            case "heart":
                // Stamps the heart shape along the path every patternSize px (patternSize / 2 *
                // 2); TRANSLATE moves each shape without turning it to follow the path. With the
                // default size 15 the hearts sit 15 px apart.
                PathDashPathEffect heartPathEffect2 = new PathDashPathEffect(DashShapes.heartPath(-patternSize / 4f, patternSize / 4f + 10, patternSize / 2f), patternSize / 2f * 2f, 0, PathDashPathEffect.Style.TRANSLATE);
                borderPaint.setPathEffect(heartPathEffect2);
                break;
            case "bell":
                // Bell shape with the same spacing and offsets as the hearts.
                PathDashPathEffect bellShape = new PathDashPathEffect(DashShapes.bellPath(-patternSize / 4, patternSize / 4 + 10, patternSize / 2), patternSize / 2 * 2, 0, PathDashPathEffect.Style.TRANSLATE);
                borderPaint.setPathEffect(bellShape);
                break;
            case "pine":
                // Pine shape with the same spacing and offsets as the hearts.
                PathDashPathEffect pineShape = new PathDashPathEffect(DashShapes.pinePath(-patternSize / 4, patternSize / 4 + 10, patternSize / 2), patternSize / 2 * 2, 0, PathDashPathEffect.Style.TRANSLATE);
                borderPaint.setPathEffect(pineShape);
                break;
            case "star":
                // The star helper takes whole-pixel sizes, so 15.6 becomes 15; the spacing still
                // uses the unrounded patternSize.
                int size = (int) patternSize;
                PathDashPathEffect star = new PathDashPathEffect(DashShapes.starPath(size, size, getResources().getColor(R.color.black), true), patternSize / 2 * 2, 0, PathDashPathEffect.Style.TRANSLATE);
                borderPaint.setPathEffect(star);
                break;
            case "circle":
                Path circle = new Path();
                // Circle of radius patternSize / 4 stamped every patternSize px: at size 15,
                // circles of 3.75 px radius 15 px apart.
                circle.addCircle(-patternSize / 4, patternSize / 4 + 10, patternSize / 4, Path.Direction.CW);
                PathDashPathEffect circleShape = new PathDashPathEffect(circle, patternSize, 0, PathDashPathEffect.Style.TRANSLATE);
                borderPaint.setPathEffect(circleShape);
                break;
            case "line":
                // Clears any dash or shape effect left from a previous type, since the paint keeps
                // its path effect between frames.
                DashPathEffect solidFix = null;
                borderPaint.setPathEffect(solidFix);
                borderPaint.setStrokeWidth(borderSize);
                break;
        }
        // Skips drawing for a zero or NaN size; NaN fails every comparison.
        if (patternSize > 0.001f) {
            holderCanvas.drawPath(borderPath, borderPaint);
        }
        // The canvas is posted back through the holder it was locked from, and the next frame is
        // queued right away on the same handler with no delay.
        surfaceView.getHolder().unlockCanvasAndPost(holderCanvas);
        handler.post(drawTask);
    }

    /**
     * Hides the GIF preview and stores the choice for updateNavButtons; the background itself
     * changes only when the last step is shown.
     */
    @Override
    public void onWallpaperSelected(String type, String value) {
        tempImage.setVisibility(View.GONE);
        wallpaperType = type;
        wallpaperValue = value;
    }

    /**
     * Refreshes all four clock layouts about once a second, whether they are visible or not. Hours
     * come from Calendar.HOUR, which runs 0 to 11, so 12:30 PM shows as "00:30" with "PM".
     */
    public class ClockUpdater implements Runnable {

        @Override
        public void run() {
            Calendar cal = Calendar.getInstance();

            hour12Text = twoDigits(cal.get(Calendar.HOUR));           // HH
            hour24Text = twoDigits(cal.get(Calendar.HOUR_OF_DAY)); // HH
            minuteText = twoDigits(cal.get(Calendar.MINUTE));         // MM
            secondText = twoDigits(cal.get(Calendar.SECOND));         // SS

            year = cal.get(Calendar.YEAR);              // yyyy
            month = cal.get(Calendar.MONTH);             // 0‑based (Jan = 0)
            day = cal.get(Calendar.DAY_OF_MONTH);    // dd

            dayName = weekdayNames[cal.get(Calendar.DAY_OF_WEEK) - 1];
            dayShort = dayName.substring(0, 3); // e.g., "Wed"


            dateText = twoDigits(day) + "/" + twoDigits(month + 1);  // e.g., "08/07"
            String amPmText = amPmNames[cal.get(Calendar.AM_PM)];    // "AM" or "PM"
            Log.d("hourTime", "hour" + hour12Text);
            Log.d("hourTime", "hourofday" + hour24Text);

            // Layout 1 shows seconds inline; layouts 2 and 4 put them in their own view; layout 3
            // adds AM/PM and the year, and layout 4 the full day name.
            hour4Text.setText(hour12Text + ":" + minuteText + ":" + secondText);
            date4Text.setText(dayShort + "," + dateText);

            hour6Text.setText(hour12Text + ":" + minuteText);
            sec6Text.setText(secondText);
            date6Text.setText(dayShort + "," + dateText);

            hour8Text.setText(hour12Text + ":" + minuteText);
            ampm8Text.setText(amPmText);
            date8Text.setText(dayShort + "," + dateText);
            year8Text.setText(String.valueOf(year));

            hour9Text.setText(hour12Text + ":" + minuteText);
            sec9Text.setText(secondText);
            date9Text.setText(dateText);
            day9Text.setText(dayName);


            // Removing any pending tick first keeps at most one queued, even if run was also
            // posted from elsewhere.
            clockHandler.removeCallbacks(clockTask);
            if (clockRunning) {
                // re‑schedule next tick
                clockHandler.postDelayed(clockTask, 1000);
            }
        }
    }

    /**
     * Builds the seven pages in the tab order set in onCreate: notch, borders, colours, animation,
     * background, clocks and preview.
     */
    public class TabPagerAdapter extends FragmentStateAdapter {
        public TabPagerAdapter(EditCustomBorderActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            switch (position) {
                case 0:
                    NotchFragment notchFragment = new NotchFragment();
                    return notchFragment;
                case 1:
                    BorderFragment bordersFragment = new BorderFragment();
                    return bordersFragment;
                case 2:
                    ThemeColorFragment colorsFragment = new ThemeColorFragment();
                    return colorsFragment;
                case 3:
                    AnimationFragment animationFragment = new AnimationFragment();
                    return animationFragment;
                case 4:
                    BackgroundFragment backgroundFragment = new BackgroundFragment();
                    // Recorded in optionalCallback; if the pager creates this page again, the
                    // newer instance replaces it.
                    optionalCallback = backgroundFragment;
                    return backgroundFragment;
                case 5:
                    ClocksFragment clocksFragment = new ClocksFragment();
                    return clocksFragment;
                case 6:
                    PreviewFragment previewFragment = new PreviewFragment();
                    return previewFragment;
                default:
                    PreviewFragment adjustFragment = new PreviewFragment();
                    return adjustFragment;
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at 7, matching the seven tab titles given to ConfigCallbacks.
            return 7;
        }
    }

    /**
     * Registered in a field initializer, so before the activity is started, as
     * registerForActivityResult requires. The result code is not read; the save completes only if
     * BitmapLoader.isWallpaperActive reports true, and then it stores "custom" as
     * THEME_TO_DISPLAY_OVER in "PREF_NAME", opens SaveWallpaperSuccessActivity with themeKey as
     * "msg" and finishes.
     */
    public ActivityResultLauncher<Intent> wallpaperLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Clears shouldShowAdOnStart on every result, whether or not the save completes.
            if (MyApp.appOpenManager != null) {
                MyApp.appOpenManager.shouldShowAdOnStart = false;
            }
            if (BitmapLoader.isWallpaperActive(context)) {
                SharedPreferences sharedPref = getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                // apply writes to disk in the background; the new value is visible at once to
                // readers of the same preferences object.
                editor.putString("THEME_TO_DISPLAY_OVER", "custom").apply();
                Intent intent = new Intent(EditCustomBorderActivity.this, SaveWallpaperSuccessActivity.class);
                intent.putExtra("msg", themeKey);
                startActivity(intent);
                finish();
            }

        }
    });

    /**
     * Request code path: request 100 with RESULT_OK completes the save the same way, without the
     * wallpaper check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (MyApp.appOpenManager != null) {
                MyApp.appOpenManager.shouldShowAdOnStart = false;
            }
            SharedPreferences sharedPref = getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("THEME_TO_DISPLAY_OVER", "custom").apply();
            Intent intent = new Intent(EditCustomBorderActivity.this, SaveWallpaperSuccessActivity.class);
            intent.putExtra("msg", themeKey);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Stops the clock loop and unregisters the two receivers registered in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clockRunning = false;
        clockHandler.removeCallbacks(clockTask);
        unregisterReceiver(notchReceiver);
        unregisterReceiver(batteryReceiver);
    }

    /**
     * Order matters: views are found first, then the pager and clock start, themeKey is settled
     * from the intent and every setting is read from that key's file, all before surfaceCreated
     * can run after the first layout. context is set early because loadInterstitialAd, the last
     * call, reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_custom_border);
        context = this;
        bitmapHelper = new BitmapLoader(EditCustomBorderActivity.this);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabLayoutTop);
        nextLayout = findViewById(R.id.llNext);
        prevLayout = findViewById(R.id.llPrev);
        nextText = findViewById(R.id.txtNext);
        prevText = findViewById(R.id.txtPrev);
        surfaceView = findViewById(R.id.surfaceView);
        tempImage = findViewById(R.id.imageViewTemp);
        /* ---------- digital ---------*/
        /*digitalLayout1*/
        hour4Text = findViewById(R.id.txtHour4);
        date4Text = findViewById(R.id.txtDate4);
        battery4Text = findViewById(R.id.txtBattery4);
        /*digitalLayout2*/
        hour6Text = findViewById(R.id.txtHour6);
        sec6Text = findViewById(R.id.txtSec6);
        date6Text = findViewById(R.id.txtDate6);
        battery6Text = findViewById(R.id.txtBattery6);
        /*digitalLayout3*/
        hour8Text = findViewById(R.id.txtHour8);
        ampm8Text = findViewById(R.id.txtAmPm8);
        date8Text = findViewById(R.id.txtDate8);
        year8Text = findViewById(R.id.txtYear8);
        /*digitalLayout4*/
        hour9Text = findViewById(R.id.txtHour9);
        sec9Text = findViewById(R.id.txtSec9);
        date9Text = findViewById(R.id.txtDate9Date);
        day9Text = findViewById(R.id.txtDate9Day);
        digitalLayout1 = findViewById(R.id.cvDigital1);
        digitalLayout2 = findViewById(R.id.cvDigital2);
        digitalLayout3 = findViewById(R.id.cvDigital3);
        digitalLayout4 = findViewById(R.id.cvDigital4);
        /* ----------- end digital ---------*/
        viewPager.setAdapter(new TabPagerAdapter(this));
        new TabLayoutMediator(tabLayout, viewPager, new ConfigCallbacks(
                new String[]{"Notch", "Borders", "Colors", "Animation", "Background", "Clocks", "Preview"}
        )).attach();
        viewPager.setUserInputEnabled(false); // Disable swiping
        // Disable touch on the tabs
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            tabView.setOnTouchListener(NoopTouchListener.INSTANCE);
        }
        // Starts the clock loop; ClockUpdater reschedules itself every second.
        clockHandler.post(clockTask);
        // Battery updates fill clock layouts 1 and 2; unregistered in onDestroy.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        editLayout = findViewById(R.id.clEditCustom);
        /* Check whether this activity was started for a new custom border or a saved one */
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("theme")) {
            themeName = intent.getExtras().getString("theme");
            intent.getExtras().getString("activity");
        }

        // Placing the surface above the window with a transparent pixel format lets cleared pixels
        // show the surface view's own background, which holds the wallpaper preview.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        // From here surfaceCreated, surfaceChanged and surfaceDestroyed are delivered to this
        // activity.
        surfaceView.getHolder().addCallback(this);
        surfaceView.post(new DeferredTask(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction("NOTCH");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(notchReceiver, filter);

        // A new theme gets a key of five random lowercase letters, one of 26^5 = 11,881,376; an
        // existing theme uses its name as the key and starts on black.
        if (themeName.equals("new")) {
            Random rand = new Random();
            String charset = "qwertyuiopasdfghjklzxcvbnm";
            StringBuilder inviteCode = new StringBuilder(5);
            for (int i = 0; i < 5; i++) {
                inviteCode.append(charset.charAt(rand.nextInt(charset.length())));
            }
            themeKey = inviteCode.toString();
        } else {
            themeKey = themeName;
            surfaceView.setBackgroundColor(getResources().getColor(R.color.black));
        }
        // Each setting is read from the theme's file with its default, so a key with no stored
        // values gets every default.
        borderSize = getSharedPreferences(themeKey, MODE_PRIVATE).getFloat("PREF_BORDER_SIZE", 15);
        colorCyclingSpeed = getSharedPreferences(themeKey, MODE_PRIVATE).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15);
        borderTopRadius = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_TOP_RADIUS", 2);
        borderBottomRadius = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_BOTTOM_RADIUS", 0);
        borderSizeOffset = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET", 0);
        borderSizeOffsetHeart = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_HEART", 0);
        borderSizeOffsetUNotch = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", 0);
        borderSizeOffset1 = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET1", 0);
        infinityWidth = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH", 50);
        infinityHeight = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT", 0);
        infinityTopRadius = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS", 0);
        infinityVWidth = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH", 40);
        infinityVHeight = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT", 40);

        circleHoleLeft = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT", 60);
        circleHoleTop = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP", 28);
        circleHoleRadius = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", 28);
        roundHoleLeft = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT", 0);
        roundHoleTop = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP", 0);
        roundHoleWidth = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH", 120);
        roundHoleHeight = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT", 60);
        notchWidth = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH", 120);
        notchHeight = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT", 0);
        // borderType and animationStyle must be loaded here, before surfaceCreated builds the path
        // and shader from them.
        borderType = getSharedPreferences(themeKey, MODE_PRIVATE).getString("PREF_BORDER_TYPE", "line");
        animationStyle = getSharedPreferences(themeKey, MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE", "linear");
        colorSetIndex = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("CURRENT_COLOR_THEME", 1);
        colorCount = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("CURR_THEME_SIZE", 3);
        colorSetType = getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BACKGROUND_ANIM_VAL", 0);
        // The default 0 matches no clock id, so the layouts keep their inflated visibility.
        showDigitalClock(getSharedPreferences(themeKey, MODE_PRIVATE).getInt("PREF_BACKGROUND_DIGITAL_CLOCK_POS", 0));

        // Same reads as loadBorderColors, but without updateShader, because borderPaint does not
        // exist yet.
        borderColor1 = ColorPreferenceReader2.getColorPreference(this, R.color.t1c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR1");
        borderColor2 = ColorPreferenceReader2.getColorPreference(this, R.color.t1c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR2");
        borderColor3 = ColorPreferenceReader2.getColorPreference(this, R.color.t1c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR3");
        borderColor4 = ColorPreferenceReader2.getColorPreference(this, R.color.t1c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR4");

        borderColor5 = ColorPreferenceReader2.getColorPreference(this, R.color.t2c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR5");
        borderColor6 = ColorPreferenceReader2.getColorPreference(this, R.color.t2c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR6");
        borderColor7 = ColorPreferenceReader2.getColorPreference(this, R.color.t2c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR7");
        borderColor8 = ColorPreferenceReader2.getColorPreference(this, R.color.t2c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR8");

        borderColor9 = ColorPreferenceReader2.getColorPreference(this, R.color.t3c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR9");
        borderColor10 = ColorPreferenceReader2.getColorPreference(this, R.color.t3c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR10");
        borderColor11 = ColorPreferenceReader2.getColorPreference(this, R.color.t3c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR11");
        borderColor12 = ColorPreferenceReader2.getColorPreference(this, R.color.t3c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR12");

        borderColor13 = ColorPreferenceReader2.getColorPreference(this, R.color.t4c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR13");
        borderColor14 = ColorPreferenceReader2.getColorPreference(this, R.color.t4c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR14");
        borderColor15 = ColorPreferenceReader2.getColorPreference(this, R.color.t4c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR15");
        borderColor16 = ColorPreferenceReader2.getColorPreference(this, R.color.t4c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR16");

        borderColor17 = ColorPreferenceReader2.getColorPreference(this, R.color.t5c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR17");
        borderColor18 = ColorPreferenceReader2.getColorPreference(this, R.color.t5c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR18");
        borderColor19 = ColorPreferenceReader2.getColorPreference(this, R.color.t5c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR19");
        borderColor20 = ColorPreferenceReader2.getColorPreference(this, R.color.t5c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR20");

        borderColor21 = ColorPreferenceReader2.getColorPreference(this, R.color.t6c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR21");
        borderColor22 = ColorPreferenceReader2.getColorPreference(this, R.color.t6c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR22");
        borderColor23 = ColorPreferenceReader2.getColorPreference(this, R.color.t6c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR23");
        borderColor24 = ColorPreferenceReader2.getColorPreference(this, R.color.t6c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR24");

        borderColor25 = ColorPreferenceReader2.getColorPreference(this, R.color.t7c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR25");
        borderColor26 = ColorPreferenceReader2.getColorPreference(this, R.color.t7c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR26");
        borderColor27 = ColorPreferenceReader2.getColorPreference(this, R.color.t7c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR27");
        borderColor28 = ColorPreferenceReader2.getColorPreference(this, R.color.t7c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR28");

        borderColor29 = ColorPreferenceReader2.getColorPreference(this, R.color.t8c13, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR29");
        borderColor30 = ColorPreferenceReader2.getColorPreference(this, R.color.t8c23, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR30");
        borderColor31 = ColorPreferenceReader2.getColorPreference(this, R.color.t8c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR31");
        borderColor32 = ColorPreferenceReader2.getColorPreference(this, R.color.t8c33, getSharedPreferences("PREF_NAME", MODE_PRIVATE), "PREF_BORDER_COLOR32");

        wallpaperType = getSharedPreferences(themeKey, MODE_PRIVATE).getString("PREF_WALLPAPER_TYPE", "color");
        backgroundDrawable = getSharedPreferences(themeKey, MODE_PRIVATE).getString("BACKGROUND_Drawable", "one");
        String uriString_1 = getSharedPreferences(themeKey, MODE_PRIVATE).getString("PREF_WALLPAPER_URI", "");
        if (!uriString_1.isEmpty()) {
            wallpaperUri = Uri.parse(uriString_1);
        }
        wallpaperColor = ColorPreferenceReader2.getColorPreference(this, R.color.black, getSharedPreferences(themeKey, MODE_PRIVATE), "PREF_WALLPAPER_COLOR");

        themeName.equals("new");
        // Background choice: an image URI read through the content resolver, with the star icon if
        // it cannot be opened; one of three bundled drawables; or wallpaperColor for everything
        // else, including an image type with no URI.
        if (wallpaperType.equals("image") && wallpaperUri != null) {
            Drawable drawable;
            try {
                drawable = Drawable.createFromStream(getContentResolver().openInputStream(wallpaperUri), wallpaperUri.toString());
            } catch (FileNotFoundException e) {
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_star_24);
            }
            surfaceView.setBackground(drawable);
        } else if (wallpaperType.equals("drawable") && backgroundDrawable.equals("one")) {
            surfaceView.setBackground(AppCompatResources.getDrawable(context, R.drawable.wall1));
        } else if (wallpaperType.equals("drawable") && backgroundDrawable.equals("two")) {
            surfaceView.setBackground(AppCompatResources.getDrawable(context, R.drawable.wall2));
        } else if (wallpaperType.equals("drawable") && backgroundDrawable.equals("three")) {
            surfaceView.setBackground(AppCompatResources.getDrawable(context, R.drawable.wall3));
        } else {
            surfaceView.setBackgroundColor(wallpaperColor);
        }


        currentItem = viewPager.getCurrentItem();
        Log.d("currpager", "viewpager = " + currentItem);
        Context context = this;
        // The navigation bar size is looked up only when the device has neither a permanent menu
        // key nor a back key.
        boolean hasMenuButton = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackButton = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        int height = 0;
        if (!hasMenuButton && !hasBackButton) {
            Resources resources = context.getResources();
            int orientation = resources.getConfiguration().orientation;

            // Portrait uses the bar's height and landscape its width, both platform dimen
            // resources; a name that is not found gives id 0 and leaves the height at 0.
            String resourceName = orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_width";
            int resourceId = resources.getIdentifier(resourceName, "dimen", "android");

            if (resourceId > 0) {
                height = resources.getDimensionPixelSize(resourceId);
            }
        }
        Log.d("navBarHeight", "height = " + height);
        // Lifts the Next and Previous buttons above the bar by its size, or by 15 px when no size
        // was found.
        if (height > 0) {
            setMargins2(nextLayout, 0, 0, 0, height);
            setMargins2(prevLayout, 0, 0, 0, height);
        } else {
            setMargins2(nextLayout, 0, 0, 0, 15);
            setMargins2(prevLayout, 0, 0, 0, 15);
        }


        nextLayout.setOnClickListener(new DispatchingClickListener(this));


        prevLayout.setOnClickListener(new ClickActionListener(this));
        loadInterstitialAd();
    }

    /**
     * Leaves the view untouched when its layout params carry no margins; otherwise sets all four
     * and requests a layout so they take effect.
     */
    public final void setMargins2(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Restyles the navigation for a 1-based step: 1 greys out and disables Previous; 2 to 6 enable
     * it, label Next and set black backgrounds; 7 labels the button "Apply & Save", makes the tabs
     * transparent and shows the chosen wallpaper behind the border. Any other number changes
     * nothing.
     */
    public void updateNavButtons(int position) {
        if (1 == position) {
            prevLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.create_btn_bg_disabled));
            prevText.setTextColor(getResources().getColor(R.color.disable));
            prevText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_previous_disabled, 0, 0, 0);
            prevLayout.setClickable(false);
        } else if (2 == position || 3 == position || 4 == position || 5 == position || 6 == position) {
            prevLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.create_btn_bg));
            prevText.setTextColor(getResources().getColor(R.color.bottom_left_button));
            prevText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_previous, 0, 0, 0);
            prevLayout.setClickable(true);
            nextText.setText("Next");
            // Steps 2 to 6 also reset the surface to black, which replaces a wallpaper preview
            // shown at step 7.
            surfaceView.setBackgroundColor(getResources().getColor(R.color.black));
            tabLayout.setBackgroundColor(getResources().getColor(R.color.black));
        } else if (7 == position) {
            nextText.setText("Apply & Save");
            tabLayout.setBackgroundColor(getResources().getColor(R.color.transparentColor));
            Drawable drawable = null;
            // At the last step the background comes from wallpaperType and wallpaperValue: an
            // image URI, the system wallpaper for drawable "zero", a named bundled drawable, or a
            // colour.
            if (!wallpaperType.equals("image")) {
                // Named drawables map as written, with "ele" to wall7 and "twe" to wall8; a pair
                // that matches nothing, such as the "Anim" type set by playAnimation, leaves the
                // background unchanged.
                if (!wallpaperType.equals("drawable") || !wallpaperValue.equals("zero")) {
                    if (wallpaperType.equals("drawable") && wallpaperValue.equals("one")) {
                        surfaceView.setBackground(AppCompatResources.getDrawable(context, R.drawable.wall1));
                    } else if (wallpaperType.equals("drawable") && wallpaperValue.equals("two")) {
                        surfaceView.setBackground(AppCompatResources.getDrawable(context, R.drawable.wall2));
                    } else if (wallpaperType.equals("drawable") && wallpaperValue.equals("three")) {
                        surfaceView.setBackground(AppCompatResources.getDrawable(context, R.drawable.wall3));
                    } else if (wallpaperType.equals("drawable") && wallpaperValue.equals("four")) {
                        surfaceView.setBackground(AppCompatResources.getDrawable(context, R.drawable.wall4));
                    } else if (wallpaperType.equals("drawable") && wallpaperValue.equals("five")) {
                        surfaceView.setBackground(AppCompatResources.getDrawable(context, R.drawable.wall5));
                    } else if (wallpaperType.equals("drawable") && wallpaperValue.equals("six")) {
                        surfaceView.setBackground(AppCompatResources.getDrawable(context, R.drawable.wall6));
                    } else if (wallpaperType.equals("drawable") && wallpaperValue.equals("nine")) {
                        surfaceView.setBackground(AppCompatResources.getDrawable(context, R.drawable.wall9));
                    } else if (wallpaperType.equals("drawable") && wallpaperValue.equals("ten")) {
                        surfaceView.setBackground(AppCompatResources.getDrawable(context, R.drawable.wall10));
                    } else if (wallpaperType.equals("drawable") && wallpaperValue.equals("ele")) {
                        surfaceView.setBackground(AppCompatResources.getDrawable(context, R.drawable.wall7));
                    } else if (wallpaperType.equals("drawable") && wallpaperValue.equals("twe")) {
                        surfaceView.setBackground(AppCompatResources.getDrawable(context, R.drawable.wall8));
                    } else if (wallpaperType.equals("colors") && wallpaperValue.equals(String.valueOf(getResources().getColor(R.color.black)))) {
                        surfaceView.setBackgroundColor(getResources().getColor(R.color.black));
                    } else if (wallpaperType.equals("color")) {
                        surfaceView.setBackgroundColor(Integer.parseInt(wallpaperValue));
                    }
                    return;
                } else {
                    // checkSelfPermission exists from API 23, so older versions return without
                    // changing the background.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        return;
                    }
                    // Without storage read permission the background falls back to black.
                    if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        surfaceView.setBackgroundColor(getResources().getColor(R.color.black));
                        return;
                    } else {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                        // Drawable of the current system wallpaper.
                        drawable = wallpaperManager.getDrawable();
                    }
                }
            } else {
                // For an image, wallpaperValue is parsed as a URI and opened through the content
                // resolver; the star icon takes its place when the file cannot be found.
                wallpaperUri = Uri.parse(wallpaperValue);
                if (wallpaperUri == null) {
                    return;
                }
                try {
                    drawable = Drawable.createFromStream(getContentResolver().openInputStream(wallpaperUri), wallpaperUri.toString());
                    Log.d("galleryImage", "drawable created");
                } catch (FileNotFoundException e) {
                    drawable = AppCompatResources.getDrawable(context, R.drawable.ic_star_24);
                    Log.d("galleryImage", "drawable excep");
                }
            }
            surfaceView.setBackground(drawable);
        }

    }

    /**
     * Shows one of three GIFs from the Download folder of external storage over the preview,
     * chosen by v 0, 1 or 2 and requested from Glide at the surface size. wallpaperType becomes
     * "Anim" and colorSetType records v for every v; a missing file or any other v loads nothing.
     */
    @Override
    public void playAnimation(int v) {
        wallpaperType = "Anim";
        colorSetType = v;
        tempImage.setVisibility(View.VISIBLE);
        File imgFile;
        if (v == 0) {
            imgFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart2.gif");
            if (!imgFile.exists()) {
                return;
            }
            // The requested size is the surface size captured in surfaceCreated.
            GlideImageLoader.buildFileRequest(context, imgFile).apply(new RequestOptions().override(screenWidth, screenHeight)).into(tempImage);
        } else if (v == 1) {
            imgFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart3.gif");
            if (!imgFile.exists()) {
                return;
            }
            GlideImageLoader.buildFileRequest(context, imgFile).apply(new RequestOptions().override(screenWidth, screenHeight)).into(tempImage);
        } else if (v == 2) {
            imgFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart4.gif");
            if (!imgFile.exists()) {
                return;
            }
            GlideImageLoader.buildFileRequest(context, imgFile).apply(new RequestOptions().override(screenWidth, screenHeight)).into(tempImage);
        }

    }
}
