/*
 * Keeps a background service, with no foreground notification, that schedules an overlay launch
 * when the screen turns off. The first start command creates chargeSettings and runs
 * BackgroundInitTask, which creates batteryChargeSettings and registers the screen and battery
 * receivers. On a secure device whose lock has not engaged yet, screenReceiver waits for the
 * system lock-after timeout; otherwise it calls checkChargingAndShow, which filters by charging
 * option before showAfterDelay posts the launch two seconds later. batteryReceiver stops the
 * service when battery mode is on and the level drops below 30.
 */
package com.dordavo.nightwallpaper.service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import app.display.PreferenceStore;
import app.display.ScreenLockUtil;

import runnables.LockTimeoutRunnable;

import tasks.DelayedOverlayLaunch;

public class AlwaysOnServiceBelowOreo extends Service {

    /**
     * Created in onStartCommand on the main thread; null means initialisation has not run yet, and
     * screenReceiver also reads the isCalling flag through its context.
     */
    public PreferenceStore chargeSettings;/////chrging status and setings save
    /**
     * Set by BackgroundInitTask before batteryReceiver is registered, because that receiver writes
     * the level into it.
     */
    public PreferenceStore batteryChargeSettings;
    /**
     * Both receivers run on the main thread, so this flag is only read and written there.
     */
    public boolean isScreenOn = false;



    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            final Handler handler = new Handler();

            // Ends here for any action other than screen-off, or for a screen-off while isCalling
            // is set in PREFERANCE_NAME; only screen-on changes isScreenOn, so the debug action
            // has no effect.
            if (!action.equals(Intent.ACTION_SCREEN_OFF)||chargeSettings.context.getSharedPreferences("PREFERANCE_NAME", 0).getBoolean("isCalling", false)) {
                if (action.equals(Intent.ACTION_SCREEN_ON)) {
                    isScreenOn = true;
                }
                return;

            }
            isScreenOn = false;
            final Context mContext = context;
            // The timed wait applies only when the device has a secure lock and the stored setting
            // asks for locked mode; otherwise the overlay is scheduled straight away.
            if (ScreenLockUtil.isDeviceSecure2(context) && chargeSettings.isLocked()) {
                KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                boolean isKeyguardRestrictedInputMode = km.inKeyguardRestrictedInputMode();

                // 500 ms is kept only if reading the setting throws; an absent setting makes
                // getInt return its default of 0, so the runnable runs on the next loop pass,
                // while a stored 5000 delays it five seconds.
                long delay = 500;
                try {
                    delay = (long) Settings.Secure.getInt(
                            context.getContentResolver(),
                            "lock_screen_lock_after_timeout", 0
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If the keyguard already blocks input, the lock has engaged and the overlay can
                // be scheduled now; otherwise LockTimeoutRunnable runs after the timeout.
                if (isKeyguardRestrictedInputMode) {
                    if (!isScreenOn) {
                        checkChargingAndShow(mContext);
                    }


                } else {
                    // not locked yet: wait for the lock-after timeout
                    handler.postDelayed(new LockTimeoutRunnable(AlwaysOnServiceBelowOreo.this, mContext), delay);

                }
            } else {

                if (!isScreenOn) {


                    checkChargingAndShow(mContext);

                }

            }

        }
    };

    /**
     * Option 1 always shows; option 2 shows only while getChargeNotiStatus is true; any other
     * value shows only while it is false. Option 3 with the status false shows, option 2 with it
     * false does nothing.
     */
    public void checkChargingAndShow(Context context) {
        if (chargeSettings.getChargingOption() == 1) {
            Log.i("iamind", "[onReceive]shared_Preference_obj.getChargOptios()==1");
            showAfterDelay(context);
        } else if (chargeSettings.getChargingOption() == 2) {
            if(chargeSettings.getChargeNotiStatus())
            {
                Log.i("iamind", "[onReceive]shared_Preference_obj.getChargOptios()==2");
                showAfterDelay(context);
            }
        }
        else
        {
            if(!chargeSettings.getChargeNotiStatus())
            {
                Log.i("iamind", "[onReceive]shared_Preference_obj.getChargOptios()==3");
                showAfterDelay(context);
            }
        }
    }
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context,  Intent intent) {
            // A missing EXTRA_LEVEL reads as 0, which is below 30 and stops the service when
            // battery mode is on.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            batteryChargeSettings.setBatteryLevel(level);
            if(batteryChargeSettings.isBatteryModeOn())
            {
                // A level of 29 stops the service and 30 keeps it running; stopSelf leads to
                // onDestroy, which unregisters the receivers.
                if(level<30)
                {
                    stopSelf();
                }
            }
        }
    };
    /**
     * new Handler() binds to the calling thread's looper; the receivers run on the main thread, so
     * DelayedOverlayLaunch runs there two seconds later, and each call queues its own launch.
     */
    public final void showAfterDelay(Context mContext) {
        final Context context = mContext;
        new Handler().postDelayed(new DelayedOverlayLaunch(this, context), 2000);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service runs only through start commands.
        return null;

    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        // Created on the first start command only, before the receivers are registered in the
        // background, as in AlwaysOnServiceOreoAbove.
        if (chargeSettings == null) {
            chargeSettings=new PreferenceStore(this);
            // chargeSettings is assigned first, so screenReceiver can use it as soon as the task
            // registers it.
            new BackgroundInitTask().execute();
        }
        return super.onStartCommand(intent, i, i2);
    }
    @Override
    public void onDestroy() {
        // The receivers may not be registered yet if the init task has not run, so a failed
        // unregister is ignored.
        try {
            unregisterReceiver(screenReceiver);
            unregisterReceiver(batteryReceiver);

        } catch (Exception e) {
        }
        super.onDestroy();
    }

    public class BackgroundInitTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            Log.i("iamind", "[onReceive]Do in back");

            // Must exist before batteryReceiver is registered: ACTION_BATTERY_CHANGED is a sticky
            // broadcast, so registering delivers the current battery state at once.
            batteryChargeSettings = new PreferenceStore(AlwaysOnServiceBelowOreo.this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction("action.DEBUG");
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // Registered from the background thread, but with no handler given, onReceive is still
            // delivered on the main thread.
            registerReceiver(screenReceiver, filter);
            AlwaysOnServiceBelowOreo alwaysOnServiceOreoAbove = AlwaysOnServiceBelowOreo.this;
            alwaysOnServiceOreoAbove.registerReceiver(alwaysOnServiceOreoAbove.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }

    }

}
