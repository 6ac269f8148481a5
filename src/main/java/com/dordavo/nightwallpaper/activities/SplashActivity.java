/*
 * Runs the launch screen. It hides the system bars and keeps them hidden, starts a Firebase Remote
 * Config fetch, and overrides the in-memory AdMob application id metadata with a stored one. It
 * then picks what drives the next step: with no app-open ad ready, a delayed task is posted; with
 * one ready, this activity registers itself as the manager's ConsentInfo. navigateNext and
 * onAdFinished read the same two stored flags, is_privacy_shown and is_demo_shown, to choose
 * between privacy, intro and home.
 */
package com.dordavo.nightwallpaper.activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.intro.IntroActivity;
import com.dordavo.nightwallpaper.utils.MyApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AdConfigStore;

import app.listeners.DeferredTask;
import app.listeners.AdUnitIdLoader;
import app.listeners.SplashDelayedAction;

import consent.ConsentInfo;

public class SplashActivity extends AppCompatActivity implements ConsentInfo {
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Copied from Build.VERSION.SDK_INT in onCreate and 0 until then. Both hasConnection and
     * onWindowFocusChanged depend on it having been set.
     */
    public int sdkVersion;
    public Context appContext;
    public boolean isLoaded = false;
    /**
     * Holds the result of hasConnection(), taken once in onCreate before the fetch starts and
     * never re-evaluated.
     */
    public boolean hasConnection = false;
    public static final int defaultState = 0;
    public InterstitialAd interstitialAd;

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus on API 19 or later, it reapplies the same flag value
        // set in onCreate.
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        appContext = this;
        SharedPreferences sharedPreferences = getSharedPreferences("PREF_NAME", 0);
        sharedPreferences.getBoolean("NOTCH_SELECTED", false);


        // Must run before hasConnection() below, which reads this field. At 0, that method would
        // always take the pre-M branch.
        sdkVersion = Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    public void onSystemUiVisibilityChange(int visibility) {
                        // Only when bit 4 is clear in the reported visibility does it reapply the
                        // full flag set; other changes are left alone.
                        if ((visibility & 4) == 0) {
                            decorView.setSystemUiVisibility(5894);
                        }
                    }
                });
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A minimum fetch interval of 0 lets every launch fetch fresh values instead of reusing a
        // cached result.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        FirebaseRemoteConfig config = remoteConfig;
        config.setConfigSettingsAsync(settings);
        // The defaults from R.xml.default_map cover keys the fetch does not supply.
        remoteConfig.setDefaultsAsync(R.xml.default_map);
        hasConnection = hasConnection();
        // fetchAndActivate runs asynchronously and AdUnitIdLoader receives its completion. The
        // code below does not wait for it.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new AdUnitIdLoader(this));

        try {
            ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // app.metaData can be null, so this getString or the putString below can throw
            // NullPointerException, which the second catch handles.
            String value = app.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            Log.d("Name", "Name Found: " + value);
            AdConfigStore.getInstance();
            String defaultAppId = appContext.getResources().getString(R.string.ADMOB_APP_UNIT_ID);
            // Replaces the application id in the returned Bundle with the value stored under
            // ADMOB_APP_UNIT_ID, or with the string resource when that key is absent.
            app.metaData.putString("com.google.android.gms.ads.APPLICATION_ID",
                    appContext.getSharedPreferences("remote_config_preferences", 0).getString("ADMOB_APP_UNIT_ID", defaultAppId));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Name", "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e("Name", "Failed to load meta-data, NullPointer: " + e.getMessage());
        }

        // When an app-open ad is ready, navigation waits for onAdFinished; otherwise a
        // timer drives it, 3 s with a network and 2 s without.
        if (!MyApp.appOpenManager.isAdAvailable()) {
            boolean isActiveInternetPresent = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Same rule as hasConnection: only cellular, Wi-Fi or Ethernet transports
                    // count as connected, so a network with none of these yields false.
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (networkCapabilities != null) {
                        isActiveInternetPresent = networkCapabilities
                                .hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                    }
                } else {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        isActiveInternetPresent = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    } catch (Exception e) {
                        Log.i("Exception", "Exception: " + e.toString());
                    }
                }
            }
            if (isActiveInternetPresent) {
                // The Handler is created in onCreate on the main thread, so both delayed tasks run
                // there and receive this activity.
                new Handler().postDelayed(new SplashDelayedAction(this,0), 3000L);

            } else {
                new Handler().postDelayed(new DeferredTask(this), 2000L);
            }

        } else {
            // No timer is posted in this branch. This activity implements ConsentInfo and is
            // handed to the manager, which reaches it through onAdFinished.
            MyApp.appOpenManager.consentInfo = this;
        }

    }

    /**
     * Chooses the next screen from two stored flags, with privacy checked first, and missing keys
     * count as false. For example, is_privacy_shown true with is_demo_shown false opens
     * IntroActivity with the "splash" extra, and both true opens HomeNewActivity. It starts the
     * activity but does not finish this one.
     */
    public final void navigateNext() {
        Intent intent;
        AdConfigStore.getInstance();
        if (!appContext.getSharedPreferences("remote_config_preferences", 0).getBoolean("is_privacy_shown", false)) {
            intent = new Intent(appContext, PrivacyActivity.class);
        } else {
            AdConfigStore.getInstance();
            if (!appContext.getSharedPreferences("remote_config_preferences", 0).getBoolean("is_demo_shown", false))
                intent = new Intent(appContext, IntroActivity.class).putExtra("splash", "splash");
            else {
                String start = "startSecondTime";
                String end = "HomeNewActivity";
                Log.d(start, end);
                intent = new Intent(appContext, HomeNewActivity.class);
            }
        }

        startActivity(intent);
    }

    /**
     * Returns true on API 23 and later only for an active network with a cellular, Wi-Fi or
     * Ethernet transport, and before that only for a connected NetworkInfo. An exception on the
     * older path is logged and gives false.
     */
    private boolean hasConnection() {
        boolean hasActiveInternetPresent = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (sdkVersion >= Build.VERSION_CODES.M) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    hasActiveInternetPresent = networkCapabilities
                            .hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                try {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    hasActiveInternetPresent = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                } catch (Exception e) {
                    Log.i("Exception", "Exception: " + e.toString());
                }
            }
        }
        return hasActiveInternetPresent;
    }

    /**
     * ConsentInfo entry point. If either flag is still false, it delegates to navigateNext; for
     * example, privacy true with demo false goes to IntroActivity. With both flags true it opens
     * HomeNewActivity with NEW_TASK and CLEAR_TOP, which removes any activities above an existing
     * instance. Every path finishes this screen.
     */
    @Override
    public void onAdFinished() {
        SharedPreferences prefs = appContext.getSharedPreferences("remote_config_preferences", 0);
        if (!prefs.getBoolean("is_privacy_shown", false) || !prefs.getBoolean("is_demo_shown", false)) {
            navigateNext();
            finish();
            return;
        }
        Intent intent = new Intent(appContext, HomeNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
