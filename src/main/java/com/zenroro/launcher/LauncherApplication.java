package com.zenroro.launcher;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import unnamed.AppOpenManager;

/**
 * The launcher's process: keeps the application instance that the rest of the code reads.
 */
public class LauncherApplication extends Application {
    public static LauncherApplication mInstance;
    /** The external storage root, cached by getSDCardPath. */
    public static String SD_CARD_PATH;
    /** The app's own external files folder; themes and downloads live under it. */
    public static String ROOT_PATH;
    /** The app-open ad, and the banner and native ads' state. */
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        File files = getExternalFilesDir(null);
        if (files != null) {
            ROOT_PATH = files.getPath();
        }
        appOpenManager = new AppOpenManager(this);
        // the round corners chosen on the round corner screen come back with the app
        rounded.corners.roundcorner.MainActivity.CornerController.show(this);
    }

    /** The external storage root, found once and then kept in SD_CARD_PATH. */
    public static String getSDCardPath() {
        if (TextUtils.isEmpty(SD_CARD_PATH)) {
            SD_CARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return SD_CARD_PATH;
    }

    /** The posted step after start: the launcher's shared state is set up on the main thread. */
    public static void runPostedTask(LauncherApplication app) {
        LauncherAppState.getInstance(app);
    }
}
