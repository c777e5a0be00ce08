package com.zenroro.launcher;

import android.content.Context;

/**
 * Process-wide launcher state, created once on first use.
 */
public class LauncherAppState {
    private static LauncherAppState sInstance;

    private final Context mContext;

    public static LauncherAppState getInstance(Context context) {
        synchronized (LauncherAppState.class) {
            if (sInstance == null) {
                sInstance = new LauncherAppState(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    private LauncherAppState(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
