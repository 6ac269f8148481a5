/*
 * Runs a foreground service that puts a full-screen overlay window above other apps and animates a
 * coloured border around the screen edge on a SurfaceView. onCreate measures the system bars,
 * starts the foreground notification, sizes the overlay window, and loads the selected theme's
 * shape flags, geometry, colours and timings from SharedPreferences into fields. It then adds the
 * view and, for the "noti" style, schedules stopSelf after displayTime. Once the surface exists,
 * surfaceCreated builds borderPath and a gradient shader from those fields and starts a loop on
 * handler, in which drawFrame clears the canvas, rotates the gradient by elapsed time, applies the
 * border pattern and queues itself again. surfaceCreated depends on the fields onCreate has set,
 * and drawFrame depends on the paint, path and shader that surfaceCreated creates.
 */
package com.dordavo.nightwallpaper.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;

import com.dordavo.nightwallpaper.R;

import com.google.gson.Gson;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.listeners.StringListTypeToken;
import app.listeners.ColorPreferenceReader;

import androidx.core.view.ViewCompat;

import app.listeners.QuotientFormula;
import app.listeners.BorderWidthClamp;
import app.listeners.ScaledFormula;

import math.FloatMath;

import helpers.BitmapLoader;
import helpers.DashShapes;

/**
 * Serves as both the Service and the SurfaceHolder callback. Its state sits in public fields:
 * onCreate fills them and the drawing methods read them, on the looper that handler is bound to.
 */
public class DisplayOverOthersNotificationService extends Service implements SurfaceHolder.Callback {
    public static final int defaultFlag;
    /**
     * Nanoseconds subtracted from the time since surfaceCreated before elapsedTime is computed.
     * 300000000 ns is 300 ms, so frames in the first 300 ms get a negative elapsedTime and the
     * gradient starts slightly rotated backwards.
     */
    private static final long delay = 300000000;
    /**
     * Registered at the end of onCreate and unregistered in onDestroy; the constructor assigns it,
     * so the null check in onDestroy always passes.
     */
    public final BroadcastReceiver screenReceiver;
    /**
     * The three border colours read from the active theme file; surfaceCreated packs them in this
     * order into colors for the gradient.
     */
    public int color1,color2,color3;
    /**
     * Width used for the border path and the shader centres, taken from the system display metrics
     * at the end of onCreate.
     */
    public int surfaceWidth;
    /**
     * Height used for the border path geometry. It is not the window height: onCreate starts from
     * the display height and applies a per-device correction, so it can differ from
     * layoutParams.height.
     */
    public int surfaceHeight;
    /**
     * Milliseconds since surfaceCreated minus the 300 ms delay, recomputed at the start of each
     * frame and used for both progress and rotation angle.
     */
    public int elapsedTime;
    public SurfaceView surfaceView;
    /**
     * Together with roundHoleBorder, each of these flags adds the rounded-rectangle cutout to the
     * hole border. With both set, the same rectangle is added twice.
     */
    public boolean topLeftRoundBorder;
    public boolean wiHiRoundBorder;
    /**
     * Built once in surfaceCreated from the shape flags and geometry fields, then stroked again on
     * every frame by drawFrame.
     */
    public Path borderPath;
    /**
     * Created in surfaceCreated with a stroke style and the gradient shader. drawFrame resets its
     * stroke width and path effect on every frame.
     */
    public Paint paint;
    /**
     * Size of the straight parts of the rounded display notch; its four 35-pixel corner curves
     * come on top of these.
     */
    public int notchWidth;
    public int notchHeight;
    /**
     * Border shape flags read from the file named by themePrefsName. surfaceCreated tests them in
     * the order noNotch, uNotch, vNotch, displayHole, displayNotch and draws only the first that
     * is true. With none set, borderPath holds only its starting point.
     */
    public boolean uNotchBorder;
    public boolean vNotchBorder;
    public boolean noNotchBorder;

    /**
     * Geometry of the U-shaped dip in the top edge: dip half-width, straight depth, and the radius
     * of the corners where it leaves the edge.
     */
    public int infinityWidth;
    public int infinityHeight;
    public int infinityTopRadius;
    /**
     * Half-spread and half-depth of the V-shaped dip: each of its two legs is 90 + infinityVWidth
     * wide and 2 * infinityVHeight deep.
     */
    public int infinityVWidth;
    public int infinityVHeight;
    public boolean displayNotchBorder;

    /**
     * Inset used by every border type except line and desh, in place of sizeOffset. It is
     * subtracted once per edge length, not once per side.
     */
    public int borderSizeOffset;
    public DisplayMetrics displayMetrics;
    /**
     * Enables the hole border. The full rectangle is drawn, plus a circle if circleHoleBorder is
     * set, and a rounded rectangle if roundHoleBorder and one of the two corner flags are set.
     */
    public boolean displayHoleBorder;
    public boolean circleHoleBorder;
    public boolean roundHoleBorder;
    public int circleHoleRadius;
    public int circleHoleLeft;
    public int circleHoleTop;
    /**
     * The extra width and height are added to the rounded hole only for line and desh borders. The
     * other border types use roundHoleWidth and roundHoleHeight as they are.
     */
    public int roundHoleLeft,roundHoleTop,roundHoleWidth,roundHoleHeight,roundHoleExtraWidth=120,roundHoleExtraHeight=60;

    /**
     * Index 0 to 3 choosing which of the files EDGE_NOTIFICATION_THEME1 to THEME4 supplies
     * geometry and colours. onCreate overwrites the constructor's value before any use.
     */
    public int currentTheme;

