/*
 * Draws one frame of the live wallpaper's border engine into a 200 by 400 bitmap and reads pixel
 * colours to tell which saved theme was used. saveTheme writes a one-colour line border over a
 * blue background into a named preferences file, and drawFrame builds an engine from a set-up
 * service, sizes it and draws once. Each test saves its themes before the service is set up, so
 * the files are in place whenever the service or its engine reads them.
 */
package com.dordavo.nightwallpaper.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics makes Canvas drawing really paint the bitmap's pixels; in the legacy mode
 * getPixel would not show what the engine drew and the colour checks would fail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A plain line border all in one colour, round the whole screen, over a blue background. */
    private void saveTheme(String file, int color) {
        // With all three colour slots set to one colour and CURR_THEME_SIZE 3, any point of the
        // border shows that colour whichever slot it uses; commit saves synchronously before the
        // service starts.
        app.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
                .putBoolean("PREF_BORDER_NO_NOTCH", true).putString("PREF_BORDER_TYPE", "line")
                .putString("PREF_BORDER_ANIMATION_STYLE", "linear").putFloat("PREF_BORDER_SIZE", 20f)
                .putInt("PREF_DISPLAY_OVER_OTHER_COLOR1", color).putInt("PREF_DISPLAY_OVER_OTHER_COLOR2", color)
                .putInt("PREF_DISPLAY_OVER_OTHER_COLOR3", color).putInt("CURR_THEME_SIZE", 3)
                .putInt("PREF_WALLPAPER_COLOR", Color.BLUE).commit();
    }

    private static Bitmap drawFrame(LiveWallpaperService service) {
        // The cast is needed because loadBorder and draw belong to BorderEngine; a fresh engine is
        // made on each call, sized to match the bitmap.
        LiveWallpaperService.BorderEngine engine = (LiveWallpaperService.BorderEngine) service.onCreateEngine();
        engine.loadBorder(200, 400);
        Bitmap bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        engine.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void presetWallpaperDrawsPresetTheme() {
        saveTheme("PRESET_THEME", Color.RED);
        Bitmap frame = drawFrame(Robolectric.setupService(LiveWallpaperService.class));
        // With a 20-pixel border, x 5 at mid height lies inside the left edge and y 394 lies 6
        // pixels above the bottom, while 100,200 is far from every edge and shows the blue
        // background.
        assertEquals(Color.RED, frame.getPixel(5, 200));
        assertEquals(Color.RED, frame.getPixel(100, 394));
        assertEquals(Color.BLUE, frame.getPixel(100, 200));
    }

    @Test
    public void customWallpaperDrawsThemeNamedInCustomThemeName() {
        saveTheme("PRESET_THEME", Color.RED);
        // The two files get different colours, so green at the edge shows the theme named in
        // CUSTOM_THEME_NAME was drawn, and red would mean PRESET_THEME was.
        saveTheme("myTheme", Color.GREEN);
        // Two colours with the sweep style (the sweep's three stops fit three colours only).
        app.getSharedPreferences("myTheme", Context.MODE_PRIVATE).edit()
                .putString("PREF_BORDER_ANIMATION_STYLE", "sweep").putInt("CURR_THEME_SIZE", 2).commit();
        app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).edit().putString("CUSTOM_THEME_NAME", "myTheme").commit();
        Bitmap frame = drawFrame(Robolectric.setupService(CustomLiveWallpaperService.class));
        assertEquals(Color.GREEN, frame.getPixel(5, 200));
        assertEquals(Color.BLUE, frame.getPixel(100, 200));
    }
}
