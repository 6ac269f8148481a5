/*
 * Runs the splash screen: it sets up Firebase Remote Config with debug or release defaults, checks
 * for a network connection, starts a config fetch and may load a splash interstitial, then uses
 * timed delays to either show that interstitial or move on. The ad load result is stored on the
 * activity by InterstitialLoadCallback, and the timer reads it to decide whether to show an ad or
 * navigate. Navigation always goes through startNextActivity, which picks the privacy, intro or
 * home screen from two preference flags. onAdFinished, the ConsentInfo callback, leads to the same
 * navigation. The companion getters give other code the context and remote config that onCreate
 * stores.
 */
package com.dordavo.nightwallpaper.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import base.BaseActivity
import consent.ConsentInfo
import com.dordavo.nightwallpaper.R
import com.dordavo.nightwallpaper.intro.IntroActivity
import com.dordavo.nightwallpaper.utils.MyApp
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import helpers.AdConfigStore
import helpers.BorderHelper
import app.listeners.SplashAdConfigListener

class SplashActivityNew : BaseActivity(), ConsentInfo {
    /**
     * Set in onCreate; startNextActivity and the companion getters read it, so calling them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig

    /**
     * Stays null until a load succeeds and is reset to null on failure; the delayed timer shows
     * the ad only when this is non-null, otherwise it navigates.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    /**
     * Loading is asynchronous and the result arrives in InterstitialLoadCallback; if the timer
     * fires before the load completes, interstitialAd is still null and the user moves on without
     * the ad.
     */
    fun loadInterstitialAd() {
        val adRequestBuilder: AdRequest.Builder =
            AdRequest.Builder()
        val adRequest: AdRequest =
            adRequestBuilder.build()
        val adUnitId: String =
            resources.getString(R.string.ADMOB_INTERSTITIAL_SPLASH_ID)

        InterstitialAd.load(
            this,
            adUnitId,
            adRequest,
            InterstitialLoadCallback(this))
    }

