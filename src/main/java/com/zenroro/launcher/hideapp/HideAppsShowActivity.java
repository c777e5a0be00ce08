package com.zenroro.launcher.hideapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The hidden-apps screen, opened by the hide-apps gesture.
 */
public class HideAppsShowActivity extends Activity {
    public static final String EXTRA_UNLOCKED = "extra_unlocked";

    /** unlocked tells whether the unlock pattern was passed on the way here. */
    public static void startActivity(boolean unlocked, Context context) {
        Intent intent = new Intent(context, HideAppsShowActivity.class);
        intent.putExtra(EXTRA_UNLOCKED, unlocked);
        context.startActivity(intent);
    }
}
