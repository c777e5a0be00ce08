/*
 * Times the kid zone's play period in a started service. A not-exported receiver registered in
 * onCreate waits for the time-begin broadcast, which resets a single main-thread callback; that
 * callback later sends the times-up broadcast and relaunches the zone. The static isRunning and
 * serviceState fields let other code check the service without binding, and onDestroy clears both
 * along with the callback and the receiver.
 */
package com.zenroro.kidzone;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import unnamed.StateFlows;

/**
 * Keeps the kid zone's play time. When the zone announces that timing began, the configured time
 * ("config_time" in Kids_Zone, 30 minutes if never set) starts; when it runs out, the zone hears
 * "times up" and comes back to the front.
 */
public class KidZoneService extends Service {
    public static final int STATE_IDLE = 0;
    public static final int STATE_TIMING = 1;

    public static boolean isRunning;
    public static int serviceState = STATE_IDLE;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main looper once the configured delay passes; the state drops back to idle
     * first, and setPackage keeps the broadcast inside this app.
     */
    private final Runnable timesUp = new Runnable() {
        @Override
        public void run() {
            serviceState = STATE_IDLE;
            sendBroadcast(new Intent("com.cool.kidszone.ACTION_TIMES_UP").setPackage(getPackageName()));
            KidZoneActivity.launch(KidZoneService.this);
        }
    };

    private final BroadcastReceiver timeBegin = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The stored value is handed to postDelayed as milliseconds and is also copied into
            // the activity's remaining time.
            int configTime = getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS)
                    .getInt("config_time", StateFlows.encodeTime(0, 30));
            KidZoneActivity.remainingTime = configTime;
            // Removing the old callback first means a repeated begin broadcast restarts the
            // countdown instead of starting a second timer.
            handler.removeCallbacks(timesUp);
            handler.postDelayed(timesUp, configTime);
            serviceState = STATE_TIMING;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, timeBegin,
                new IntentFilter("launcher.pie.launcher.kidszone.ACTION_TIME_BEGINE"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isRunning = true;
        // START_STICKY asks the system to recreate the service if it is killed; a recreated
        // service starts idle, because the pending callback died with the old one.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The pending callback is dropped before the receiver goes, so no times-up fires after the
        // service is destroyed.
        handler.removeCallbacks(timesUp);
        unregisterReceiver(timeBegin);
        isRunning = false;
        serviceState = STATE_IDLE;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
