package com.dordavo.nightwallpaper.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import com.dordavo.nightwallpaper.R;

import com.google.gson.Gson;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.listeners.StringListTypeToken;

import androidx.core.view.ViewCompat;

import app.listeners.BorderWidthClamp;
import app.listeners.QuotientFormula;
import app.listeners.ScaledFormula;

import math.FloatMath;

/**
 * Implements SurfaceHolder.Callback so that creation of the overlay's surface is what builds the
 * path and starts the frame loop; the surface change and destroy callbacks do nothing.
 */
public class DisplayOverOthersService extends Service implements SurfaceHolder.Callback {
    public String wallpaperType;
    public String animationStyle,backgroundDrawable;
    public Uri wallpaperUri;
    public View overlayView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * statusBarHeight and navBarHeight are pixel sizes measured in onCreate; usableHeight is the
     * drawing height that the path edges and the shader centre are computed from, and prepare sets
     * it directly.
     */
    public int navBarHeight, statusBarHeight, usableHeight;
    /**
     * sizeOffset insets the path for the "line" and "desh" types, sizeOffsetHeart does the same
     * for every other type, and uNotchOffset shifts the two top legs around the U notch.
     */
    public int sizeOffset,  sizeOffsetHeart,  uNotchOffset;
    public SurfaceView surfaceView;
    /**
     * Only the first true flag among NoNotch, UNotch, VNotch, DisplayHole and DisplayNotch shapes
     * the top edge; CircleHole and RoundHole add cut-outs only under DisplayHole, and RoundHole
     * also needs TopLeftRound or WiHiRound.
     */
    public boolean borderNoNotch, borderVNotch, borderUNotch, borderDisplayHole, borderDisplayNotch, borderCircleHole, borderRoundHole, borderTopLeftRound, borderWiHiRound;
    public float borderSize;
    public int topRadius, bottomRadius,infinityWidth,infinityHeight,infinityTopRadius,infinityVWidth,
            infinityVHeight,circleHoleLeft,circleHoleTop,circleHoleRadius,roundHoleLeft,roundHoleTop,roundHoleWidth,roundHoleHeight,
            notchWidth,notchHeight;
    public String borderType;
    public String themeName;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds this
     * object; in service mode that is the main thread, the same thread that runs the surface
     * callbacks.
     */
    public Handler  handler = new Handler();
    public Runnable frameTask = new FrameRunnable();

    /**
     * Read from the theme (default 15); drawBorder divides elapsed milliseconds by (21 -
     * speed)^1.3, so higher values spin the colours faster, and the value must stay below 21 for a
     * finite angle.
     */
    public float colorCyclingSpeed;
    public int   screenWidth;
    public Paint strokePaint;
    public Path  borderPath;

    public int color1, color2, color3, color4, themeSize;
    public int[] gradientColors;

    /**
     * Added to the round-hole rectangle only for the "line" and "desh" border types, which widens
     * it by 120 px and deepens it by 60 px.
     */
    public int       roundHoleExtraWidth = 120, roundHoleExtraHeight = 60;
    /**
     * System.nanoTime() base for the animation; surfaceCreated and prepare reset it so the
     * rotation restarts.
     */
    public long      startTime           = 0;
    /**
     * Only the shader that matches animationStyle is built, and drawBorder rotates only that one,
     * so the style must not change between buildBorderShader and drawing.
     */
    public SweepGradient   sweepShader;
    public RadialGradient  radialShader;
    public LinearGradient  linearShader;
    public float patternSize;
    /**
     * Colour stops for a three-colour sweep: colours at 0, 0.33 and 0.66 of the circle;
     * buildBorderShader passes them only when there are exactly three colours.
     */
    public float[] sweepPositions = { 0.0f, 0.33f, 0.66f };

    /**
     * Milliseconds since startTime minus a 300 ms delay, so it is negative for the first 300 ms
     * after a reset.
     */
    public int elapsedTime;

    public DisplayOverOthersService() {
        new Point();
    }

    /** A border renderer for another context (the wallpaper services and My Work preview). */
    public DisplayOverOthersService(Context base) {
        // Routes getSharedPreferences and getResources through the given context, so this object
        // can read theme files and colours without being started as a service.
        attachBaseContext(base);
    }

    /** Reads the theme's settings and builds its path and shader for a surface of the given size. */
    public void prepare(String theme, int width, int height) {
        // themeName must be set first, because loadThemeSettings opens the preferences file with
        // that name.
        themeName = theme;
        loadThemeSettings();
        // Set after loadThemeSettings, which does not touch these fields, and before the build
        // calls, since both the path edges and the shader centre use them.
        screenWidth = width;
        usableHeight = height;
        buildBorderPath();
        buildBorderShader();
        // With startTime reset, elapsedTime starts near -300, so the first frames rotate slightly
        // backwards before the angle passes zero after 300 ms.
        startTime = System.nanoTime();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only as a started service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("serviceEnd","start");
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // runs again and rebuilds the overlay.
        return Service.START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Looks up the framework's own status_bar_height dimension by name; an id of 0 means the
        // platform has none, so the height falls back to 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }

        // A navigation bar height is measured only when the device has neither a permanent menu
        // key nor a hardware back key; otherwise it is taken as 0.
        boolean menuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        boolean backKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);


