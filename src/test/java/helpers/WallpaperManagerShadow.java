/*
 * Replaces WallpaperManager under Robolectric with one live-wallpaper record kept in static
 * fields. setWallpaperComponent resolves the component as a wallpaper service, builds its
 * WallpaperInfo and records the current application as owner; getWallpaperInfo hands the record
 * back only while that application is still current, and both clear overloads drop it.
 */
package helpers;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

/**
 * Test environment only. Robolectric 4.18.1's own ShadowWallpaperManager names
 * android.app.wallpaper.WallpaperDescription (API 36), which the SDK 35 android-all jar lacks, so
 * any use of WallpaperManager under sdk=35 fails with NoClassDefFoundError. This shadow (registered
 * in robolectric.properties) replaces it with the calls the app makes: the current live wallpaper,
 * setting it as the system picker would, and clearing it.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    // Robolectric does not call @Resetter on custom shadows, so the state belongs to the test's
    // application and is ignored once a new test has a new one.
    private static Context owner;
    private static WallpaperInfo wallpaperInfo;

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return owner == RuntimeEnvironment.getApplication() ? wallpaperInfo : null;
    }

    @Implementation
    protected boolean setWallpaperComponent(ComponentName component) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(component);
        // GET_META_DATA is needed because WallpaperInfo reads the service's wallpaper meta-data;
        // get(0) throws if the component is not declared as a wallpaper service, so setting an
        // undeclared component fails here instead of returning false.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
        wallpaperInfo = new WallpaperInfo(context, services.get(0));
        owner = context;
        return true;
    }

    @Implementation
    protected void clear() {
        wallpaperInfo = null;
    }

    @Implementation
    protected void clear(int which) {
        wallpaperInfo = null;
    }
}
