/*
 * Reuses the preset wallpaper's drawing code and only changes which theme file is read, as set by
 * Apply in My Work.
 */
package com.dordavo.nightwallpaper.service;

/**
 * The custom-theme live wallpaper: draws the saved theme named by PREF_NAME / CUSTOM_THEME_NAME.
 */
public class CustomLiveWallpaperService extends LiveWallpaperService {

    @Override
    public String themeName() {
        // Returns null when no custom theme has ever been applied.
        return getSharedPreferences("PREF_NAME", MODE_PRIVATE).getString("CUSTOM_THEME_NAME", null);
    }
}