        if (!menuKey && !backKey) {
            Resources resources = getResources();
            int orientation = resources.getConfiguration().orientation;
            // In portrait the bar's height applies; in any other orientation the framework's
            // navigation_bar_width dimension is read instead.
            resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_width", "dimen", "android");
            if (resourceId > 0) {
                navBarHeight = resources.getDimensionPixelSize(resourceId);
            } else {
                navBarHeight = 0;
            }
        } else {
            navBarHeight = 0;
        }
        Notification notification;
        // Android O and later require a notification channel before a notification can be posted;
        // older versions use a bare Notification.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            //A NotificationChannel that shows a notification in the notification trays
            String CHANNEL_ONE_ID = "my_channel_01";
            String CHANNEL_ONE_NAME = "Edge Light is running";
            NotificationChannel notificationChannel = new
                    NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            // Clearing the sound keeps the channel silent despite its default importance.
            notificationChannel.setSound(null, null);

            NotificationManager manager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ONE_ID);
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher_foreground);
            notificationBuilder.setContentTitle("title");
            notificationBuilder.setContentText("text");
            notificationBuilder.setColor(ContextCompat.getColor(this, R.color.transparentColor));
            notification = notificationBuilder.build();

        }
        else {
            notification = new Notification();
        }
        // Runs the service in the foreground with notification id 1, which keeps the overlay
        // process running while the notification is shown.
        startForeground(1, notification);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The inflated layout must hold a SurfaceView with id surfaceView; onCreate looks it up
        // later and attachOverlay uses it.
        overlayView = LayoutInflater.from(this).inflate(R.layout.display_over_other_layout, null, false);
        DisplayMetrics displayMetrics;
        int usableHeight;
        // Two device models, matched by exact manufacturer and model strings, get their own window
        // height and drawing height; every other device takes the last branch.
        if (android.os.Build.MANUFACTURER.equals("samsung") && android.os.Build.MODEL.equals("SM-N950N"))
        {
            displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            usableHeight = displayMetrics.heightPixels;
            Log.d("heights","status = "+statusBarHeight+"nav = "+navBarHeight+"  usable height = "+usableHeight);
            // The window is as tall as the display height plus the navigation bar; NOT_TOUCHABLE,
            // NOT_FOCUSABLE and NOT_TOUCH_MODAL let every touch and key reach the apps underneath.
            layoutParams = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    usableHeight + navBarHeight,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            // Top-left gravity with x and y at 0 pins the window to the screen origin, so path
            // coordinates map straight onto screen pixels.
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            layoutParams.x = 0;
            layoutParams.y = 0;
            // The type passed to the constructor is replaced here: from Android O on, apps must
            // use TYPE_APPLICATION_OVERLAY for windows over other apps.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            // Example: a display height of 2000, a status bar of 60 and a navigation bar of 120
            // give a drawing height of 2000 + 60 + 60 = 2120.
            usableHeight = usableHeight + statusBarHeight + navBarHeight/2;


        } else
        if (android.os.Build.MANUFACTURER.equals("LGE") && android.os.Build.MODEL.equals("Nexus 5"))
        {
            // Second device-specific branch; it adds the status bar and a fixed 60 px rather than
            // half the navigation bar.
            displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            usableHeight = displayMetrics.heightPixels;
            Log.d("heights","status = "+statusBarHeight+"nav = "+navBarHeight+"  usable height = "+usableHeight);


            layoutParams = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    usableHeight + navBarHeight,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            layoutParams.gravity = Gravity.START | Gravity.TOP;
            layoutParams.x = 0;
            layoutParams.y = 0;
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            // Example: a display height of 1800 and a status bar of 50 give 1800 + 50 + 60 = 1910.
            usableHeight = usableHeight + statusBarHeight + 60;


        } else
        {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            usableHeight = metrics.heightPixels;
            Log.d("heights","status = "+statusBarHeight+"nav = "+navBarHeight+"  usable height = "+usableHeight);
            // The window height adds the navigation bar, the status bar and a fixed 56 px to the
            // display height.
            layoutParams = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    navBarHeight + statusBarHeight + 56 + usableHeight,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            layoutParams.gravity = Gravity.START | Gravity.TOP;
            layoutParams.x = 0;
            // Without a navigation bar the window is moved 5 px down from the top.
            if (navBarHeight == 0)
            {
                layoutParams.y = 5;
            }else {
                layoutParams.y = 0;
            }
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            // Example with status 60 and display height 2000: no navigation bar gives 2000 + 60 +
            // 0 - 56 = 2004, and a 120 px bar gives 2000 + 60 + 90 = 2150.
            usableHeight = usableHeight + statusBarHeight;
            if (navBarHeight == 0)
            {
                usableHeight = usableHeight + navBarHeight - 56;
            }
            else {
                usableHeight = usableHeight + 90;
            }
        }
        // The local variable shadows the field, so the result is copied out only here.
        this.usableHeight = usableHeight;
        Log.d("heights", "y params = "+ layoutParams.y);

        // Uses the platform's translucent window animation when the overlay is added or removed.
        layoutParams.windowAnimations = android.R.style.Animation_Translucent;

        // App-wide settings file; it says which theme to show, while each theme's own settings
        // live in a preferences file named after that theme.
        SharedPreferences sharedPreferences = this.getSharedPreferences("PREF_NAME", MODE_PRIVATE);

        String selectedTheme = sharedPreferences.getString("THEME_TO_DISPLAY_OVER", "preset");
        String appliedTheme = sharedPreferences.getString("CUSTOM_THEME_NAME", null);

        // With the "preset" theme the settings come from the PRESET_THEME prefs file. Otherwise
        // the applied custom theme (CUSTOM_THEME_NAME) is used, or else the last saved theme name.
        // If that list is empty too, themeName stays null and the reads below use a null prefs name.
        if (selectedTheme.equals("preset")){
            themeName = "PRESET_THEME";
        }else if (appliedTheme != null) {
            themeName = appliedTheme;
        }else {
            SharedPreferences sharedPre = getApplicationContext().getSharedPreferences("Themes", 0);
            String value = sharedPre.getString("Names", "");
            Gson gson = new Gson();
            // The Names value is a JSON list of theme names parsed with Gson; a missing or empty
            // value parses to null, which is replaced by an empty list.
            ArrayList<String> themes = gson.fromJson(value, new StringListTypeToken(this).getType());
            if (themes == null) {
                themes = new ArrayList<>();
            }
            Log.d("existingThemes", "themes = " + themes + "  size = " + themes.size());
            // The last name in the saved list is used as the theme.
            if (themes.size() > 0) {
                themeName = themes.get(themes.size() - 1);
            }
        }

        // Must be found before attachOverlay, which sets up this surface and registers the
        // callback.
        surfaceView = overlayView.findViewById(R.id.surfaceView);
        // Runs before attachOverlay because attachOverlay reads wallpaperType and
        // backgroundDrawable, and before surfaceCreated, which builds from these values.
        loadThemeSettings();
        attachOverlay();
    }

    public void loadThemeSettings() {
        // Every setting comes from the preferences file named by themeName, with the default shown
        // in each call used when the key is absent.
        borderNoNotch = getSharedPreferences(themeName, MODE_PRIVATE).getBoolean("PREF_BORDER_NO_NOTCH",false);
        borderVNotch = getSharedPreferences(themeName, MODE_PRIVATE).getBoolean("PREF_BORDER_V_NOTCH",false);
        borderUNotch = getSharedPreferences(themeName, MODE_PRIVATE).getBoolean("PREF_BORDER_U_NOTCH",false);
        borderDisplayHole = getSharedPreferences(themeName, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_HOLE",false);
        borderDisplayNotch = getSharedPreferences(themeName, MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_NOTCH",false);
        borderCircleHole = getSharedPreferences(themeName, MODE_PRIVATE).getBoolean("PREF_BORDER_CIRCLE_HOLE",false);
        borderRoundHole = getSharedPreferences(themeName, MODE_PRIVATE).getBoolean("PREF_BORDER_ROUND_HOLE",false);
        borderTopLeftRound = getSharedPreferences(themeName, MODE_PRIVATE).getBoolean("PREF_BORDER_TOP_LEFT_ROUND",false);
        borderWiHiRound = getSharedPreferences(themeName, MODE_PRIVATE).getBoolean("PREF_BORDER_WI_HI_ROUND",false);
        // Stroke width for the "line" and "desh" types; for patterned types drawBorder derives
        // patternSize from it.
        borderSize = getSharedPreferences(themeName, MODE_PRIVATE).getFloat("PREF_BORDER_SIZE",10);
        colorCyclingSpeed = getSharedPreferences(themeName, MODE_PRIVATE).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED",15);
        topRadius = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_TOP_RADIUS",0);
        bottomRadius = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_BOTTOM_RADIUS",0);
        sizeOffset = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET",0);
        sizeOffsetHeart = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_HEART",0);
        uNotchOffset = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH",0);
        getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET1",0);
        infinityWidth = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH",50);
        infinityHeight = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT",0);
        infinityTopRadius = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS",0);
        infinityVWidth = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH",40);
        infinityVHeight = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT",40);
        circleHoleLeft = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT",60);
        circleHoleTop = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP",28);
        circleHoleRadius = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS",28);
        roundHoleLeft = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT",0);
        roundHoleTop = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP",0);
        roundHoleWidth = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH",120);
        roundHoleHeight = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT",60);
        notchWidth = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH",120);
        notchHeight = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT",0);
        // Selects both the path variant in buildBorderPath ("line" and "desh" share one variant,
        // all others the other) and the stroke pattern in drawBorder.
        borderType = getSharedPreferences(themeName, MODE_PRIVATE).getString("PREF_BORDER_TYPE","line");
        animationStyle = getSharedPreferences(themeName, MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE","sweep");
        // Defaults come from the app's colour resources when the theme has stored no colour.
        color1 = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_DISPLAY_OVER_OTHER_COLOR1", getResources().getColor(R.color.one));
        color2 = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_DISPLAY_OVER_OTHER_COLOR2", getResources().getColor(R.color.two));
        color3 = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_DISPLAY_OVER_OTHER_COLOR3", getResources().getColor(R.color.three));
        color4 = getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_DISPLAY_OVER_OTHER_COLOR4", getResources().getColor(R.color.four));
        getSharedPreferences(themeName, MODE_PRIVATE).getInt("CURRENT_COLOR_THEME", 1);
        // Number of gradient colours, 2 to 4; buildBorderShader builds its colour array only for
        // these three values.
        themeSize = getSharedPreferences(themeName, MODE_PRIVATE).getInt("CURR_THEME_SIZE",3);
        wallpaperType = getSharedPreferences(themeName, MODE_PRIVATE).getString("PREF_WALLPAPER_TYPE","color");
        String uriString = getSharedPreferences(themeName,MODE_PRIVATE).getString("PREF_WALLPAPER_URI", "");

        // An empty stored string leaves wallpaperUri at its previous value, which is null until
        // one is set.
        if (!uriString.isEmpty()) {
            wallpaperUri = Uri.parse(uriString);
        }
        getSharedPreferences(themeName, MODE_PRIVATE).getInt("PREF_WALLPAPER_COLOR",getResources().getColor(R.color.black));
        backgroundDrawable = getSharedPreferences(themeName, MODE_PRIVATE).getString("BACKGROUND_Drawable","one");
    }

    public void attachOverlay() {


        // Places the surface above the overlay window's own content, and the transparent pixel
        // format lets unpainted pixels show the apps beneath.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        // Registering the callback is what leads to surfaceCreated, which builds the border and
        // starts the frames.
        surfaceView.getHolder().addCallback(this);


        // Width comes from the system display metrics, not from the surface, and is used as the
        // path and shader width.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // No wallpaper is drawn behind the border; the surface stays transparent
        if (wallpaperType.equals("image") && wallpaperUri != null) {
        } else if (wallpaperType.equals("drawable") && backgroundDrawable.equals("one")) {
        } else if (wallpaperType.equals("drawable") && backgroundDrawable.equals("two")) {
        } else if (wallpaperType.equals("drawable")) {
            backgroundDrawable.equals("three");
        }
        // A transparent background keeps the surface from hiding what lies under the border.
        surfaceView.setBackgroundColor(getResources().getColor(R.color.transparent));

        // If the overlay is already attached only its layout is updated, so calling this again
        // does not add a second window; a failure such as a missing overlay permission is printed
        // and swallowed, leaving the service running with no overlay.
        try {
           if (ViewCompat.isAttachedToWindow(overlayView)) {
                windowManager.updateViewLayout(overlayView, layoutParams);
            } else {
                windowManager.addView(overlayView, layoutParams);
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // windowManager stays null when onCreate never ran, as when this object was built on
        // another context.
        if (windowManager != null) {

            if (ViewCompat.isAttachedToWindow(overlayView)){
                windowManager.removeView(overlayView);
            }
        }
        Log.d("serviceEnd","End");
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void surfaceCreated(SurfaceHolder holder) {

        // Resets the animation clock so each new surface starts the rotation from the 300 ms delay
        // again.
        startTime = System.nanoTime();
        // The posted task runs on the same main-thread looper only after this method returns, so
        // the path and shader built below exist before the first repeated frame.
        handler.post(frameTask);
        buildBorderPath();
        buildBorderShader();
        // Draws one static frame at once, before the shader has been rotated.
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        canvas.drawPath(borderPath, strokePaint);
        surfaceView.getHolder().unlockCanvasAndPost(canvas);
    }

    public void buildBorderPath() {
        // A fresh paint is made on every build, so any shader from an earlier build is dropped;
        // buildBorderShader must run after this.
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        Log.d("surfaceWidth1234","surface created");
        Log.d("surfaceWidth1234","here ");

        borderPath = new Path();

        // "line" and "desh" use one set of offsets; every other type uses the offsets of the else
        // branch, which start above the top edge at y = -8.
        if (borderType.equals("line") || borderType.equals("desh")){
            Log.d("surfaceWidth1234","here line width = "+screenWidth+"  height = "+usableHeight);
            // The path is traced counter-clockwise from the top-left corner: down the left edge,
            // along the bottom, up the right side, then leftwards across the top, where each
            // variant adds its own shape.
            borderPath.moveTo(5 + topRadius + sizeOffset, 6 + sizeOffset);
            // Example with width 1080, height 2000, both radii 40 and offset 0: it starts at
            // (45,6), runs down to (5,1955), across the bottom to (1035,1995), up the right side
            // at x 1075, and along the top at y 5 back to (45,5).
            if (borderNoNotch) {
                Log.d("surfaceWidth1234", "width = "+screenWidth+"  height = "+usableHeight);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, usableHeight-11-topRadius-bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 10 - 2*bottomRadius - sizeOffset - sizeOffset,0);
                borderPath.rQuadTo(bottomRadius,0 , bottomRadius, -bottomRadius);
                borderPath.rLineTo(0,-(usableHeight-10-topRadius-bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0,-topRadius,-topRadius,-topRadius);
                borderPath.rLineTo(-(screenWidth-10-2*topRadius),0);
            }else if (borderUNotch){
                Log.d("borderSizeOffset", "borderSizeOffset = "+sizeOffset);
                Log.d("wihi", "width = "+screenWidth+"  height = "+usableHeight);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, usableHeight-11-topRadius-bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 10 - 2*bottomRadius - sizeOffset - sizeOffset,0);
                borderPath.rQuadTo(bottomRadius,0 , bottomRadius, -bottomRadius);
                borderPath.rLineTo(0,-(usableHeight-10-topRadius-bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0,-topRadius,-topRadius,-topRadius);
                // The first leg's length comes from QuotientFormula and BorderWidthClamp, less the
                // notch's corner radius and uNotchOffset, plus 3.
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2,BorderWidthClamp.combine(screenWidth, infinityWidth,infinityWidth,-10),2)-infinityTopRadius+3-uNotchOffset),0);
                // The notch: a corner of radius infinityTopRadius turning down, a drop of
                // infinityHeight minus that radius, then two curves forming a U that is 2 *
                // infinityWidth wide and infinityWidth deep; with the defaults of 50, 0 and 0 this
                // gives a notch 100 px wide and 50 px deep.
                borderPath.rQuadTo(-infinityTopRadius,0,-infinityTopRadius,infinityTopRadius);
                borderPath.rLineTo(0,infinityHeight - infinityTopRadius);
                borderPath.rQuadTo(0,infinityWidth,-infinityWidth,infinityWidth);
                borderPath.rQuadTo(-infinityWidth,0,-infinityWidth,-infinityWidth);
                borderPath.rLineTo(0,-infinityHeight + infinityTopRadius);
                borderPath.rQuadTo(0,-infinityTopRadius,-infinityTopRadius,-infinityTopRadius);
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, BorderWidthClamp.combine(screenWidth, infinityWidth,infinityWidth,-10),2)-infinityTopRadius-uNotchOffset),0);
            }else if (borderVNotch){
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, usableHeight-11-topRadius-bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 10 - 2*bottomRadius - sizeOffset - sizeOffset,0);
                borderPath.rQuadTo(bottomRadius,0 , bottomRadius, -bottomRadius);
                borderPath.rLineTo(0,-(usableHeight-10-topRadius-bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0,-topRadius,-topRadius,-topRadius);
                borderPath.rLineTo(-ScaledFormula.evaluateScaled(topRadius, 2, screenWidth - 30-infinityVWidth-infinityVWidth,10,2,20),0);
                // Each side of the V moves 90 + infinityVWidth left and 2 * infinityVHeight down
                // or up; with the defaults of 40 the V is 260 px wide and 80 px deep.
                borderPath.rLineTo(-90-infinityVWidth,2*infinityVHeight);
                borderPath.rLineTo(-90-infinityVWidth,-2*infinityVHeight);
                // Example with width 1080, infinityVWidth 40 and topRadius 40: (1080 - 30 - 80 -
                // 80 + 10) / 2 = 450 in integer arithmetic, so the last leg moves 430 px left.
                borderPath.rLineTo(-((screenWidth - 30-infinityVWidth-infinityVWidth-2*topRadius+10)/2)+20,0);
            }else if (borderDisplayHole){
                Log.d("borderSizeOffsetasdsd", "borderSizeOffset = "+sizeOffset);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, usableHeight-11-topRadius-bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 10 - 2*bottomRadius - sizeOffset - sizeOffset,0);
                borderPath.rQuadTo(bottomRadius,0 , bottomRadius, -bottomRadius);
                borderPath.rLineTo(0,-(usableHeight-10-topRadius-bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0,-topRadius,-topRadius,-topRadius);
                borderPath.rLineTo(-(screenWidth-10-2*topRadius),0);
                if (borderCircleHole){
                    borderPath.moveTo(60,0);
                    // With the defaults (60, 28, 28) the circle spans x 32 to 88 and y 0 to 56.
                    borderPath.addCircle(circleHoleLeft, circleHoleTop, circleHoleRadius, Path.Direction.CW);

                }
                if (borderRoundHole && borderTopLeftRound) {
                    // Round-cornered rectangle of radius 30 from (roundHoleLeft, roundHoleTop),
                    // widened by the extra 120 by 60; with the defaults it spans (0,0) to
                    // (240,120).
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, roundHoleLeft + roundHoleWidth + roundHoleExtraWidth, roundHoleTop + roundHoleHeight + roundHoleExtraHeight, 30, 30, Path.Direction.CW);
                    borderPath.close();
                }

                if (borderRoundHole && borderWiHiRound) {
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, roundHoleLeft + roundHoleWidth + roundHoleExtraWidth, roundHoleTop + roundHoleHeight + roundHoleExtraHeight, 30, 30, Path.Direction.CW);
                }
            }else if (borderDisplayNotch){
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, usableHeight-11-topRadius-bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 10 - 2*bottomRadius - sizeOffset - sizeOffset,0);
                borderPath.rQuadTo(bottomRadius,0 , bottomRadius, -bottomRadius);
                borderPath.rLineTo(0,-(usableHeight-10-topRadius-bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0,-topRadius,-topRadius,-topRadius);
                // Example with width 1080, notchWidth 120 and topRadius 40: (1080 - 120 - 20 - 80)
                // / 2 = 430, and 430 - 50 + 5 - 10 = 375 px left before the notch begins.
                borderPath.rLineTo(-((screenWidth-notchWidth-20-2*topRadius)/2-50+5-10),0);
                // The notch is notchWidth + 140 px wide and notchHeight + 70 px deep, because of
                // the four 35 px corners; with the defaults of 120 and 0 that is 260 by 70.
                borderPath.rQuadTo(-35,0,-35,35);
                borderPath.rLineTo(0,notchHeight);
                borderPath.rQuadTo(0,35,-35,35);
                borderPath.rLineTo(-notchWidth,0);
                borderPath.rQuadTo(-35,0,-35,-35);
                borderPath.rLineTo(0,-notchHeight);
                borderPath.rQuadTo(0,-35,-35,-35);
                // The last leg comes from QuotientFormula, shortened by sizeOffset and a fixed 70
                // px.
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2,screenWidth-notchWidth-20,2)-sizeOffset-50-20),0);
            }
        }else {

            // Non-line types start 8 px above the surface and use sizeOffsetHeart, so their top
            // edge lies partly off screen.
            borderPath.moveTo(10 + topRadius + sizeOffsetHeart, -8);
            // Example with width 1080, height 2000, both radii 40 and offset 0: it starts at
            // (50,-8), runs down to (10,1939), across to (1040,1979), up the right side at x 1080,
            // and along the top at y -8 to (48,-8).
            if (borderNoNotch) {
                Log.d("surfaceWidth", "width = "+screenWidth+"  height = "+usableHeight);
                Log.d("borderSizeOffset112233", "borderSizeOffset = "+sizeOffsetHeart);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, usableHeight - 13 - topRadius - bottomRadius  - sizeOffsetHeart );
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 10 - 2 * bottomRadius  - sizeOffsetHeart , 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(usableHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(screenWidth - 8 - 2 * topRadius), 0);
            }else if (borderUNotch){
                Log.d("borderSizeOffset", "borderSizeOffset = "+sizeOffset);
                Log.d("wihi", "width = "+screenWidth+"  height = "+usableHeight);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, usableHeight - 13 - topRadius - bottomRadius  - sizeOffsetHeart );
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 10 - 2 * bottomRadius  - sizeOffsetHeart , 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(usableHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2,BorderWidthClamp.combine(screenWidth, infinityWidth,infinityWidth,-8),2)-infinityTopRadius+3-uNotchOffset),0);
                borderPath.rQuadTo(-infinityTopRadius,0,-infinityTopRadius,infinityTopRadius);
                borderPath.rLineTo(0,infinityHeight - infinityTopRadius);
                borderPath.rQuadTo(0,infinityWidth,-infinityWidth,infinityWidth);
                borderPath.rQuadTo(-infinityWidth,0,-infinityWidth,-infinityWidth);
                borderPath.rLineTo(0,-infinityHeight + infinityTopRadius);
                borderPath.rQuadTo(0,-infinityTopRadius,-infinityTopRadius,-infinityTopRadius);
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, BorderWidthClamp.combine(screenWidth, infinityWidth,infinityWidth,-8),2)-infinityTopRadius-sizeOffset-uNotchOffset),0);
            }else if (borderVNotch){
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, usableHeight - 13 - topRadius - bottomRadius  - sizeOffsetHeart );
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 10 - 2 * bottomRadius  - sizeOffsetHeart , 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(usableHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-ScaledFormula.evaluateScaled(topRadius, 2, screenWidth - 40-infinityVWidth-infinityVWidth,10,2,20),0);
                borderPath.rLineTo(-90-infinityVWidth,2*infinityVHeight);
                borderPath.rLineTo(-90-infinityVWidth,-2*infinityVHeight);
                borderPath.rLineTo(-ScaledFormula.evaluateScaled(topRadius, 2, screenWidth - 40-infinityVWidth-infinityVWidth,10,2,110)-sizeOffset+90,0);
            }else if (borderDisplayHole){
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, usableHeight - 13 - topRadius - bottomRadius  - sizeOffsetHeart );
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 10 - 2 * bottomRadius  - sizeOffsetHeart , 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(usableHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(screenWidth - 8 - 2 * topRadius), 0);
                if (borderCircleHole){
                    borderPath.moveTo(0,0);
                    borderPath.addCircle(circleHoleLeft, circleHoleTop, circleHoleRadius, Path.Direction.CW);

                }
                if (borderRoundHole && borderTopLeftRound) {
                    // Here the rectangle has no extra size: with the defaults it spans (0,0) to
                    // (120,60).
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, roundHoleLeft + roundHoleWidth, roundHoleTop + roundHoleHeight, 30, 30, Path.Direction.CW);
                    borderPath.close();
                }

                if (borderRoundHole && borderWiHiRound) {
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, roundHoleLeft + roundHoleWidth, roundHoleTop + roundHoleHeight, 30, 30, Path.Direction.CW);
                }
            }else if (borderDisplayNotch){
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, usableHeight - 13 - topRadius - bottomRadius  - sizeOffsetHeart );
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 10 - 2 * bottomRadius  - sizeOffsetHeart , 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(usableHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-((screenWidth-notchWidth-20-2*topRadius)/2-50+5-10),0);
                borderPath.rQuadTo(-35,0,-35,35);
                borderPath.rLineTo(0,notchHeight);
                borderPath.rQuadTo(0,35,-35,35);
                borderPath.rLineTo(-notchWidth,0);
                borderPath.rQuadTo(-35,0,-35,-35);
                borderPath.rLineTo(0,-notchHeight);
                borderPath.rQuadTo(0,-35,-35,-35);
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2,screenWidth-notchWidth-20,2)-sizeOffset-50-20),0);
            }
        }
        Path innerPath = new Path(borderPath);
        innerPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
    }

    public void buildBorderShader() {
        // gradientColors is replaced only for sizes 2, 3 and 4; any other themeSize keeps the
        // previous array, which is null on a first build and would then fail at the length check
        // below.
        if (themeSize == 2){
            gradientColors = new int[]{color1,color2};
        }else if (themeSize == 3){
            gradientColors = new int[]{color1,color2,color3};
        }else if (themeSize == 4){
            gradientColors = new int[]{color1,color2,color3,color4};
        }

        // A style other than these three sets no shader, so the stroke keeps the plain white
        // colour from buildBorderPath.
        switch (animationStyle){
            case "sweep":
            // The sweep centre is the rotation pivot (screenWidth/2, usableHeight/2). sweepPositions
            // has three stops, so it is given only with three colours; other sizes spread evenly.
            sweepShader = new SweepGradient(screenWidth/2, usableHeight/2, gradientColors, gradientColors.length == 3 ? sweepPositions : null);
            strokePaint.setShader(sweepShader);
                break;
            case "linear":
                // The gradient runs from the bottom-right corner to the origin and mirrors beyond
                // it, so the colours bounce back and forth rather than jump.
                linearShader = new LinearGradient(screenWidth, usableHeight, 0, 0, gradientColors, null, Shader.TileMode.MIRROR);
                strokePaint.setShader(linearShader);
                break;
            case "radial":
                // Centred on the surface with a radius of half its width; REPEAT restarts the
                // colour rings beyond that radius.
                radialShader = new RadialGradient(screenWidth/2.0f,usableHeight/2.0f,screenWidth/2.0f,gradientColors,null , Shader.TileMode.REPEAT);
                strokePaint.setShader(radialShader);
                break;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
    public class FrameRunnable implements Runnable {
        @Override
        public void run() {
            try {
                // Any exception is dropped, and because drawFrame re-posts only as its last step,
                // a throw also ends the frame loop.
                drawFrame();
            }
            catch (Exception ignored) {
            }
        }
    }

    public void drawFrame() {
        // Each frame locks the whole surface, redraws it and posts it, so every frame must repaint
        // everything.
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        drawBorder(canvas);
        surfaceView.getHolder().unlockCanvasAndPost(canvas);
        // Re-posting with no delay makes frames follow one another as fast as the looper and
        // surface allow.
        handler.post(frameTask);
    }

    /** Draws one frame of the border onto the given canvas. */
    public void drawBorder(Canvas canvas) {
        int delay = 300;

        // Example: 1300 ms after startTime, elapsedTime is 1300 - 300 = 1000.
        elapsedTime = (int)((System.nanoTime() - (startTime + (delay * 1000000L))) / 1000000L);
        patternSize = (float) (FloatMath.interpolate(borderSize, borderSize, 1.0f, borderSize) * 1.0);

        // Clearing with CLEAR mode wipes the previous frame to full transparency; drawing
        // transparent in the default mode would leave the old border in place.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        OvershootInterpolator interpolator = new OvershootInterpolator();
        // Clamps elapsedTime to 0..1000 and maps it onto 0..1 through an overshoot curve, which
        // passes 1 slightly before settling there.
        float lerp = interpolator.getInterpolation(Math.max(Math.min(elapsedTime, 1000), 0) / 1000f);

        Log.d("lerpVal","lerp = "+lerp);
        canvas.drawColor(Color.TRANSPARENT);
        // With the default speed of 15 the divisor is 6^1.3, about 10.3, so 1000 ms gives about 97
        // degrees; a speed of 20 gives a divisor of 1, or one degree per millisecond.
        float degree = (float) (elapsedTime / Math.pow(21 - colorCyclingSpeed, 1.3));
        Matrix matrix = new Matrix();
        // Rotates around the integer centre of the surface, such as (540,1002) for 1080 by 2004,
        // which matches the sweep shader's centre.
        matrix.preRotate(degree, screenWidth/2, usableHeight/2);
        Log.d("angleRotate", "degree = "+ degree);
        // The rotation goes to the shader chosen by animationStyle, so the gradient turns while
        // the path stays still.
        if (animationStyle.equals("sweep")) {
            sweepShader.setLocalMatrix(matrix);
        }else if (animationStyle.equals("linear")){
            linearShader.setLocalMatrix(matrix);
        }else if (animationStyle.equals("radial")){
            radialShader.setLocalMatrix(matrix);
        }

        // A 5 px width is the base for every type; only "line" and "desh" replace it with
        // borderSize.
        strokePaint.setStrokeWidth(5);

        if (borderType.equals("line")) {
            // Clears any dash effect set while another type was drawn, so a solid line is stroked.
            strokePaint.setPathEffect(null);

            strokePaint.setStrokeWidth(borderSize);
        }else if (borderType.equals("pine")){
            // Stamps a pine shape from helpers.DashShapes along the path; the advance of
            // patternSize / 2 * 2 equals patternSize, so a patternSize of 20 places a stamp every
            // 20 px.
            Path paths = helpers.DashShapes.pinePath(-patternSize/4,patternSize/4+10,patternSize/2);
            strokePaint.setPathEffect(new PathDashPathEffect(paths, patternSize/2*2, 0, PathDashPathEffect.Style.TRANSLATE));
        } else if (borderType.equals("circle")) {
            Path paths = new Path();
            // Stamp circle of radius patternSize / 4, offset by the same amount left and by
            // patternSize / 4 + 10 down, so the dots sit beside the path rather than on it.
            paths.addCircle(-patternSize/4,patternSize/4+10,patternSize/4, Path.Direction.CW);
            strokePaint.setPathEffect(new PathDashPathEffect(paths, patternSize, 0, PathDashPathEffect.Style.TRANSLATE));
        }else if (borderType.equals("desh")){
            // Dashes of 10 px on and 10 px off, drawn at the full border width.
            strokePaint.setPathEffect(new DashPathEffect(new float[]{10,10},0));
            strokePaint.setStrokeWidth(borderSize);
        }else if (borderType.equals("heart")){
            Path paths = helpers.DashShapes.heartPath(-patternSize/4,patternSize/4+10,patternSize/2);
            strokePaint.setPathEffect(new PathDashPathEffect(paths, patternSize/2*2, 0, PathDashPathEffect.Style.TRANSLATE));
        }else if (borderType.equals("bell")){
            Path paths = helpers.DashShapes.bellPath(-patternSize/4,patternSize/4+10,patternSize/2);
            strokePaint.setPathEffect(new PathDashPathEffect(paths, patternSize/2*2, 0, PathDashPathEffect.Style.TRANSLATE));
        }else if (borderType.equals("star")){
            // The star stamp is made from patternSize truncated to an int, with the same
            // patternSize advance as the other stamps.
            Path paths2 = helpers.DashShapes.starPath((int)patternSize,(int)patternSize,getResources().getColor(R.color.black),true);
            strokePaint.setPathEffect(new PathDashPathEffect(paths2, patternSize/2*2, 0, PathDashPathEffect.Style.TRANSLATE));
        }else if (borderType.equals("moon")){
            // The moon border tiles the star picture, as the editors' previews do. The tile is made
            // once: the paint keeps it, since frames set no other shader.
            if (!(strokePaint.getShader() instanceof BitmapShader))
                strokePaint.setShader(new BitmapShader(new helpers.BitmapLoader(this).loadBitmap(this, R.drawable.ic_star_24), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }


        // Nothing is drawn when the pattern size is about zero, but the canvas is still unlocked
        // and posted by drawFrame, so the lock and the post stay paired.
        if (patternSize > 0.001f) {
            canvas.drawPath(borderPath,strokePaint);
        }
    }
}
