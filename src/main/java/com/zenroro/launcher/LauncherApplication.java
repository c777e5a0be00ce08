package com.zenroro.launcher;

import android.app.Application;

/**
 * The launcher's process: keeps the application instance that the rest of the code reads.
 */
public class LauncherApplication extends Application {
    public static LauncherApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }
}
