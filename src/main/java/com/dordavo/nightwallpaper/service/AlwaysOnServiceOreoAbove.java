/*
 * Runs the screen-off overlay logic as a foreground service: on API 26 and above, onCreate posts a
 * silent channel notification and calls startForeground before any start command is handled. The
 * first onStartCommand creates chargeSettings and runs BackgroundInitTask, which creates
 * batteryChargeSettings and registers both receivers. screenReceiver waits for the system
 * lock-after timeout when a secure lock has not engaged, and otherwise checkChargingAndShow
 * decides whether showAfterDelay posts a BackgroundTask two seconds later. batteryReceiver stops
 * the service below a level of 30 when battery mode is on.
 */
package com.dordavo.nightwallpaper.service;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.dordavo.nightwallpaper.R;

import app.display.PreferenceStore;
import app.display.ScreenLockUtil;
import app.listeners.BackgroundTask;
import tasks.DelayedOverlayLaunch;

import android.app.Service;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

public class AlwaysOnServiceOreoAbove extends Service {

    /**
     * null tells onStartCommand that initialisation has not run; screenReceiver also reads the
     * isCalling flag through its context.
     */
    public PreferenceStore chargeSettings;/////chrging status and setings save
    /**
     * Filled in by BackgroundInitTask before batteryReceiver is registered, since that receiver
     * writes the level into it.
     */
    public PreferenceStore batteryChargeSettings;
    public boolean isScreenOn = false;

    @Override
    public IBinder onBind(Intent arg0)
    {
        return null;

    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Below API 26 no channel is created and the service is not moved to the foreground.
        if(Build.VERSION.SDK_INT>=26){
        String NOTIFICATION_CHANNEL_ID = "my_channel_01";
        String channelName = getResources().getString(R.string.app_name)+" is running";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        // Clearing the sound keeps the ongoing notification silent; creating a channel whose id
        // already exists does not add a second one.
        notificationChannel.setSound(null, null);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        assert notificationManager != null;
        notificationManager.createNotificationChannel(notificationChannel);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setContentTitle("title");
        notificationBuilder.setContentText("text");
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_foreground);
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.transparentColor));
        // startForeground needs a non-zero id; the notification stays shown while the service is
        // in the foreground.
        startForeground(1, notificationBuilder.build());
        }
    }
    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            final Handler handler = new Handler();

            // Any action but screen-off, or screen-off while isCalling is set, returns here; only
            // screen-on updates isScreenOn, so the debug action changes nothing.
            if (!action.equals(Intent.ACTION_SCREEN_OFF)||chargeSettings.context.getSharedPreferences("PREFERANCE_NAME", 0).getBoolean("isCalling", false)) {
                if (action.equals(Intent.ACTION_SCREEN_ON)) {
                    isScreenOn = true;
                }
                return;

            }
            isScreenOn = false;
            final Context mContext = context;
            // The timed path needs both a secure lock and the locked-mode setting; otherwise the
            // overlay is scheduled at once.
            if (ScreenLockUtil.isDeviceSecure2(context) && chargeSettings.isLocked()) {
                KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                boolean isKeyguardRestrictedInputMode = km.inKeyguardRestrictedInputMode();

                // 500 ms remains only if the read throws; an absent setting yields the default 0,
                // and a stored 5000 waits five seconds.
                long delay = 500;
                try {
                    delay = (long) Settings.Secure.getInt(
                            context.getContentResolver(),
                            "lock_screen_lock_after_timeout", 0
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A keyguard that already blocks input means the lock has engaged, so there is no
                // need to wait for the timeout.
                if (isKeyguardRestrictedInputMode) {
                    Log.i("iaminl", "locked if");

                    if (!isScreenOn) {
                        checkChargingAndShow(mContext);
                    }


                } else {
                    // not locked yet: wait for the lock-after timeout
                    handler.postDelayed(new DelayedOverlayLaunch(AlwaysOnServiceOreoAbove.this, mContext), delay);

                }
            } else {

                if (!isScreenOn) {
                    checkChargingAndShow(mContext);

                }

            }

        }
    };

    public void checkChargingAndShow(Context context) {
        // Option 1 always passes; option 2 passes when the Boolean status is true; any other value
        // passes when it is false. With option 2 and status true the ternary yields true and
        // showAfterDelay runs.
        if (chargeSettings.getChargingOption() == 1 || (chargeSettings.getChargingOption() == 2 ? chargeSettings.getChargeNotiStatus().booleanValue() : !chargeSettings.getChargeNotiStatus().booleanValue())) {
            showAfterDelay(context);
        }
    }
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context,  Intent intent) {
            // A missing EXTRA_LEVEL reads as 0, which counts as below 30.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            batteryChargeSettings.setBatteryLevel(level);
            if(batteryChargeSettings.isBatteryModeOn())
            {
                if(level<30)
                {
                    stopSelf();
                }
            }
        }
    };
    /**
     * The Handler binds to the main looper the receivers run on, and each call queues its own
     * BackgroundTask.
     */
    public final void showAfterDelay(Context mContext) {
        final Context context = mContext;
        new Handler().postDelayed(new BackgroundTask(this, context), 2000);
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(chargeSettings==null){
            chargeSettings=new PreferenceStore(this);
            // chargeSettings is set before the task runs, so screenReceiver never sees it null
            // once registered.
            new BackgroundInitTask().execute();
        }
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
        // Each unregister has its own try, so a failure on one, such as before BackgroundInitTask
        // has registered them, does not skip the other.
        try {
          if(screenReceiver!=null)
          {
              unregisterReceiver(screenReceiver);
          }

        } catch (Exception e) {
        }
        try {
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    public class BackgroundInitTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            // Must exist before batteryReceiver is registered, because the sticky
            // ACTION_BATTERY_CHANGED broadcast is delivered as soon as it is.
            batteryChargeSettings = new PreferenceStore(AlwaysOnServiceOreoAbove.this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction("exampledev.lockoverlay.action.DEBUG");
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // Registering without a handler means onReceive still runs on the main thread, not on
            // this background thread.
            registerReceiver(screenReceiver, filter);
            AlwaysOnServiceOreoAbove alwaysOnServiceOreoAbove = AlwaysOnServiceOreoAbove.this;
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
