package com.zenroro.launcher.hideapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.PrefsHelper;

/**
 * The hidden-apps screen, opened by the hide-apps gesture.
 */
public class HideAppsShowActivity extends Activity {
    public static final String EXTRA_UNLOCKED = "extra_unlocked";
    /** Set while the hidden apps are being shown; the toolbox clears it (and the stored pref) on its return. */
    public static boolean isHideAppsShow;

    /** unlocked tells whether the unlock pattern was passed on the way here. */
    public static void startActivity(boolean unlocked, Context context) {
        Intent intent = new Intent(context, HideAppsShowActivity.class);
        intent.putExtra(EXTRA_UNLOCKED, unlocked);
        isHideAppsShow = true;
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getMainPrefName(context), "pref_hide_apps_isshowing", true);
        context.startActivity(intent);
    }
}
