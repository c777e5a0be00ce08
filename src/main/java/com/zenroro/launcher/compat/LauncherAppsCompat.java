package com.zenroro.launcher.compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * The launchable activities of the installed apps, through the system's LauncherApps.
 */
public class LauncherAppsCompat {
    private static LauncherAppsCompat sInstance;
    private final LauncherApps mLauncherApps;

    private LauncherAppsCompat(Context context) {
        mLauncherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    public static synchronized LauncherAppsCompat getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LauncherAppsCompat(context.getApplicationContext());
        }
        return sInstance;
    }

    /** The launchable activities of a package (of all packages when packageName is null). */
    public List<LauncherActivityInfoCompat> getActivityList(String packageName, UserHandle user) {
        List<LauncherActivityInfo> list = mLauncherApps.getActivityList(packageName, user);
        ArrayList<LauncherActivityInfoCompat> result = new ArrayList<>();
        if (list != null) {
            for (LauncherActivityInfo info : list) {
                result.add(new LauncherActivityInfoCompat(info));
            }
        }
        return result;
    }

    /** The activity the intent starts for the user, or null when none. */
    public LauncherActivityInfoCompat resolveActivity(Intent intent, UserHandle user) {
        LauncherActivityInfo info = mLauncherApps.resolveActivity(intent, user);
        return info == null ? null : new LauncherActivityInfoCompat(info);
    }
}
