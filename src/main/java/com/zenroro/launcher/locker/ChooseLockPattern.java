package com.zenroro.launcher.locker;

import android.app.Activity;

/**
 * The screen that sets or changes the hidden apps' unlock pattern.
 */
public class ChooseLockPattern extends Activity {
}
