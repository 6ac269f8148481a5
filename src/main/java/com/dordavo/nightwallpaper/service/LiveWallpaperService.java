/*
 * Draws a live wallpaper by reading a theme's preference file through a DisplayOverOthersService
 * object, then painting a color, an optional drawable or image, and the animated border each
 * frame. The engine reloads the theme whenever the surface size changes or the wallpaper becomes
 * visible. Frames repeat every 16 ms on the main looper, and only while the wallpaper is visible.
 */
package com.dordavo.nightwallpaper.service;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.appcompat.content.res.AppCompatResources;

import com.dordavo.nightwallpaper.R;

import java.io.InputStream;

/**
 * The preset live wallpaper: the border saved in PRESET_THEME, drawn by the same code as the
 * border over other apps (DisplayOverOthersService), over the theme's background.
 */
public class LiveWallpaperService extends WallpaperService {

    /** The preference file of the theme this wallpaper draws. */
    public String themeName() {
        return "PRESET_THEME";
    }

    @Override
    public Engine onCreateEngine() {
        return new BorderEngine();
    }

    public class BorderEngine extends Engine {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Runnable frameTask = this::drawFrame;
        public DisplayOverOthersService border;
        public Drawable background;
        public int backgroundColor;
        public boolean visible;

        /** Reads the theme and builds its path and shader for a surface of the given size. */
        public void loadBorder(int width, int height) {
            // A new border object is made on every load, so edits to the saved theme are picked
            // up.
            border = new DisplayOverOthersService(LiveWallpaperService.this);
            border.prepare(themeName(), width, height);
            // Black is used when the theme has no stored color.
            backgroundColor = getSharedPreferences(border.themeName, MODE_PRIVATE).getInt("PREF_WALLPAPER_COLOR", getResources().getColor(R.color.black));
            background = null;
            if (border.wallpaperType.equals("drawable")) {
                int[] walls = {R.drawable.wall1, R.drawable.wall2, R.drawable.wall3, R.drawable.wall4, R.drawable.wall5, R.drawable.wall6};
                // Drawable names map by position, so "three" gives index 2, which is wall3. An
                // unknown name gives -1, and only the color is drawn.
                int index = java.util.Arrays.asList("one", "two", "three", "four", "five", "six").indexOf(border.backgroundDrawable);
                if (index >= 0) {
                    background = AppCompatResources.getDrawable(LiveWallpaperService.this, walls[index]);
                }
            } else if (border.wallpaperType.equals("image") && border.wallpaperUri != null) {
                // Try-with-resources closes the stream. Any failure, including a null stream or a
                // bad image, leaves only the color background.
                try (InputStream stream = getContentResolver().openInputStream(border.wallpaperUri)) {
                    background = Drawable.createFromStream(stream, border.wallpaperUri.toString());
                } catch (Exception e) {
                    background = null;
                }
            }
            if (background != null) {
                // The background is stretched to cover the whole surface whatever its own aspect
                // ratio.
                background.setBounds(new Rect(0, 0, width, height));
            }
        }

        /** One frame: the background, then the border drawn in a layer over it. */
        public void draw(Canvas canvas) {
            // The color fills whatever the background does not cover, including transparent parts
            // of a drawable.
            canvas.drawColor(backgroundColor);
            if (background != null) {
                background.draw(canvas);
            }
            // The border code clears its canvas first; in a layer that clears only the layer.
            int layer = canvas.saveLayer(null, null);
            border.drawBorder(canvas);
            canvas.restoreToCount(layer);
        }

        public void drawFrame() {
            handler.removeCallbacks(frameTask);
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                draw(canvas);
                holder.unlockCanvasAndPost(canvas);
            }
            // The loop reschedules itself only while visible; a hidden wallpaper draws at most the
            // one frame from this call.
            if (visible) {
                handler.postDelayed(frameTask, 16);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Every size change, such as a rotation, rebuilds the path for the new dimensions.
            loadBorder(width, height);
            drawFrame();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // border is null before the first onSurfaceChanged, and that callback does the first
            // load itself.
            if (visible && border != null) {
                // The theme may have been edited while the wallpaper was hidden.
                Rect frame = getSurfaceHolder().getSurfaceFrame();
                loadBorder(frame.width(), frame.height());
                drawFrame();
            } else {
                handler.removeCallbacks(frameTask);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            visible = false;
            handler.removeCallbacks(frameTask);
        }
    }
}
