package com.iconlib.edit.studio;

import android.app.Activity;

/**
 * The icon studio's editor screen. requestCode is the request it was started for.
 */
public class MainActivity extends Activity {
    public static int requestCode;
}
