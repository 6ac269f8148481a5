/*
 * Steps through the saved custom themes, previewing each border on a transparent SurfaceView above
 * the layout. onCreate reads the JSON name list and, when it is not empty, triggers the next
 * button to show the first theme. The shown theme's settings are read into these fields and into
 * the shared `border` object. The surface callbacks record the preview size and start a
 * main-thread redraw every 16 ms, which runs only while a surface exists and the border has a
 * stroke paint. Apply stores the theme name, opens the system live-wallpaper chooser, and moves on
 * to the success screen if this app's wallpaper is then active.
 */
package com.dordavo.nightwallpaper.activities;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.service.CustomLiveWallpaperService;
import com.dordavo.nightwallpaper.service.DisplayOverOthersService;
import com.dordavo.nightwallpaper.utils.MyApp;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.listeners.AdLoadedListener;
import app.listeners.ClickActionListener;
import app.listeners.DismissClickListener;
import app.listeners.MyWorkAdLoadCallback;
import app.listeners.MyWorkErrorLogger;
import app.listeners.StringListTypeToken;
import app.listeners.WallpaperApplyClickListener;
import app.listeners.WorkNavigationClickListener;
import helpers.BitmapLoader;

/**
 * "My Work": the custom themes saved by the border wizard (Themes / Names), one at a time on an
 * animated preview, with previous / next, delete, apply as live wallpaper and create new.
 */
