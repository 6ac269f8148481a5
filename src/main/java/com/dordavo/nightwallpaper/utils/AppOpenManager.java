/*
 * Loads a full-screen app open ad and uses it when the whole app comes back to the foreground. The
 * constructor registers this object for two kinds of events. Activity callbacks keep
 * currentActivity pointing at the latest started or resumed activity. Process lifecycle events
 * deliver ON_START to onStart. onStart uses the cached ad if it is fresh and otherwise calls
 * loadAd, whose callback stores the ad and its load time for the next start. isAdAvailable judges
 * freshness and rejects any ad loaded four or more hours ago.
 */
package com.dordavo.nightwallpaper.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dordavo.nightwallpaper.R;
import com.google.android.gms.common.internal.Preconditions;

import e.h_2;

import java.util.Date;

import consent.ConsentInfo;

import com.google.android.gms.ads.LoadAdError;

import app.touch.AdLoader;
import app.touch.dl;
import app.touch.fl;
import app.touch.nn;
import app.touch.on;
import app.touch.pk;
import app.touch.AdManager;
import app.touch.qw;
import app.touch.AdCallbackWrapper;
import app.touch.AdSettingsParcel;
import app.touch.AdService;

import helpers.AdConfigStore;
import adhelpers.AppOpenAdCallback;

import app.callbacks.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Null until a load succeeds, and null again after a failed load; together with loadTime it
     * decides isAdAvailable.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Rebuilt on each loadAd call that gets past the freshness check; this is the instance wrapped
     * in the AdCallbackWrapper handed to the service.
     */
    public AppOpenAd.a_3 loadCallback;
    /**
     * Static, so each new AppOpenManager overwrites the value for every instance.
     */
    public static String adUnitId;
    public final Application application;
    public ConsentInfo consentInfo;

    /**
     * While true, onStart takes the else branch, where loadAd returns at once if the cached ad is
     * still fresh, so no second ad is started.
     */
    public boolean isShowingAd = false;
    /**
     * Set in onActivityStarted and onActivityResumed and cleared when any activity is destroyed;
     * onStart passes it on only when it is non-null.
     */
    public Activity currentActivity;
    /**
     * Milliseconds since the epoch of the last successful load; it is 0 before any load, and then
     * the age check fails as well.
     */
    public long loadTime = 0;
    /**
     * Master switch for onStart: when false, ON_START neither uses nor loads an ad.
     */
    public boolean shouldShowAdOnStart = true;



    /**
     * Both registrations last as long as the application, and nothing here unregisters them. The
     * ad unit id is read from the remote_config_preferences file under
     * ADMOB_INTERSTITIAL_APP_RESUME_ID, falling back to the string resource of the same name.
     */
    public AppOpenManager(final Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        AdConfigStore.getInstance();
        adUnitId = application.getSharedPreferences("remote_config_preferences", 0).getString(
                "ADMOB_INTERSTITIAL_APP_RESUME_ID", application.getResources().getString(R.string.ADMOB_INTERSTITIAL_APP_RESUME_ID)
        );
    }
    /**
     * Returns at once while a fresh ad is cached, so repeated ON_START events do not stack
     * requests. Otherwise it builds the callback, a request from nn and on, and a service through
     * AdLoader. If the service comes back null, nothing is requested, no callback fires and
     * appOpenAd stays as it was.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.a_3() {

                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an ad has loaded.
                        AppOpenAd x = ad;
                        appOpenAd = x;
                        // Stamped when the ad arrives, so the four-hour window in isAdAvailable
                        // counts from the load and not from the request.
                        loadTime = (new Date()).getTime();
                        Log.d("appOpenAd", "onAdLoaded");
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an ad request failed.
                        Log.d("appOpenAd", "onAdFailedToLoad");
                        // Clearing the reference makes the next onStart request a new ad instead
                        // of offering an old one.
                        appOpenAd = null;
                    }
                };


        nn requestConfig = new nn();
        requestConfig.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        on request = new on(requestConfig);

        // Request the app open ad through the ad service.
        Preconditions.checkNotNull(application, "Context cannot be null.");
        // Both checks throw NullPointerException with these messages before any service work
        // starts.
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        qw listenerHolder = new qw();
        pk requestHelper = pk.a;
        // Only RemoteException is caught; it is logged and the load is dropped, so appOpenAd keeps
        // its previous value.
        try {
            AdManager adManager = AdManager.create();
            dl factory = fl.f.b;
            AdService service = (AdService) new AdLoader(factory, application, adManager, adUnitId, listenerHolder, 1)
                    .execute(application, false);
            AdSettingsParcel settings = new AdSettingsParcel(1);
            if (service != null) {
                service.setSettings(settings);
                service.setCallback(new AdCallbackWrapper(loadCallback, adUnitId));
                // Settings and callback are applied before loadAd, so the result of this request
                // reaches loadCallback.
                service.loadAd(requestHelper.a(application, request));
            }
        } catch (RemoteException e) {
            h_2.m("#007 Could not call remote method.", e);
        }

    }

    /**
     * Example: an ad loaded at 10:00 is available until just before 14:00. At 14:00 its age equals
     * 4 × 3,600,000 = 14,400,000 ms, the strict comparison fails, and onStart reloads.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // A clock moved backwards gives a negative difference, which still counts as fresh.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));

    }

    /**
     * Driven by the process-wide ON_START, which fires when the app as a whole becomes visible,
     * not on each switch between its activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if(shouldShowAdOnStart){
            if (!isShowingAd && isAdAvailable()) {
                Log.d("appOpenAd", "Will show ad.  isShowAd " + shouldShowAdOnStart);
                // With a null currentActivity the listener is still set but the ad stays cached,
                // so a later ON_START within four hours can try again.
                appOpenAd.a(new AppOpenAdCallback(this));
                if (currentActivity != null) {
                    appOpenAd.b(currentActivity);
                    Log.d("appOpenAd", "current activity not null");
                } else {
                    Log.d("appOpenAd", "current activity null");
                }
            } else {
                Log.d("appOpenAd", "Can not show ad.");
                // The first ON_START after launch normally lands here, so that start only loads
                // and the ad waits for the next return to the foreground.
                loadAd();
            }
        }

        Log.d("AppOpenManager","onStart");
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("appOpenAd","onActivityCreated"+activity.getLocalClassName());
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference whichever activity is destroyed, so a destroyed activity is never
        // held; the next start or resume sets it again.
        currentActivity = null;
    }
}