    /**
     * Holds the activity so the asynchronous load result can be written back to its interstitialAd
     * field.
     */
    class InterstitialLoadCallback(@JvmField val activity: SplashActivityNew) :
                InterstitialAdLoadCallback() {

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    activity.interstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    activity.interstitialAd = interstitialAd
                    // SplashAdCallback receives this load callback, and through its activity field
                    // it can reach the splash activity.
                    interstitialAd.fullScreenContentCallback =
                        SplashAdCallback(this)
                }
    }

    /**
     * Chooses the destination from two flags in private preferences (mode 0). Privacy not shown
     * leads to PrivacyActivity. Privacy shown but demo not shown leads to IntroActivity with the
     * "splash" extra. Both shown leads to HomeNewActivity. For example, is_privacy_shown=true and
     * is_demo_shown=false opens IntroActivity. The splash activity itself is not finished here.
     */
    fun startNextActivity() {
        Log.d("startSecondTime", "startNewActivity");
        AdConfigStore.getInstance()
        val intent: Intent = if (!mContext
            .getSharedPreferences("remote_config_preferences", 0)
                .getBoolean("is_privacy_shown", false)
        ) {
            Intent(
                mContext,
                PrivacyActivity::class.java
            )
        } else {
            AdConfigStore.getInstance()
             if (!mContext
                     .getSharedPreferences("remote_config_preferences", 0)
                     .getBoolean("is_demo_shown", false)
            ) {
                Intent(
                    mContext,
                    IntroActivity::class.java
                ).putExtra("splash", "splash")
            } else {
                 Log.d("startSecondTime", "HomeNewActivity");
                Intent(
                  mContext,
                  HomeNewActivity::class.java
                )
            }
        }
        startActivity(intent)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        mContext = this@SplashActivityNew
        // Firebase must be initialized before FirebaseRemoteConfig.getInstance on the next line.
        FirebaseApp.initializeApp(this@SplashActivityNew)
        val RemoteConfigS =   FirebaseRemoteConfig.getInstance()
        mFirebaseRemoteConfig = RemoteConfigS
        // A zero minimum interval means every fetchAndActivate goes to the server instead of using
        // a cached result.
        val remoteConfigSettings =  FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
        RemoteConfigS.setConfigSettingsAsync(remoteConfigSettings)

        // Only the exact string "true" selects the debug defaults; any other value uses
        // default_map.
        val version: String = resources.getString(R.string.isDebug)

        if (version == "true") {
            Log.d("buildVersin", "version = $version")
              RemoteConfigS.setDefaultsAsync(R.xml.default_map_debug)
        } else {
            Log.d("buildVersin", "version = $version")
              RemoteConfigS.setDefaultsAsync(R.xml.default_map)
        }
        Log.d("appOpenAd", (if (MyApp.getAppOpenManager() != null) "splash not null" else "splash null") + MyApp.getAppOpenManager()?.shouldShowAdOnStart.toString())

        // There are three paths. Manager present and online: fetch config, patch metadata,
        // schedule the timer and return. Manager present but offline: only the final
        // scheduleNavigationWithTimer runs, with no interstitial. Manager absent: load the
        // interstitial, then schedule the timer.
        if (MyApp.getAppOpenManager() != null){
            // Checks for a cellular, VPN or Wi-Fi connection
            var isOnline = true
            val currentContext: Context? = baseContext
            if (currentContext != null) {
                val manager = currentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                BorderHelper.connectivityManager = manager
                // API 23+ checks transports on the active network; older versions fall back to
                // NetworkInfo.isConnected, and any exception there counts as offline.
                if (Build.VERSION.SDK_INT >= 23) {
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    // && binds tighter than ||, so the device is offline when there are no
                    // capabilities or none of cellular, VPN or Wi-Fi is present; an Ethernet-only
                    // network counts as offline.
                    if (networkCapabilities == null || !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    ) {
                        isOnline = false
                    }
                } else {
                    try {
                        val activeNetworkInfo = manager.activeNetworkInfo
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                            isOnline = false
                        }
                    } catch (e: Exception) {
                        Log.i("update_status", "" + e.message)
                        isOnline = false
                    }
                }
            } else {
                isOnline = false
            }
            if (isOnline) {
                // The Activity overload of addOnCompleteListener removes the listener when this
                // activity stops.
                mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(
                    this,
                    SplashAdConfigListener(this))
                try {
                    val ai: ApplicationInfo = packageManager.getApplicationInfo(
                        getPackageName(),
                        PackageManager.GET_META_DATA
                    )
                    Log.d(
                        "Name",
                        "Name Found: " + ai.metaData.getString("com.google.android.gms.ads.APPLICATION_ID")
                    )
                    // A missing metaData bundle makes these calls throw NullPointerException; that
                    // is caught below, only logged, and the splash flow continues.
                    val metaData = ai.metaData
                    AdConfigStore.getInstance()
                    val appUnitId: String =
                        mContext
                            .getResources().getString(R.string.ADMOB_APP_UNIT_ID)
                    // A preference value stored under ADMOB_APP_UNIT_ID takes precedence; the
                    // string resource is used only when that key is absent.
                    metaData.putString(
                        "com.google.android.gms.ads.APPLICATION_ID",
                        mContext
                            .getSharedPreferences("remote_config_preferences", 0)
                            .getString("ADMOB_APP_UNIT_ID", appUnitId)
                    )

                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("Name", "Failed to load meta-data, NameNotFound: " + e.message)
                } catch (e: NullPointerException) {
                    Log.e("Name", "Failed to load meta-data, NullPointer: " + e.message)
                }
                // With no app-open ad ready, the splash interstitial is loaded. Otherwise no
                // interstitial is requested and this activity is registered as the manager's
                // consentInfo, so onAdFinished can be called back.
                if (!MyApp.getAppOpenManager()?.isAdAvailable!!) {
                    loadInterstitialAd()
                    scheduleNavigationWithTimer()
                    Log.d("appOpenAd", "resume ad not available")
                } else {
                    MyApp.getAppOpenManager()?.consentInfo =this
                    scheduleNavigationWithTimer()
                    Log.d(
                        "appOpenAd",
                        "resume ad available = " + MyApp.getAppOpenManager()?.isAdAvailable!!
                    )
                }
                // The return prevents the timer from being scheduled a second time at the end of
                // onCreate.
                return
            }
        }else{
            loadInterstitialAd()
        }
        scheduleNavigationWithTimer()


    }

    /**
     * After 1 s, with no manager, navigation happens at once. With a manager, when the app-open ad
     * is unavailable or not showing, a further 2 s wait follows, then the interstitial is shown or
     * navigation happens. When the ad is available and showing, nothing navigates here. `or`
     * evaluates both operands. The no-argument Handler uses the calling thread's looper.
     */
    fun scheduleNavigationWithTimer() {
        Handler().postDelayed({
            if (MyApp.getAppOpenManager() != null) {
                Log.d("appOpenAd", "getAppOpenManager not null = " + MyApp.getAppOpenManager()?.isAdAvailable)
                if (!(MyApp.getAppOpenManager()?.isAdAvailable!!) or !MyApp.getAppOpenManager()?.isShowingAd!!) {
                    Handler().postDelayed({
                        Log.d("appOpenAd", "Handler 123 = " + MyApp.getAppOpenManager()?.isAdAvailable)
                        if (interstitialAd != null) {
                            interstitialAd?.show(this@SplashActivityNew)
                            if (MyApp.getAppOpenManager() != null) {
                                // Showing the splash interstitial clears shouldShowAdOnStart on
                                // the app-open manager.
                                MyApp.getAppOpenManager()!!.shouldShowAdOnStart = false
                            }
                        } else {
                            startNextActivity()
                        }
                    }, 2000)
                }
            } else {
                Log.d("appOpenAd", "Handler")
                startNextActivity()
            }
        }, 1000)
    }

    override fun onAdFinished() {
        startNextActivity()
    }


    companion object {

        const val INITIAL_STATE = 0

        @JvmStatic
        fun getAppContext(activity: SplashActivityNew): Context = activity.mContext

        @JvmStatic
        fun getRemoteConfig(activity: SplashActivityNew): FirebaseRemoteConfig = activity.mFirebaseRemoteConfig

    }
}
