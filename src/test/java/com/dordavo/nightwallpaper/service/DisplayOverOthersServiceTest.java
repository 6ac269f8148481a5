/*
 * Robolectric tests for the overlay service that draws the screen border over other apps. The
 * theme to draw is chosen by THEME_TO_DISPLAY_OVER in PREF_NAME, with border settings read from
 * the chosen theme's preferences store. The tests check the foreground notification, the window
 * flags, and that stopping removes the view. They also build the border path and shader and draw
 * one frame into a bitmap to check pixels. One test covers which custom theme is used when none or
 * several are saved.
 */
package com.dordavo.nightwallpaper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class DisplayOverOthersServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void presetOverlayIsAddedTouchThroughAndRemovedOnStop() {
        // "preset" makes the service read its border settings from the PRESET_THEME store.
        app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).edit().putString("THEME_TO_DISPLAY_OVER", "preset").commit();
        app.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit()
                .putBoolean("PREF_BORDER_NO_NOTCH", true).putFloat("PREF_BORDER_SIZE", 12f).commit();

        // startCommand is called with flags 0 and start id 1, after create.
        ServiceController<DisplayOverOthersService> controller = Robolectric.buildService(DisplayOverOthersService.class).create().startCommand(0, 1);
        DisplayOverOthersService service = controller.get();

        // The service is expected to run in the foreground, and its notification must carry a
        // small icon.
        assertNotNull(shadowOf(service).getLastForegroundNotification().getSmallIcon());
        ShadowWindowManagerImpl windowManager = (ShadowWindowManagerImpl) shadowOf(service.windowManager);
        assertTrue(windowManager.getViews().contains(service.overlayView));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.overlayView.getLayoutParams();
        // The not-touchable flag lets touches pass through the overlay to apps below it.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        assertEquals("PRESET_THEME", service.themeName);
        assertEquals(12f, service.borderSize, 0f);

        // The no-notch outline runs round the whole overlay.
        service.buildBorderPath();
        RectF bounds = new RectF();
        service.borderPath.computeBounds(bounds, true);
        // The no-notch outline keeps about 5 px from the left, right and bottom edges, within 0.5
        // px; the top is not checked.
        assertEquals(5f, bounds.left, 0.5f);
        assertEquals(service.screenWidth - 5f, bounds.right, 0.5f);
        assertEquals(service.usableHeight - 5f, bounds.bottom, 0.5f);
        // One frame drawn: the left edge is lit, the middle stays see-through.
        service.buildBorderShader();
        Bitmap frame = Bitmap.createBitmap(service.screenWidth, service.usableHeight, Bitmap.Config.ARGB_8888);
        service.drawBorder(new Canvas(frame));
        // x = 5 lies on the left stroke, so that pixel must have some opacity.
        assertTrue(Color.alpha(frame.getPixel(5, service.usableHeight / 2)) > 0);
        // The middle of the frame stays fully see-through.
        assertEquals(0, Color.alpha(frame.getPixel(service.screenWidth / 2, service.usableHeight / 2)));

        // Destroying the service must take its view out of the window manager.
        controller.destroy();
        assertTrue(windowManager.getViews().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moonBorderTilesTheStarPicture() {
        app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).edit().putString("THEME_TO_DISPLAY_OVER", "preset").commit();
        app.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit()
                .putBoolean("PREF_BORDER_NO_NOTCH", true).putString("PREF_BORDER_TYPE", "moon").commit();
        // Only create is run; the drawing steps are called by hand in the same order as above.
        DisplayOverOthersService service = Robolectric.buildService(DisplayOverOthersService.class).create().get();
        service.buildBorderPath();
        service.buildBorderShader();
        Bitmap frame = Bitmap.createBitmap(service.screenWidth, service.usableHeight, Bitmap.Config.ARGB_8888);
        service.drawBorder(new Canvas(frame));
        // The moon border paints its stroke with a picture shader rather than a plain colour.
        assertTrue(service.strokePaint.getShader() instanceof BitmapShader);
        // The border is drawn: the frame is no longer blank.
        assertFalse(frame.sameAs(Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void customThemeReadsAppliedThemeElseNewestSaved() {
        app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).edit().putString("THEME_TO_DISPLAY_OVER", "custom").commit();
        // With no theme saved yet the overlay still starts.
        assertNull(Robolectric.buildService(DisplayOverOthersService.class).create().get().themeName);
        // Names holds a JSON array; "Second", the last entry, is expected to be used when no theme
        // is named.
        app.getSharedPreferences("Themes", Context.MODE_PRIVATE).edit().putString("Names", "[\"First\",\"Second\"]").commit();
        app.getSharedPreferences("Second", Context.MODE_PRIVATE).edit().putString("PREF_BORDER_TYPE", "heart").commit();

        DisplayOverOthersService service = Robolectric.buildService(DisplayOverOthersService.class).create().get();
        assertEquals("Second", service.themeName);
        // The border type comes from the chosen theme's own preferences store, named after the
        // theme.
        assertEquals("heart", service.borderType);

        // My Work's Apply (or the wizard's save) names the theme to draw.
        app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).edit().putString("CUSTOM_THEME_NAME", "First").commit();
        assertEquals("First", Robolectric.buildService(DisplayOverOthersService.class).create().get().themeName);
    }
}
