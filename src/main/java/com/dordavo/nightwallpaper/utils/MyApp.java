/*
 * Application class that, once per process, stores the application context, creates the app open
 * ad manager and initialises the mobile ads library, after loading multidex support.
 */
package com.dordavo.nightwallpaper.utils;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

public class MyApp extends MultiDexApplication {
    public static AppOpenManager appOpenManager;
    public static boolean initialized;

    public static Context appContext;

    /**
     * Returns null until onCreate has run.
     */
    public static AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }

    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        appOpenManager = new AppOpenManager(this);

        MobileAds.initialize(appContext, initializationStatus -> {
            // the initialization status is not used
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext because classes from secondary dex files can be needed
        // before onCreate.
        MultiDex.install(this);
    }
}
