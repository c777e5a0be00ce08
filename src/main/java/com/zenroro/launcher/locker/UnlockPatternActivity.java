package com.zenroro.launcher.locker;

import android.app.Activity;
import android.content.Intent;

/**
 * The unlock-pattern screen that guards the hidden apps; its answer comes back to the caller's
 * onActivityResult under the request code.
 */
public class UnlockPatternActivity extends Activity {
    public static void startUnlockActivity(int requestCode, Activity activity) {
        activity.startActivityForResult(new Intent(activity, UnlockPatternActivity.class), requestCode);
    }
}
