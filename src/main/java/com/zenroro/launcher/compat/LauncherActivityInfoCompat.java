/*
 * Wraps one LauncherActivityInfo and passes each getter straight through to it, adding nothing.
 */
package com.zenroro.launcher.compat;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * A launchable activity of a user, as LauncherApps gives it.
 */
public class LauncherActivityInfoCompat {
    private final LauncherActivityInfo mInfo;

    /**
     * No null check: a null info makes every getter throw.
     */
    public LauncherActivityInfoCompat(LauncherActivityInfo info) {
        mInfo = info;
    }

    public ComponentName getComponentName() {
        return mInfo.getComponentName();
    }

    public UserHandle getUser() {
        return mInfo.getUser();
    }

    public CharSequence getLabel() {
        return mInfo.getLabel();
    }

    /**
     * Density is passed on as given; 0 asks the platform for its default density.
     */
    public Drawable getIcon(int density) {
        return mInfo.getIcon(density);
    }
}
