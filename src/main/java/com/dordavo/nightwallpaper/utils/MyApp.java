package com.dordavo.nightwallpaper.utils;

import android.content.Context;

import dex.DexApplication;
import dex.DexInstaller;

import ads.AdInitializer;

/**
 * Holds process-wide singletons and installs the dex support before any other code in the app
 * runs.
 */
public class MyApp extends DexApplication {
    public static AppOpenManager appOpenManager;
    public static boolean initialized;

    public static Context appContext;

    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        // Creating the manager here ties app open ads to the whole process lifetime.
        appOpenManager = new AppOpenManager(this);

        AdInitializer.initialize(appContext, initializationStatus -> {
            // the initialization status is not used
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run right after the base context is attached and before onCreate.
        DexInstaller.install(this);
    }
}
