package com.zenroro.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.zenroro.launcher.Utilities;

/**
 * The launcher's shared helpers under the name the callers use (AppUtil holds the same code).
 */
public class Themes {
    /** -1 not checked yet, 0 no, 1 yes: the test-package check, cached for the process. */
    private static int TEST_PRIME = -1;

    /** Same rule as AppUtil.isPrimeUser. */
    public static boolean isPrimeUser(Context context) {
        SharedPreferences sharePref = PreferenceManager.getDefaultSharedPreferences(context);
        boolean prime = sharePref.getBoolean("is_purchased", false)
                || sharePref.getBoolean("is_subscribed", false)
                || Utilities.IS_13_LAUNCHER;
        if (!prime) {
            if (TEST_PRIME >= 0) {
                prime = TEST_PRIME > 0;
            } else {
                PackageManager pm = context.getPackageManager();
                try {
                    pm.getPackageInfo("launcher.prime.test", PackageManager.GET_ACTIVITIES);
                    prime = pm.checkSignatures(context.getPackageName(), "launcher.prime.test")
                            == PackageManager.SIGNATURE_MATCH;
                    TEST_PRIME = prime ? 1 : 0;
                } catch (Exception e) {
                    TEST_PRIME = 0;
                }
            }
        }
        return prime;
    }
}