public class MyWorkActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    public static int zero = 0;

    public Context context;
    public SurfaceView surfaceView;
    public ImageView downloadImage;
    public FrameLayout adPlaceholder;
    public InterstitialAd interstitialAd;
    public View themeControlsLayout, previousThemeButton, nextThemeButton, emptyStateView, emptyStateText, digitalClock;
    public TextView themeNameView;

    /**
     * Loaded once in onCreate and never null; `themeCount` is its size at load time and
     * `currentThemeIndex` indexes into it.
     */
    public ArrayList<String> themeNames;
    public int themeCount;
    public int currentThemeIndex;
    /** PREF_WALLPAPER_TYPE and BACKGROUND_Drawable of the shown theme. */
    public String wallpaperType, drawableName;
    public Uri wallpaperUri;
    public int animIndex;
    public int digitalClockPosition;
    /** Size of the preview surface. */
    public int width, height;

    /** The shown theme's border, read and drawn by the same code as the overlay and live wallpapers. */
    public DisplayOverOthersService border;
    /**
     * Bound to the main looper, so frames are drawn on the same thread that runs the surface
     * callbacks and the click listeners.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable instance, so that removeCallbacks can cancel whichever frame is still
     * pending.
     */
    public final Runnable frameTask = this::drawFrame;
    /**
     * Set by surfaceChanged and cleared by surfaceDestroyed; while it is false drawFrame draws
     * nothing and schedules nothing.
     */
    public boolean surfaceReady;

    /**
     * Registered as a field initializer, which satisfies the rule that registerForActivityResult
     * must be called before the activity is started. The result code is ignored: success is
     * decided by asking WallpaperManager whether this package's live wallpaper is now in use.
     */
    public ActivityResultLauncher<Intent> wallpaperLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (MyApp.appOpenManager != null) {
                    // Cleared on every return from the chooser, whether or not a wallpaper was
                    // set.
                    MyApp.appOpenManager.shouldShowAdOnStart = false;
                }
                if (BitmapLoader.isWallpaperActive(context)) {
                    Intent intent = new Intent(this, SaveWallpaperSuccessActivity.class);
                    // The name is read at return time, so it is the theme that was shown when
                    // Apply was pressed, as long as the index has not changed since.
                    intent.putExtra("msg", themeNames.get(currentThemeIndex));
                    startActivity(intent);
                    finish();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        context = this;
        surfaceView = findViewById(R.id.surfaceView);
        downloadImage = findViewById(R.id.imgAnimation);
        digitalClock = findViewById(R.id.digitalClock);
        themeNameView = findViewById(R.id.txtThemeName);
        themeControlsLayout = findViewById(R.id.themeControls);
        previousThemeButton = findViewById(R.id.imgPrevious);
        nextThemeButton = findViewById(R.id.imgNext);
        emptyStateView = findViewById(R.id.imgEmpty);
        emptyStateText = findViewById(R.id.txtEmpty);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        border = new DisplayOverOthersService(this);

        // Places the surface above the activity window; with the transparent format below, the
        // views underneath show through wherever the border leaves pixels clear.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        // surfaceChanged supplies the preview size, which the border path needs before it can be
        // built.
        surfaceView.getHolder().addCallback(this);

        previousThemeButton.setOnClickListener(new WorkNavigationClickListener(this, 1));
        nextThemeButton.setOnClickListener(new ClickActionListener(this));
        findViewById(R.id.btnCreateNew).setOnClickListener(new WorkNavigationClickListener(this, 0));
        // Deletion runs only from the dialog's positive button, so a single tap cannot remove a
        // theme.
        findViewById(R.id.btnDelete).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("Delete this theme?")
                .setPositiveButton("Delete", new WallpaperApplyClickListener(this))
                .setNegativeButton("Cancel", new DismissClickListener(this))
                .show());
        findViewById(R.id.btnApply).setOnClickListener(v -> applyTheme());

        // With no saved list, loadThemeNames returns an empty list rather than null, so the
        // empty-state branch below is taken.
        themeNames = loadThemeNames();
        themeCount = themeNames.size();
        if (themeCount > 0) {
            // The forward step from before the first theme loads and shows the first one.
            currentThemeIndex = -1;
            nextThemeButton.performClick();
        } else {
            // Position 0 hides the clock.
            setDigitalClockVisibility(0);
            surfaceView.setVisibility(View.GONE);
            themeControlsLayout.setVisibility(View.GONE);
            themeNameView.setVisibility(View.GONE);
            previousThemeButton.setVisibility(View.GONE);
            nextThemeButton.setVisibility(View.GONE);
            emptyStateView.setVisibility(View.VISIBLE);
            emptyStateText.setVisibility(View.VISIBLE);
        }

        // Mode 0 is MODE_PRIVATE. A value copied from remote config overrides the ad unit id in
        // the string resources, and the resource is used when the key is absent.
        SharedPreferences remoteConfig = getSharedPreferences("remote_config_preferences", 0);
        InterstitialAd.load(this, remoteConfig.getString("ADMOB_INTERSTITIAL_MY_WORK_ID", getString(R.string.ADMOB_INTERSTITIAL_MY_WORK_ID)),
                new AdRequest.Builder().build(), new MyWorkAdLoadCallback(this));
        new AdLoader.Builder(this, remoteConfig.getString("ADMOB_NATIVE_AD_MY_WORK_ID", getString(R.string.ADMOB_NATIVE_AD_MY_WORK_ID)))
                .forNativeAd(new AdLoadedListener(this))
                .withAdListener(new MyWorkErrorLogger(this))
                .build().loadAd(new AdRequest.Builder().build());
    }

    /** The saved theme names, a JSON list under Themes / Names. */
    public ArrayList<String> loadThemeNames() {
        String json = getApplicationContext().getSharedPreferences("Themes", MODE_PRIVATE).getString("Names", "");
        ArrayList<String> names = new Gson().fromJson(json, new StringListTypeToken(this).getType());
        // A missing key or JSON that parses to null both yield an empty, mutable list.
        return names != null ? names : new ArrayList<>();
    }

    /** Reads the background and clock of the theme saved under {@code name}. */
    public void loadThemeSettings(String name) {
        // Each theme keeps its settings in a preference file named after the theme. Keys that are
        // missing fall back to a "color" background, drawable "one", animation 0 and clock
        // position 0.
        SharedPreferences prefs = getSharedPreferences(name, MODE_PRIVATE);
        wallpaperType = prefs.getString("PREF_WALLPAPER_TYPE", "color");
        drawableName = prefs.getString("BACKGROUND_Drawable", "one");
        animIndex = prefs.getInt("PREF_BACKGROUND_ANIM_VAL", 0);
        digitalClockPosition = prefs.getInt("PREF_BACKGROUND_DIGITAL_CLOCK_POS", 0);
        themeNameView.setText(name);
        // Clears the previous theme's image so it cannot stay on screen beside the new theme's
        // settings.
        downloadImage.setImageDrawable(null);
    }

    /** Reads the border of the theme saved under {@code name}. */
    public void loadBorderSettings(String name) {
        // Set before loadThemeSettings runs. surfaceChanged also treats a non-null name as the
        // sign that a theme has been loaded.
        border.themeName = name;
        border.loadThemeSettings();
    }

    /** The shader needs the paint that the path step makes, so it is rebuilt there too. */
    public void buildBorderShader() {
        if (border.strokePaint != null) {
            border.buildBorderShader();
        }
    }

    public void buildBorderPath() {
        // Before the surface has a size the border is built later, in surfaceChanged.
        if (width == 0) {
            return;
        }
        border.screenWidth = width;
        border.usableHeight = height;
        // The path is built first and the shader second, then startTime is reset to the time of
        // this rebuild.
        border.buildBorderPath();
        border.buildBorderShader();
        border.startTime = System.nanoTime();
    }

    /** Shows the digital clock for a saved clock position (1..4); 0 hides it. */
    public void setDigitalClockVisibility(int position) {
        // For example, position 3 gives VISIBLE, while 0 or any negative value gives GONE.
        digitalClock.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
    }

    /** Sets the shown theme as the live wallpaper (CustomLiveWallpaperService draws CUSTOM_THEME_NAME). */
    public void applyTheme() {
        // Written before launching, so the wallpaper service can read the name when it starts.
        // apply() updates the in-memory preferences at once and writes them to disk later.
        getSharedPreferences("PREF_NAME", MODE_PRIVATE).edit().putString("CUSTOM_THEME_NAME", themeNames.get(currentThemeIndex)).apply();
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        // Preselects this app's custom-theme service in the system chooser. If no activity handles
        // the action, launch throws ActivityNotFoundException and a toast is shown instead.
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, CustomLiveWallpaperService.class));
        try {
            wallpaperLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "error opening live wallpaper", Toast.LENGTH_LONG).show();
        }
    }

    public void drawFrame() {
        // Cancels any pending frame, so a direct call such as the one from surfaceChanged cannot
        // start a second loop running alongside the first.
        handler.removeCallbacks(frameTask);
        if (!surfaceReady || border.strokePaint == null) {
            // No frame is queued on this path, so the loop resumes only when drawFrame is called
            // again.
            return;
        }
        // lockCanvas may return null, for example while the surface is changing; in that case this
        // frame is skipped but the next one is still scheduled.
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        if (canvas != null) {
            border.drawBorder(canvas);
            surfaceView.getHolder().unlockCanvasAndPost(canvas);
        }
        // 16 ms gives about 62 frames per second (1000 / 16 = 62.5).
        handler.postDelayed(frameTask, 16);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.width = width;
        this.height = height;
        surfaceReady = true;
        if (border.themeName != null) {
            // When no theme exists, `border.themeName` stays null and only drawFrame runs, which
            // then returns because there is no stroke paint.
            buildBorderPath();
        }
        drawFrame();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // Stops the loop so that no frame tries to lock a surface that no longer exists.
        handler.removeCallbacks(frameTask);
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            // When an interstitial has loaded, this branch only shows it; it neither navigates nor
            // finishes the activity.
            interstitialAd.show(this);
        } else {
            startActivity(new Intent(this, SettingsActivity.class));
            finish();
        }
    }
}