    /**
     * Runs before the service has a usable Context, so it sets only plain defaults and builds the
     * receiver object; registration waits for onCreate.
     */
    public DisplayOverOthersNotificationService() {
        new Point();
        currentTheme = 1;
        displayTime = 5000;
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                final String action = intent.getAction();
                new Handler();
                // Screen on/off broadcasts are received but trigger nothing.
                if (!action.equals("android.intent.action.SCREEN_OFF") && !action.equals("android.intent.action.SCREEN_ON")) {
                    return;
                }
            }
        };
    }

    /**
     * Inset for line and desh borders. Each edge length subtracts it twice, once for each side, so
     * the border shrinks symmetrically.
     */
    public int sizeOffset;
    /**
     * Radius, in pixels, of the quadratic curves at the bottom corners. topRadius below does the
     * same for the top corners.
     */
    public int bottomRadius;
    public int topRadius;
    /**
     * Trim applied to both straight parts of the top edge on either side of the U dip, moving the
     * dip's ends inward.
     */
    public int sizeOffsetUNotch;

    static {
        defaultFlag = 0;
    }

    /**
     * Stroke width for line and desh borders, and the input from which patternLength, the spacing
     * of stamped shapes, is derived each frame.
     */
    public float borderSize;
    /**
     * Controls rotation speed: the angle divides elapsed milliseconds by (21 - speed) raised to
     * 1.3, so values nearer 21 rotate faster.
     */
    public float colorCyclingSpeed;
    /**
     * Pixel height of the status bar from the platform dimension resource, or 0 when the resource
     * is missing.
     */
    public int statusBarHeight;
    /**
     * Pixel size of the navigation bar, counted only on devices without hardware menu and back
     * keys; otherwise 0.
     */
    public int navigationBarHeight;
    /**
     * Name of the SharedPreferences file holding the shape flags, background name and notification
     * style. The geometry values come from the theme files instead.
     */
    public String themePrefsName;
    /**
     * Created during construction, so it is bound to that thread's looper. Every frame runs there
     * in turn.
     */
    public Handler handler = new Handler();
    /**
     * The single runnable that drives the frame loop; drawFrame posts this same instance again at
     * its end.
     */
    public Runnable frameRunnable = new FrameRunnable();
    /**
     * System.nanoTime captured in surfaceCreated; drawFrame measures elapsed time from it.
     */
    public long startTime = 0L;
    public WindowManager windowManager;
    public View overScreenView;
    /**
     * Overlay window parameters filled in onCreate and passed to addView or updateViewLayout.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Spacing and size base for the stamped border shapes, recomputed from borderSize on every
     * frame.
     */
    public float patternLength;
    /**
     * Colour positions for the sweep gradient. Their length must stay equal to colors, which holds
     * three entries.
     */
    public float[] offsets = {0.0f, 0.33f, 0.66f};
    public int[] colors;
    /**
     * Only the gradient matching animationStyle is assigned in surfaceCreated; drawFrame sets the
     * rotation matrix on that same one.
     */
    public SweepGradient sweepGradient;
    public RadialGradient radialGradient;
    public LinearGradient linearGradient;
    /**
     * Milliseconds the overlay stays before stopSelf when the notification style is "noti". The
     * theme file overrides the default of 5000.
     */
    public int displayTime;
    /**
     * Gradient kind: "linear", "radial" or "sweep". Any other value leaves the paint without a
     * shader and no rotation is applied.
     */
    public String animationStyle;
    /**
     * Border pattern: "line" and "desh" share one path layout with the sizeOffset insets; "pine",
     * "circle", "heart", "bell", "star" and "moon" share the other, with borderSizeOffset.
     */
    public String borderType;
    public String wallpaperType;
    public Uri wallpaperUri;
    public String backgroundDrawableName;

    /**
     * The order of steps matters here. Bar sizes are needed for the window height, the theme
     * fields must be loaded before the surface callback can fire, and addView at the end is what
     * leads to surfaceCreated.
     */
    public void onCreate() {
        super.onCreate();

        // getIdentifier returns 0 when the platform has no such dimension, which leaves the status
        // bar height at 0.
        final int getDrawHeight = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (getDrawHeight > 0) {
            this.statusBarHeight = this.getResources().getDimensionPixelSize(getDrawHeight);
        } else {
            statusBarHeight = 0;
        }

        // The navigation bar is counted only when the device has neither a permanent menu key nor
        // a back key.
        final boolean hasPermanentMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        final boolean deviceHasKey = KeyCharacterMap.deviceHasKey(4); // KEYCODE_BACK
        if (!hasPermanentMenuKey && !deviceHasKey) {

            final Resources resources = this.getResources();
            final int orientation = resources.getConfiguration().orientation;
            // Orientation value 1 reads the bar's height resource; any other orientation reads its
            // width resource instead.
            final String getNavBarHeight = (orientation == 1) ? "navigation_bar_height" : "navigation_bar_width";
            final int getDrawHeight2 = resources.getIdentifier(getNavBarHeight, "dimen", "android");
            if (getDrawHeight2 > 0) {
                navigationBarHeight = resources.getDimensionPixelSize(getDrawHeight2);
            } else {
                navigationBarHeight = 0;
            }
        } else {
            navigationBarHeight = 0;
        }
        // From API level O, a foreground notification needs a channel, so one is created before
        // startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String id = "my_channel_01";
            final String name = "Edge Light is running";
            final int importance = NotificationManager.IMPORTANCE_DEFAULT;
            final NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // Clearing the sound keeps the ongoing notification silent when it is posted.
            mChannel.setSound(null, (AudioAttributes)null);
            final NotificationManager mNotificationManager = (NotificationManager)this.getSystemService(NOTIFICATION_SERVICE);
            // Configure the notification channel.
            mNotificationManager.createNotificationChannel(mChannel);
            final String title = "title";
            final String msg = "text";
            final NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(this, id);
            compatBuilder.setContentTitle(title);
            compatBuilder.setContentText(msg);
            compatBuilder.setSmallIcon(R.drawable.ic_launcher_foreground);
            final int color = ContextCompat.getColor(this, R.color.transparentColor);
            compatBuilder.setColor(color);
            final Notification notification = compatBuilder.build();
            // Puts the service in the foreground with notification id 1. The pre-O branch below
            // does the same with an empty Notification.
            this.startForeground(1, notification);
        } else {
            startForeground(1, new Notification());
        }

        // The inflated layout has no parent; it becomes a top-level overlay through
        // windowManager.addView near the end of this method.
        this.windowManager = (WindowManager)this.getSystemService(WINDOW_SERVICE);
        overScreenView = LayoutInflater.from(this).inflate(R.layout.view_lighting_notification, (ViewGroup)null, false);
        this.layoutParams = new WindowManager.LayoutParams();
        // Window parameters are given as raw integer values. The type assigned here is replaced
        // right below by a value chosen by SDK level.
        this.layoutParams.width=-1;
        this.layoutParams.flags= 525880;
        this.layoutParams.format = -3;
        this.layoutParams.type = 2003;
        this.layoutParams.gravity = 8388659;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.layoutParams.type = 2038;
        }
        else {
            this.layoutParams.type = 2002;
        }
        this.layoutParams.x = 0;
        // Two specific manufacturer and model pairs get their own window and path heights; every
        // other device takes the last branch. All three start from the display's heightPixels.
        if (Build.MANUFACTURER.equals("samsung") && android.os.Build.MODEL.equals("SM-N950N")) {

            displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);        // device specific resolution

            surfaceHeight = displayMetrics.heightPixels;

            Log.d("heights", "status = " + statusBarHeight + "nav = " + navigationBarHeight + "  usable height = " + surfaceHeight);

            // Example: heightPixels 2000, status 63, nav 126 give a window height of 2126 and a
            // surfaceHeight of 2000 + 63 + 126 / 2 = 2126. The int division halves the bar.
            this.layoutParams.height = surfaceHeight + navigationBarHeight;
            this.layoutParams.y = 0;
            surfaceHeight = surfaceHeight + statusBarHeight + navigationBarHeight / 2;
        }
        else if (Build.MANUFACTURER.equals("LGE") && Build.MODEL.equals("Nexus 5")) {
            displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);        // device specific resolution

            surfaceHeight = displayMetrics.heightPixels;
            layoutParams.height = surfaceHeight+navigationBarHeight;
            Log.d("heights", "status = " + statusBarHeight + "nav = " + navigationBarHeight + "  usable height = " + surfaceHeight);

            this.layoutParams.y = 0;
            // Here the path height is heightPixels plus the status bar plus a fixed 60, while the
            // window is heightPixels plus the navigation bar.
            this.surfaceHeight= surfaceHeight + statusBarHeight + 60;
        }else {
            displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);        // device specific resolution

            surfaceHeight = displayMetrics.heightPixels;
            Log.d("heights", "status = " + statusBarHeight + "nav = " + navigationBarHeight + "  usable height = " + surfaceHeight);

            // The generic window is 56 pixels taller than the display plus the navigation bar.
            layoutParams.height = surfaceHeight + navigationBarHeight + 56;
            // Without a navigation bar the window is shifted down 5 pixels; with one it sits at y
            // 0.
            if (navigationBarHeight==0) {
                layoutParams.y = 5;
            }
            else {
                layoutParams.y = 0;
            }

            // Example with heightPixels 2000: nav 0 gives 2000 + 0 - 56 = 1944; nav 126 gives 2000
            // + 115 = 2115, since that branch does not add the bar.
            this.surfaceHeight = (navigationBarHeight == 0) ? surfaceHeight + navigationBarHeight - 56 : surfaceHeight + 115;
        }

        Log.d("heights","y params = "+layoutParams.y);

        // Uses the platform's translucent window animation for the overlay appearing and
        // disappearing.
        this.layoutParams.windowAnimations = android.R.style.Animation_Translucent;


        // A missing THEME_TO_DISPLAY_OVER key defaults to "preset", which selects the PRESET_THEME
        // file.
        final SharedPreferences themePrefs = this.getSharedPreferences("PREF_NAME", 0);
        // For a non-preset selection the last name in the stored "Themes" list is used. If that
        // list is empty, themePrefsName stays null and the reads below go to the file
        // getSharedPreferences returns for a null name. If "Names" is stored as an empty string,
        // existingThemes is treated as an empty list.
        if (themePrefs.getString("THEME_TO_DISPLAY_OVER", "preset").equals("preset")) {
            themePrefsName = "PRESET_THEME";
        } else {
            ArrayList<String> existingThemes;
            Gson gson = new Gson();
            SharedPreferences namesPrefs = getApplicationContext().getSharedPreferences("Themes", Context.MODE_PRIVATE);
            String json = namesPrefs.getString("Names", "");
            // Gson decodes the stored JSON with the Type from StringListTypeToken, and the result
            // is cast to ArrayList<String>.
            Type type = new StringListTypeToken(this).getType();
            existingThemes = (ArrayList<String>) gson.fromJson(json, type);
            if (existingThemes == null) {
                existingThemes = new ArrayList<>();
            }
            Log.d("existingThemes","themes = "+existingThemes+"  size = "+existingThemes.size());
            if(existingThemes.size()>0) {
                // The newest name, the last one in the list, becomes the preferences file used for
                // the flags below.
                final String themeToDisplay = existingThemes.get(existingThemes.size() - 1);
                themePrefsName = themeToDisplay;
            }
        }
        this.surfaceView = (SurfaceView)this.overScreenView.findViewById(R.id.surfaceView);
        // The theme index always comes from PRESET_THEME, whichever file themePrefsName names. A
        // missing key gives 0, which selects EDGE_NOTIFICATION_THEME1.
        currentTheme = getSharedPreferences("PRESET_THEME",0).getInt("EDGE_NOTIFICATION_CURRENT_THEME",0);
        // Each shape flag defaults to false, so a file without these keys gives a border with no
        // edges.
        noNotchBorder = getSharedPreferences(themePrefsName,0).getBoolean("PREF_BORDER_NO_NOTCH",false);
        vNotchBorder = getSharedPreferences(themePrefsName,0).getBoolean("PREF_BORDER_V_NOTCH",false);
        uNotchBorder = getSharedPreferences(themePrefsName,0).getBoolean("PREF_BORDER_U_NOTCH",false);
        displayHoleBorder = getSharedPreferences(themePrefsName,0).getBoolean("PREF_BORDER_DISPLAY_HOLE",false);
        displayNotchBorder = getSharedPreferences(themePrefsName,0).getBoolean("PREF_BORDER_DISPLAY_NOTCH",false);
        circleHoleBorder = getSharedPreferences(themePrefsName,0).getBoolean("PREF_BORDER_CIRCLE_HOLE",false);
        roundHoleBorder = getSharedPreferences(themePrefsName,0).getBoolean("PREF_BORDER_ROUND_HOLE",false);
        topLeftRoundBorder = getSharedPreferences(themePrefsName,0).getBoolean("PREF_BORDER_TOP_LEFT_ROUND",false);
        wiHiRoundBorder = getSharedPreferences(themePrefsName,0).getBoolean("PREF_BORDER_WI_HI_ROUND",false);

        // The four blocks read the same keys and defaults from EDGE_NOTIFICATION_THEME1 to THEME4
        // for currentTheme 0 to 3; only the file name and the fallback colour resources differ.
        // Any other currentTheme loads none of them, leaving borderType, animationStyle and
        // wallpaperType null.
        if (currentTheme==0) {
            borderSize = getSharedPreferences("EDGE_NOTIFICATION_THEME1", 0).getFloat("PREF_BORDER_SIZE", 25.0f);
            colorCyclingSpeed = getSharedPreferences("EDGE_NOTIFICATION_THEME1", 0).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15.0f);
            displayTime = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("EDGE_NOTIFICATION_TIME",5000);
            topRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_TOP_RADIUS",2);
            bottomRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_BOTTOM_RADIUS",0);
            sizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_SIZE_OFFSET",0);
            borderSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_SIZE_OFFSET_HEART",4);
            sizeOffsetUNotch = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH",0);
            getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_SIZE_OFFSET1",0);
            infinityWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_INFINITY_WIDTH",50);
            infinityHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_INFINITY_HEIGHT",0);
            infinityTopRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_INFINITY_TOP_RADIUS",0);
            infinityVWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_INFINITY_V_WIDTH",40);
            infinityVHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_INFINITY_V_HEIGHT",40);
            circleHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT",60);
            circleHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_CIRCLE_HOLE_TOP",28);
            circleHoleRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS",28);
            roundHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_ROUND_HOLE_LEFT",0);
            roundHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_ROUND_HOLE_TOP",0);
            roundHoleWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_ROUND_HOLE_WIDTH",120);
            roundHoleHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT",60);
            notchWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_NOTCH_WIDTH",120);
            notchHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_BORDER_NOTCH_HEIGHT",0);
            // Without stored values the border is a solid "line" with a "linear" gradient.
            borderType = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getString("PREF_BORDER_TYPE","line");
            animationStyle = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getString("PREF_BORDER_ANIMATION_STYLE","linear");


            // Each colour is read through ColorPreferenceReader from this theme file under its
            // key, with the named colour resource passed alongside.
            color1=ColorPreferenceReader.getPreferenceColor(this,R.color.one,getSharedPreferences("EDGE_NOTIFICATION_THEME1",0),"PREF_BORDER_COLOR1");
            color2=ColorPreferenceReader.getPreferenceColor(this,R.color.two,getSharedPreferences("EDGE_NOTIFICATION_THEME1",0),"PREF_BORDER_COLOR2");
            color3=ColorPreferenceReader.getPreferenceColor(this,R.color.three,getSharedPreferences("EDGE_NOTIFICATION_THEME1",0),"PREF_BORDER_COLOR3");
            wallpaperType = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getString("PREF_WALLPAPER_TYPE","color");
            final String uriString;
            // An empty stored string leaves wallpaperUri null; only a non-empty one is parsed into
            // a Uri.
            if (!(uriString = getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getString("PREF_WALLPAPER_URI", "")).isEmpty()) {
                wallpaperUri = Uri.parse(uriString);
            }
            getSharedPreferences("EDGE_NOTIFICATION_THEME1",0).getInt("PREF_WALLPAPER_COLOR",this.getResources().getColor(R.color.transparentColor));
        }

        else if (currentTheme==1) {
            // Same reads as the first block, from EDGE_NOTIFICATION_THEME2, with the same fallback
            // colours one, two and three.
            borderSize = getSharedPreferences("EDGE_NOTIFICATION_THEME2", 0).getFloat("PREF_BORDER_SIZE", 25.0f);
            colorCyclingSpeed = getSharedPreferences("EDGE_NOTIFICATION_THEME2", 0).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15.0f);
            displayTime = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("EDGE_NOTIFICATION_TIME",5000);
            topRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_TOP_RADIUS",2);
            bottomRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_BOTTOM_RADIUS",0);
            sizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_SIZE_OFFSET",0);
            borderSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_SIZE_OFFSET_HEART",4);
            sizeOffsetUNotch = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH",0);
            getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_SIZE_OFFSET1",0);
            infinityWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_INFINITY_WIDTH",50);
            infinityHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_INFINITY_HEIGHT",0);
            infinityTopRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_INFINITY_TOP_RADIUS",0);
            infinityVWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_INFINITY_V_WIDTH",40);
            infinityVHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_INFINITY_V_HEIGHT",40);
            circleHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT",60);
            circleHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_CIRCLE_HOLE_TOP",28);
            circleHoleRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS",28);
            roundHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_ROUND_HOLE_LEFT",0);
            roundHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_ROUND_HOLE_TOP",0);
            roundHoleWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_ROUND_HOLE_WIDTH",120);
            roundHoleHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT",60);
            notchWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_NOTCH_WIDTH",120);
            notchHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_BORDER_NOTCH_HEIGHT",0);
            borderType = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getString("PREF_BORDER_TYPE","line");
            animationStyle = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getString("PREF_BORDER_ANIMATION_STYLE","linear");


            color1=ColorPreferenceReader.getPreferenceColor(this,R.color.one,getSharedPreferences("EDGE_NOTIFICATION_THEME2",0),"PREF_BORDER_COLOR1");
            color2=ColorPreferenceReader.getPreferenceColor(this,R.color.two,getSharedPreferences("EDGE_NOTIFICATION_THEME2",0),"PREF_BORDER_COLOR2");
            color3=ColorPreferenceReader.getPreferenceColor(this,R.color.three,getSharedPreferences("EDGE_NOTIFICATION_THEME2",0),"PREF_BORDER_COLOR3");
            wallpaperType = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getString("PREF_WALLPAPER_TYPE","color");
            final String uriString;
            if (!(uriString = getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getString("PREF_WALLPAPER_URI", "")).isEmpty()) {
                wallpaperUri = Uri.parse(uriString);
            }
            getSharedPreferences("EDGE_NOTIFICATION_THEME2",0).getInt("PREF_WALLPAPER_COLOR",this.getResources().getColor(R.color.transparentColor));


        }

        else if (currentTheme==2) {
            // Same reads from EDGE_NOTIFICATION_THEME3; its fallback colours are theme_left_right,
            // black and theme_left_right.
            borderSize = getSharedPreferences("EDGE_NOTIFICATION_THEME3", 0).getFloat("PREF_BORDER_SIZE", 25.0f);
            colorCyclingSpeed = getSharedPreferences("EDGE_NOTIFICATION_THEME3", 0).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15.0f);
            displayTime = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("EDGE_NOTIFICATION_TIME",5000);
            topRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_TOP_RADIUS",2);
            bottomRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_BOTTOM_RADIUS",0);
            sizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_SIZE_OFFSET",0);
            borderSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_SIZE_OFFSET_HEART",4);
            sizeOffsetUNotch = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH",0);
            getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_SIZE_OFFSET1",0);
            infinityWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_INFINITY_WIDTH",50);
            infinityHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_INFINITY_HEIGHT",0);
            infinityTopRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_INFINITY_TOP_RADIUS",0);
            infinityVWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_INFINITY_V_WIDTH",40);
            infinityVHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_INFINITY_V_HEIGHT",40);
            circleHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT",60);
            circleHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_CIRCLE_HOLE_TOP",28);
            circleHoleRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS",28);
            roundHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_ROUND_HOLE_LEFT",0);
            roundHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_ROUND_HOLE_TOP",0);
            roundHoleWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_ROUND_HOLE_WIDTH",120);
            roundHoleHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT",60);
            notchWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_NOTCH_WIDTH",120);
            notchHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_BORDER_NOTCH_HEIGHT",0);
            borderType = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getString("PREF_BORDER_TYPE","line");
            animationStyle = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getString("PREF_BORDER_ANIMATION_STYLE","linear");


            color1=ColorPreferenceReader.getPreferenceColor(this,R.color.theme_left_right,getSharedPreferences("EDGE_NOTIFICATION_THEME3",0),"PREF_BORDER_COLOR1");
            color2=ColorPreferenceReader.getPreferenceColor(this,R.color.black,getSharedPreferences("EDGE_NOTIFICATION_THEME3",0),"PREF_BORDER_COLOR2");
            color3=ColorPreferenceReader.getPreferenceColor(this,R.color.theme_left_right,getSharedPreferences("EDGE_NOTIFICATION_THEME3",0),"PREF_BORDER_COLOR3");
            wallpaperType = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getString("PREF_WALLPAPER_TYPE","color");
            final String uriString;
            if (!(uriString = getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getString("PREF_WALLPAPER_URI", "")).isEmpty()) {
                wallpaperUri = Uri.parse(uriString);
            }
            getSharedPreferences("EDGE_NOTIFICATION_THEME3",0).getInt("PREF_WALLPAPER_COLOR",this.getResources().getColor(R.color.transparentColor));

        }else if (currentTheme==3) {
            // Same reads from EDGE_NOTIFICATION_THEME4; its fallback colours are blue1, black and
            // blue1.
            borderSize = getSharedPreferences("EDGE_NOTIFICATION_THEME4", 0).getFloat("PREF_BORDER_SIZE", 25.0f);
            colorCyclingSpeed = getSharedPreferences("EDGE_NOTIFICATION_THEME4", 0).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15.0f);
            displayTime = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("EDGE_NOTIFICATION_TIME",5000);
            topRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_TOP_RADIUS",2);
            bottomRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_BOTTOM_RADIUS",0);
            sizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_SIZE_OFFSET",0);
            borderSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_SIZE_OFFSET_HEART",4);
            sizeOffsetUNotch = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH",0);
            getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_SIZE_OFFSET1",0);
            infinityWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_INFINITY_WIDTH",50);
            infinityHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_INFINITY_HEIGHT",0);
            infinityTopRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_INFINITY_TOP_RADIUS",0);
            infinityVWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_INFINITY_V_WIDTH",40);
            infinityVHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_INFINITY_V_HEIGHT",40);
            circleHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT",60);
            circleHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_CIRCLE_HOLE_TOP",28);
            circleHoleRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS",28);
            roundHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_ROUND_HOLE_LEFT",0);
            roundHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_ROUND_HOLE_TOP",0);
            roundHoleWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_ROUND_HOLE_WIDTH",120);
            roundHoleHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT",60);
            notchWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_NOTCH_WIDTH",120);
            notchHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_BORDER_NOTCH_HEIGHT",0);
            borderType = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getString("PREF_BORDER_TYPE","line");
            animationStyle = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getString("PREF_BORDER_ANIMATION_STYLE","linear");


            color1=ColorPreferenceReader.getPreferenceColor(this,R.color.blue1,getSharedPreferences("EDGE_NOTIFICATION_THEME4",0),"PREF_BORDER_COLOR1");
            color2=ColorPreferenceReader.getPreferenceColor(this,R.color.black,getSharedPreferences("EDGE_NOTIFICATION_THEME4",0),"PREF_BORDER_COLOR2");
            color3=ColorPreferenceReader.getPreferenceColor(this,R.color.blue1,getSharedPreferences("EDGE_NOTIFICATION_THEME4",0),"PREF_BORDER_COLOR3");
            wallpaperType = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getString("PREF_WALLPAPER_TYPE","color");
            final String uriString;
            if (!(uriString = getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getString("PREF_WALLPAPER_URI", "")).isEmpty()) {
                wallpaperUri = Uri.parse(uriString);
            }
            getSharedPreferences("EDGE_NOTIFICATION_THEME4",0).getInt("PREF_WALLPAPER_COLOR",this.getResources().getColor(R.color.transparentColor));

        }

        // The background name and notification style come from themePrefsName, not from the
        // numbered theme files.
        backgroundDrawableName = getSharedPreferences(themePrefsName,0).getString("BACKGROUND_Drawable","one");
        String notificationStyle = getSharedPreferences(themePrefsName,0).getString("EDGE_NOTIFICATION_TYPE","noti");

        // Places the surface above its window's contents and sets the holder's pixel format.
        // Registering this service as the callback is what gets surfaceCreated called once the
        // view is attached.
        this.surfaceView.setZOrderOnTop(true);
        this.surfaceView.getHolder().setFormat(-2);
        this.surfaceView.getHolder().addCallback((SurfaceHolder.Callback)this);
        // The width comes from the system resources' display metrics, not from the overlay window,
        // and is read after the window height was fixed.
        surfaceWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Only the "noti" style stops itself: after displayTime milliseconds, 5000 by default,
        // stopSelf leads to onDestroy removing the overlay. Other styles schedule no stop here.
        if(notificationStyle.equals("noti")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    DisplayOverOthersNotificationService.this.stopSelf();
                }
            }, displayTime);
        }
        // The wallpaper settings are only inspected; the surface always gets a transparent background.
        if (wallpaperType.equals("image") && wallpaperUri!=null){
        }
        else if (wallpaperType.equals("drawable") && backgroundDrawableName.equals("one")){
        }
        else if (wallpaperType.equals("drawable") && backgroundDrawableName.equals("two")){
        }
        else if (wallpaperType.equals("drawable") && backgroundDrawableName.equals("three")){
        }
        surfaceView.setBackgroundColor(this.getResources().getColor(R.color.transparent));



        // If the view is already attached, only its layout is updated; otherwise it is added. A
        // failure is printed and onCreate continues, but without an attached view no surface is
        // created and no frames are drawn.
        try {
            final View overScreenView = this.overScreenView;
            if (ViewCompat.isAttachedToWindow(overScreenView)) {
                this.windowManager.updateViewLayout(this.overScreenView, this.layoutParams);
            } else {
                this.windowManager.addView(this.overScreenView, this.layoutParams);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Listens for screen on, screen off and a custom debug action. The receiver's onReceive
        // returns without acting on any of them.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("exampledev.lockoverlay.action.DEBUG");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        this.registerReceiver(this.screenReceiver, intentFilter);


    }


    /**
     * Binding is not supported; the service works only through being started.
     */
    public IBinder onBind(final Intent intent) {
        return null;
    }

    /**
     * Setup happens once in onCreate, so later start requests only log. The returned 1 is handed
     * back to the system unchanged.
     */
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Log.d("serviceEnd","start");

        return 1;
    }

    /**
     * The view is removed only when attached, so a failed addView in onCreate does not lead to a
     * second failure here.
     */
    public void onDestroy() {
        super.onDestroy();

        if (this.windowManager != null) {
            if (ViewCompat.isAttachedToWindow(overScreenView)) {
                this.windowManager.removeView(this.overScreenView);
            }
        }
        if (this.screenReceiver != null) {
            this.unregisterReceiver(this.screenReceiver);
        }

        Log.d("serviceEnd","End");

    }


    /**
     * Draws one frame. drawFrame queues this same runnable again at its end, so each run schedules
     * the next until a frame throws.
     */
    public class FrameRunnable implements Runnable {
        @Override
        public void run() {
            try {
                drawFrame();
            } catch (Exception ex) {
                // a failed frame ends the animation loop
            }
        }
    }

    /**
     * Called once the overlay's surface exists. The post below only queues the first frame; it
     * runs after this method returns on the same looper, by which time paint, borderPath and the
     * shader are set.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Timing starts at surface creation, so the 300 ms delay in drawFrame counts from here.
        startTime = System.nanoTime();
        handler.post(frameRunnable);

        // White is visible only when no shader is set, that is when animationStyle matches none of
        // the three gradient kinds.
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        Log.d("surfaceWidth1234","surface created");

        // Edge Light Border path

        Log.d("surfaceWidth1234","here ");
        borderPath = new Path();
        // Line and desh borders start about 5 pixels in from the edges, moved further in by
        // sizeOffset. The path then runs down the left side, along the bottom, up the right side
        // and back left along the top.
        if (borderType.equals("line") || borderType.equals("desh")) {
            Log.d("surfaceWidth1234","here line width = "+surfaceWidth+"  height = "+surfaceHeight);
            borderPath.moveTo(topRadius + 5 + sizeOffset, 6 + sizeOffset);
            if (noNotchBorder) {
                Log.d("surfaceWidth1234","width = "+surfaceWidth+"  height = "+surfaceHeight);
                // Example with sizeOffset 0, surface 1080 by 2000, topRadius 2, bottomRadius 0:
                // start (7, 6), corner to (5, 8), down 1987 to y 1995, right 1070 to x 1075, up
                // 1988 to y 7, corner to (1073, 5), left 1066 back to x 7.
                borderPath.rQuadTo((float) -topRadius, 0, (float) -topRadius, (float) topRadius);
                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius * 1 - bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);
                borderPath.rQuadTo((float) bottomRadius, 0, (float) bottomRadius, (float) -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius * 1 - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, (float) -topRadius, (float) -topRadius, (float) -topRadius);
                borderPath.rLineTo(-(surfaceWidth - 10 - topRadius * 2), 0);
            } else if (uNotchBorder) {
                Log.d("borderSizeOffset","borderSizeOffset = "+sizeOffset);
                Log.d("wihi","width = "+surfaceWidth+"  height = "+surfaceHeight);
                borderPath.rQuadTo((float) -topRadius, 0, (float) -topRadius, (float) topRadius);

                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius * 1 - bottomRadius - sizeOffset- sizeOffset);
                borderPath.rQuadTo(0, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset- sizeOffset, 0);
                borderPath.rQuadTo((float) bottomRadius, 0, (float) bottomRadius, (float) -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius * 1 - bottomRadius - sizeOffset- sizeOffset));
                borderPath.rQuadTo(0, (float) -topRadius, (float) -topRadius, (float) -topRadius);

                // The top edge is split into a lead-in, the U-shaped dip and a tail. Both straight
                // parts come from QuotientFormula.computeQuotient over BorderWidthClamp.combine of
                // the surface and dip widths, less the corner radius and sizeOffsetUNotch.
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, BorderWidthClamp.combine(surfaceWidth, infinityWidth, infinityWidth, -10), 2) - infinityTopRadius+3-sizeOffsetUNotch), 0);
                // The dip spans 2 * infinityTopRadius + 2 * infinityWidth and reaches
                // infinityHeight + infinityWidth deep. With the defaults 50, 0 and 0, that is 100
                // wide and 50 deep, as two quarter-curves.
                borderPath.rQuadTo((float) -infinityTopRadius, 0, (float) -infinityTopRadius, (float) infinityTopRadius);
                borderPath.rLineTo(0, (float) infinityHeight - infinityTopRadius);
                borderPath.rQuadTo(0, (float) infinityWidth, (float) -infinityWidth, (float) infinityWidth);
                borderPath.rQuadTo((float) -infinityWidth, 0, (float) -infinityWidth, (float) -infinityWidth);
                borderPath.rLineTo(0, (float) -infinityHeight + infinityTopRadius);
                borderPath.rQuadTo(0, (float) -infinityTopRadius, (float) -infinityTopRadius, (float) -infinityTopRadius);
                borderPath.rLineTo(-((QuotientFormula.computeQuotient(topRadius, 2, BorderWidthClamp.combine(surfaceWidth, infinityWidth, infinityWidth, -10), 2)- infinityTopRadius) - sizeOffsetUNotch), 0);
            } else if (vNotchBorder) {
                borderPath.rQuadTo((float) -topRadius, 0, (float) -topRadius, (float) topRadius);
                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius * 1 - bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);
                borderPath.rQuadTo((float) bottomRadius, 0, (float) bottomRadius, (float) -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius * 1 - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, (float) -topRadius, (float) -topRadius, (float) -topRadius);
                // The V's lead-in length comes from ScaledFormula.evaluateScaled over topRadius
                // and the surface width less both V spreads.
                borderPath.rLineTo(-ScaledFormula.evaluateScaled(topRadius, 2, surfaceWidth - 30 - infinityVWidth - infinityVWidth, 10, 2, 20), 0);
                // Two straight legs form the V. With the defaults of 40, each leg is 130 wide and
                // 80 deep, so the V spans 260 pixels.
                borderPath.rLineTo(-90-infinityVWidth, infinityVHeight * 2);
                borderPath.rLineTo(-90-infinityVWidth, -infinityVHeight * 2);
                // Tail with int division. Example: width 1080, infinityVWidth 40, topRadius 2 give
                // (1080 - 30 - 80 - 4 + 10) / 2 = 488, so the path moves left 468.
                borderPath.rLineTo(-((surfaceWidth - 30 - infinityVWidth - infinityVWidth - topRadius * 2 + 10) / 2) + 20, 0);
            }else if (displayHoleBorder) {
                Log.d("borderSizeOffsetasdsd","borderSizeOffset = "+sizeOffset);
                borderPath.rQuadTo((float) -topRadius, 0, (float) -topRadius, (float) topRadius);
                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius * 1 - bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);
                borderPath.rQuadTo((float) bottomRadius, 0, (float) bottomRadius, (float) -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius * 1 - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, (float) -topRadius, (float) -topRadius, (float) -topRadius);
                borderPath.rLineTo(-(surfaceWidth - 10 - topRadius * 2), 0);

                if (circleHoleBorder){
                    // addCircle starts its own closed contour. With the defaults (60, 28) and
                    // radius 28, the circle spans x 32 to 88 and y 0 to 56.
                    borderPath.moveTo(60, 0);
                    borderPath.addCircle(circleHoleLeft,circleHoleTop,circleHoleRadius, Path.Direction.CW);
                }

                if (roundHoleBorder && topLeftRoundBorder){
                    // Here the extra 120 and 60 are added, so the defaults give a rectangle from
                    // (0, 0) to (240, 120) with 30-pixel corner radii.
                    borderPath.addRoundRect(roundHoleLeft,roundHoleTop,roundHoleLeft+roundHoleWidth+roundHoleExtraWidth,roundHoleTop+roundHoleHeight+roundHoleExtraHeight,30,30, Path.Direction.CW);
                    borderPath.close();

                }
                if (roundHoleBorder && wiHiRoundBorder){
                    borderPath.addRoundRect(roundHoleLeft,roundHoleTop,roundHoleLeft+roundHoleWidth+roundHoleExtraWidth,roundHoleTop+roundHoleHeight+roundHoleExtraHeight,30,30, Path.Direction.CW);
                }


            }else if (displayNotchBorder) {
                borderPath.rQuadTo((float) -topRadius, 0, (float) -topRadius, (float) topRadius);
                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius * 1 - bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);
                borderPath.rQuadTo((float) bottomRadius, 0, (float) bottomRadius, (float) -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius * 1 - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, (float) -topRadius, (float) -topRadius, (float) -topRadius);
                // Lead-in before the notch. Example: width 1080, notchWidth 120, topRadius 2 give
                // (1080 - 120 - 20 - 4) / 2 - 55 = 413 pixels to the left.
                borderPath.rLineTo(-((surfaceWidth-notchWidth-20-topRadius*2)/2-50+5-10), 0);
                // The notch uses four fixed 35-pixel curves around notchHeight and notchWidth. It
                // spans notchWidth + 140 and reaches notchHeight + 70 deep; the defaults give 260
                // by 70.
                borderPath.rQuadTo(-35, 0, -35, 35);
                borderPath.rLineTo(0,notchHeight);
                borderPath.rQuadTo(0, 35, -35, 35);
                borderPath.rLineTo(-notchWidth, 0);
                borderPath.rQuadTo(-35, 0, -35, -35);
                borderPath.rLineTo(0,-notchHeight);
                borderPath.rQuadTo(0, -35, -35, -35);
                // The tail's length comes from QuotientFormula.computeQuotient, then subtracts
                // sizeOffset and a fixed 70.
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, surfaceWidth - notchWidth - 20, 2) - sizeOffset - 50 - 20), 0);
            }

        }
        else {
            // Pattern borders start 8 pixels above the surface's top, with a single
            // borderSizeOffset inset on each edge length. The vertical margins use 13 instead of
            // 11 and 10.
            borderPath.moveTo(topRadius + 10 + borderSizeOffset, -8);
            if (noNotchBorder) {
                Log.d("surfaceWidth","width = "+surfaceWidth+"  height = "+surfaceHeight);
                Log.d("borderSizeOffset112233","borderSizeOffset = "+borderSizeOffset);

                // Example: surface 1080 by 2000, topRadius 2, bottomRadius 0, borderSizeOffset 4:
                // start (16, -8), corner to (14, -6), down 1981 to y 1975, right 1066 to x 1080,
                // up 1981 to y -6, corner to (1078, -8), left 1068 to x 10.
                borderPath.rQuadTo((float) -topRadius, 0, (float) -topRadius, (float) topRadius);
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius * 1 - bottomRadius - borderSizeOffset );
                borderPath.rQuadTo(0, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - borderSizeOffset, 0);
                borderPath.rQuadTo((float) bottomRadius, 0, (float) bottomRadius, (float) -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius * 1 - bottomRadius - borderSizeOffset ));
                borderPath.rQuadTo(0, (float) -topRadius, (float) -topRadius, (float) -topRadius);
                borderPath.rLineTo(-(surfaceWidth - 8 - topRadius * 2), 0);
            }else if (uNotchBorder) {
                Log.d("borderSizeOffset","borderSizeOffset = "+sizeOffset);
                Log.d("wihi","width = "+surfaceWidth+"  height = "+surfaceHeight);

                borderPath.rQuadTo((float) -topRadius, 0, (float) -topRadius, (float) topRadius);
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius * 1 - bottomRadius - borderSizeOffset);
                borderPath.rQuadTo(0, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - borderSizeOffset, 0);
                borderPath.rQuadTo((float) bottomRadius, 0, (float) bottomRadius, (float) -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius * 1 - bottomRadius - borderSizeOffset));
                borderPath.rQuadTo(0, (float) -topRadius, (float) -topRadius, (float) -topRadius);

                // Same U dip as the line branch. The clamp here is combined with -8 instead of
                // -10, and the tail also subtracts sizeOffset as well as sizeOffsetUNotch.
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, BorderWidthClamp.combine(surfaceWidth, infinityWidth, infinityWidth, -8), 2) - infinityTopRadius+3-sizeOffsetUNotch), 0);
                borderPath.rQuadTo((float) -infinityTopRadius, 0, (float) -infinityTopRadius, (float) infinityTopRadius);
                borderPath.rLineTo(0, (float) infinityHeight - infinityTopRadius);
                borderPath.rQuadTo(0, (float) infinityWidth, (float) -infinityWidth, (float) infinityWidth);
                borderPath.rQuadTo((float) -infinityWidth, 0, (float) -infinityWidth, (float) -infinityWidth);
                borderPath.rLineTo(0, (float) -infinityHeight + infinityTopRadius);
                borderPath.rQuadTo(0, (float) -infinityTopRadius, (float) -infinityTopRadius, (float) -infinityTopRadius);
                borderPath.rLineTo(-((QuotientFormula.computeQuotient(topRadius, 2, BorderWidthClamp.combine(surfaceWidth, infinityWidth, infinityWidth, -8), 2)- infinityTopRadius) - sizeOffset - sizeOffsetUNotch), 0);
            } else if (vNotchBorder) {
                borderPath.rQuadTo((float) -topRadius, 0, (float) -topRadius, (float) topRadius);
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius * 1 - bottomRadius - borderSizeOffset);
                borderPath.rQuadTo(0, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - borderSizeOffset, 0);
                borderPath.rQuadTo((float) bottomRadius, 0, (float) bottomRadius, (float) -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius * 1 - bottomRadius - borderSizeOffset));
                borderPath.rQuadTo(0, (float) -topRadius, (float) -topRadius, (float) -topRadius);
                // Same V legs as above. The lead-in and tail both come from
                // ScaledFormula.evaluateScaled, with last arguments 20 and 110, and the tail then
                // moves 90 back and subtracts sizeOffset.
                borderPath.rLineTo(-ScaledFormula.evaluateScaled(topRadius, 2, surfaceWidth - 40 - infinityVWidth - infinityVWidth, 10, 2, 20), 0);
                borderPath.rLineTo(-90-infinityVWidth, infinityVHeight * 2);
                borderPath.rLineTo(-90-infinityVWidth, -infinityVHeight * 2);
                borderPath.rLineTo(-ScaledFormula.evaluateScaled(topRadius, 2, surfaceWidth - 40 - infinityVWidth - infinityVWidth, 10, 2, 110) - sizeOffset + 90, 0);
            } else if (displayHoleBorder) {
                borderPath.rQuadTo((float) -topRadius, 0, (float) -topRadius, (float) topRadius);
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius * 1 - bottomRadius - borderSizeOffset);
                borderPath.rQuadTo(0, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - borderSizeOffset, 0);
                borderPath.rQuadTo((float) bottomRadius, 0, (float) bottomRadius, (float) -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius * 1 - bottomRadius - borderSizeOffset));
                borderPath.rQuadTo(0, (float) -topRadius, (float) -topRadius, (float) -topRadius);


                borderPath.rLineTo(-(surfaceWidth - 8 - topRadius * 2), 0);
                // The circle contour starts after a move to the origin; its position comes from
                // circleHoleLeft and circleHoleTop as in the line branch.
                if (circleHoleBorder){
                    borderPath.moveTo(0, 0);
                    borderPath.addCircle(circleHoleLeft,circleHoleTop,circleHoleRadius, Path.Direction.CW);
                }
                if (roundHoleBorder && topLeftRoundBorder){
                    // Without the extra width and height, the defaults give a rectangle from (0,
                    // 0) to (120, 60) with 30-pixel corner radii.
                    borderPath.addRoundRect(roundHoleLeft,roundHoleTop,roundHoleLeft+roundHoleWidth,roundHoleTop+roundHoleHeight,30,30, Path.Direction.CW);
                    borderPath.close();
                }
                if (roundHoleBorder && wiHiRoundBorder){
                    borderPath.addRoundRect(roundHoleLeft,roundHoleTop,roundHoleLeft+roundHoleWidth,roundHoleTop+roundHoleHeight,30,30, Path.Direction.CW);
                }


            }else if (displayNotchBorder) {
                // Same 35-pixel notch and lead-in as the line branch, placed on the top edge at y
                // -8.
                borderPath.rQuadTo((float) -topRadius, 0, (float) -topRadius, (float) topRadius);
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius * 1 - bottomRadius - borderSizeOffset);
                borderPath.rQuadTo(0, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - borderSizeOffset, 0);
                borderPath.rQuadTo((float) bottomRadius, 0, (float) bottomRadius, (float) -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius * 1 - bottomRadius - borderSizeOffset));
                borderPath.rQuadTo(0, (float) -topRadius, (float) -topRadius, (float) -topRadius);
                borderPath.rLineTo(-((surfaceWidth-notchWidth-20-topRadius*2)/2-50+5-10), 0);
                borderPath.rQuadTo(-35, 0, -35, 35);
                borderPath.rLineTo(0,notchHeight);
                borderPath.rQuadTo(0, 35, -35, 35);
                borderPath.rLineTo(-notchWidth, 0);
                borderPath.rQuadTo(-35, 0, -35, -35);
                borderPath.rLineTo(0,-notchHeight);
                borderPath.rQuadTo(0, -35, -35, -35);
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, surfaceWidth - notchWidth - 20, 2) - sizeOffset - 50 - 20), 0);
            }
        }

        Path invertedBorderPath = new Path(borderPath);
        invertedBorderPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        // Order here sets which colour sits at each gradient position; the sweep offsets assume
        // exactly three entries.
        colors = new int[]{color1, color2, color3};
        String style = animationStyle;
        int styleIndex = -1;

        // An unmatched animationStyle keeps styleIndex at -1, so no shader is created and the
        // paint stays white.
        switch (style) {
            case "linear":
                styleIndex = 0;
                break;
            case "radial":
                styleIndex = 1;
                break;
            case "sweep":
                styleIndex = 2;
                break;
        }

        Shader shader = null;
        switch (styleIndex) {
            case 0:

                // Runs from the bottom-right corner to the top-left with evenly spaced colours.
                // MIRROR tiling reflects the colours when the rotation moves the gradient past its
                // ends.
                shader = new LinearGradient(surfaceWidth, surfaceHeight, 0, 0, colors, null, Shader.TileMode.MIRROR);
                this.linearGradient = (LinearGradient) shader;
                paint.setShader(shader);
                break;
            case 1:
                // The centre is the screen's middle, the point the rotation turns about.
                shader = new RadialGradient(surfaceWidth / 2f, surfaceHeight / 2f, surfaceWidth / 2f, colors, null, Shader.TileMode.REPEAT);
                this.radialGradient = (RadialGradient) shader;
                paint.setShader(shader);
                break;
            case 2:
                // The centre uses int division, for example (surfaceWidth 1080, surfaceHeight
                // 2000) gives (540, 1000). The offsets 0, 0.33 and 0.66 must match colors in
                // length, which is three.
                shader = new SweepGradient(surfaceWidth / 2, surfaceHeight / 2, colors, offsets);
                this.sweepGradient = (SweepGradient) shader;
                paint.setShader(shader);
                break;

        }

        // Draws the path once before any frame has set a stroke width or path effect, so this
        // first image is stroked with the paint's default width.
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        canvas.drawPath(borderPath, paint);
        surfaceView.getHolder().unlockCanvasAndPost(canvas);

    }

    /**
     * No action is taken, so borderPath and the shader keep the sizes computed from onCreate's
     * dimensions even if the surface size changes.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * No action is taken. After the surface goes away, lockCanvas in drawFrame returns null, the
     * next call on the canvas throws, and FrameRunnable's catch stops the loop.
     */
    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

    }



    /**
     * One animation step: clear the surface, rotate the active gradient by elapsed time, choose
     * stroke width and path effect from borderType, stroke borderPath, post the canvas, and queue
     * the next step.
     */
    public void drawFrame() {


        Canvas canvas = surfaceView.getHolder().lockCanvas();
        // Example: a frame 500 ms after surfaceCreated gives 500 - 300 = 200 ms of elapsedTime; a
        // frame at 100 ms gives -200.
        long now = System.nanoTime() - (startTime + delay);
        elapsedTime = (int) (now / 1000000);
        // patternLength is derived from borderSize through FloatMath.interpolate on every frame,
        // so changes to borderSize take effect at once.
        patternLength = (float) (FloatMath.interpolate(borderSize, borderSize, 1.0f, borderSize) * 1.0);

        // CLEAR mode wipes the previous frame's pixels to fully transparent, so the rotated
        // gradient does not pile up on old strokes.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Interpolator interpolator = new OvershootInterpolator();

        // Clamps elapsedTime to 0..1000 so progress runs from 0 to 1 over the first second; for
        // example, 250 ms gives 0.25 and anything past 1000 gives 1.
        int x = Math.max(Math.min(elapsedTime, 1000), 0);
        float progress = ((float) x) / 1000.0f;

        float interpolated = interpolator.getInterpolation(progress);
        Log.d("lerpVal","lerp = "+interpolated);
        canvas.drawColor(Color.TRANSPARENT);

        // Example: speed 15 gives 6^1.3, about 10.27, so 1027 ms turns the gradient about 100
        // degrees. Speed 20 gives a divisor of 1, or one degree per millisecond.
        float angle =  (float) (elapsedTime / Math.pow((21-colorCyclingSpeed), 1.3));

        Matrix matrix = new Matrix();
        // The pivot uses int division, so a 1080 by 2000 surface rotates about (540, 1000), the
        // same centre as the sweep gradient.
        matrix.preRotate(angle, surfaceWidth / 2, surfaceHeight / 2);
        StringBuilder append = new StringBuilder().append("degree = ");
        Log.d("angleRotate",append.append(angle).toString());

        // The rotation goes into the shader's local matrix, so the path stays fixed while the
        // colours move along it.
        if (animationStyle.equals("sweep")) {
             sweepGradient.setLocalMatrix(matrix);
        }else if (animationStyle.equals("linear")) {
             linearGradient.setLocalMatrix(matrix);
        }else if (animationStyle.equals("radial")) {
             radialGradient.setLocalMatrix(matrix);
        }
        // Stamped pattern types keep this 5-pixel width; line and desh replace it with borderSize
        // just below.
        paint.setStrokeWidth(5.0f);

        if(borderType.equals("line") ) {
            paint.setPathEffect(null);    //Line Path
            paint.setStrokeWidth(borderSize);
        }
        else if(borderType.equals("pine") ) {
            // Stamps the pine shape along the path every patternLength pixels, since patternLength
            // / 2 * 2 equals patternLength. TRANSLATE keeps each stamp upright.
            paint.setPathEffect(new PathDashPathEffect(DashShapes.pinePath(-patternLength / 4, patternLength / 4 + 10, patternLength / 2), patternLength / 2 * 2, 0, PathDashPathEffect.Style.TRANSLATE));     //Pine Path
        }else if(borderType.equals("circle") ) {
            //Circle Path
            Path circlePath = new Path();
            // Example: patternLength 24 gives circles of radius 6 centred at (-6, 16) from each
            // stamp point, one every 24 pixels along the path.
            circlePath.addCircle(-patternLength / 4, patternLength / 4 + 10, patternLength / 4, Path.Direction.CW);
            paint.setPathEffect(new PathDashPathEffect(circlePath, patternLength , 0f, PathDashPathEffect.Style.TRANSLATE));
        }else if(borderType.equals("desh") ) {
            // Ten pixels drawn, ten skipped, starting at phase 0. The dashes do not move from
            // frame to frame.
            paint.setPathEffect(new DashPathEffect(new float[]{10,10}, 0));    //Desh Path
            paint.setStrokeWidth(borderSize);
        }else if(borderType.equals("heart") ) {
            paint.setPathEffect(new PathDashPathEffect(DashShapes.heartPath(-patternLength / 4, patternLength / 4 + 10, patternLength / 2), patternLength / 2 * 2, 0, PathDashPathEffect.Style.TRANSLATE));    //Heart Path
        }else if(borderType.equals("bell") ) {
            paint.setPathEffect(new PathDashPathEffect(DashShapes.bellPath(-patternLength / 4, patternLength / 4 + 10, patternLength / 2), patternLength / 2 * 2, 0, PathDashPathEffect.Style.TRANSLATE));     //Bell Path
        }else if(borderType.equals("star") ) {
            // The cast drops the fraction, so a patternLength of 24.8 gives a 24-pixel star. Its
            // advance still uses the unrounded patternLength.
            final int starSize = (int)patternLength;
            paint.setPathEffect(new PathDashPathEffect(DashShapes.starPath(starSize, starSize, this.getResources().getColor(R.color.black), true), patternLength / 2 * 2, 0, PathDashPathEffect.Style.TRANSLATE));    //Star Path
        }else if(borderType.equals("moon") ) {
            // The moon border tiles the star picture, as the editors' previews do. The tile is made
            // once: the paint keeps it, since frames set no other shader.
            if (!(paint.getShader() instanceof BitmapShader))
                paint.setShader(new BitmapShader(new BitmapLoader(this).loadBitmap(this, R.drawable.ic_star_24), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }


        // A patternLength at or below 0.001 leaves the cleared frame empty.
        if (patternLength > 0.001f)
            canvas.drawPath(borderPath, paint);

        // The canvas is posted through the holder that locked it. It must be posted before the
        // next frame is queued, or lockCanvas would fail while the previous canvas is still held.
        surfaceView.getHolder().unlockCanvasAndPost(canvas);



        // Queued with no delay, so frames follow each other as fast as the looper runs them. The
        // loop ends only when drawFrame throws before reaching this line.
        handler.post(frameRunnable);


    }


}
