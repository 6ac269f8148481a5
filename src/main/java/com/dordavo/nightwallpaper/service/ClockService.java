/*
 * Foreground service that listens for the screen turning off and, half a second after each
 * screen-off, runs a DeferredTask with the receiving context. onCreate enters the foreground with
 * a channel notification on API 26 and above or a bare Notification below that; onStartCommand
 * registers the receiver once and asks to be restarted if killed; onDestroy unregisters it and
 * removes the notification.
 */
package com.dordavo.nightwallpaper.service;

import static android.content.ContentValues.TAG;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.dordavo.nightwallpaper.R;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.listeners.DeferredTask;

public class ClockService extends Service{
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    ///running as foraground
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate: ");
        Notification notification;
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_foreground);
        // From API 26 a notification must belong to a channel; the sound is cleared so the ongoing
        // notification stays silent.
        if(Build.VERSION.SDK_INT>=26){
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            String channelName = "Hide Screen is running";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            assert notificationManager != null;
            notificationManager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            notificationBuilder.setContentTitle("title");
            notificationBuilder.setContentText("text");
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher_foreground);
            notificationBuilder.setColor(ContextCompat.getColor(this, R.color.transparentColor));
            notification = notificationBuilder.build();

        }
        else {

            // Below API 26 no channel is used, and an empty Notification is enough for
            // startForeground.
            notification = new Notification();
        }

        // Runs on every create, so the service is in the foreground before onStartCommand
        // registers the receiver.
        startForeground(1, notification);

    }

    /**
     * Keeps onStartCommand from registering the receiver again when further start commands arrive.
     */
    private boolean receiverRegistered = false;

    ///boardcast recever
    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        public static final int FLAG=0;

        @Override
        public void onReceive(final Context context, Intent intent) {
            String action= intent.getAction();///returns screen ofr screen off
            ////if screen off




            if(!action.equals(Intent.ACTION_SCREEN_OFF)){return;}



        Log.d(TAG, "screen" + " =  "+intent.getAction());
         final Handler handler= new Handler();

            // Each screen-off posts a new DeferredTask on the main looper 500 ms later; nothing
            // cancels an earlier one.
            handler.postDelayed(new DeferredTask(context), 500);


        }};

    @Override
    public void onDestroy() {
        unregisterReceiver(this.screenReceiver);
        if(Build.VERSION.SDK_INT>=26)
        {
        // Passing true removes the notification as the foreground state ends.
        stopForeground(true);
        }
        super.onDestroy();
    }
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
    ///action ACTION_SCREEN_ON ,ACTION_SCREEN_OFF
        public int onStartCommand(Intent intent, int flags, int startId) {
        // The first start command registers the receiver with both screen actions, although only
        // screen-off is acted on.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            registerReceiver(screenReceiver, filter);
            // After a START_STICKY restart the service is a new instance with this flag back at
            // false, so the receiver is registered again.
            receiverRegistered = true;
        }
        ///returned sticky
        return START_STICKY;
    }
}
