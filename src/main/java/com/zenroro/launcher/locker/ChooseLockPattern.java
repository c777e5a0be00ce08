package com.zenroro.launcher.locker;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The screen that sets or changes the hidden apps' unlock pattern.
 */
public class ChooseLockPattern extends Activity {
    /** The pattern as the password is kept: its cell numbers one after another, e.g. "1235". */
    public static String getNumericPwd(ArrayList pattern) {
        StringBuilder password = new StringBuilder();
        for (Object cell : pattern) {
            password.append(cell);
        }
        return password.toString();
    }
}
