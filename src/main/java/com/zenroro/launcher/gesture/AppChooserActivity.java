package com.zenroro.launcher.gesture;

import android.app.Activity;

/**
 * The chooser of a gesture's action or app; the gesture settings start it with the gesture's key
 * ("preference_key").
 */
public class AppChooserActivity extends Activity {
    public static final int requestCode = 1105;
}
