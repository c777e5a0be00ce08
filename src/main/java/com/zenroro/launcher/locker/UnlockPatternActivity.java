package com.zenroro.launcher.locker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The unlock-pattern screen that guards the hidden apps; its answer comes back to the caller's
 * onActivityResult under the request code.
 */
public class UnlockPatternActivity extends Activity {
    public static void startUnlockActivity(int requestCode, Activity activity) {
        activity.startActivityForResult(new Intent(activity, UnlockPatternActivity.class), requestCode);
    }

    /** From a view's context: an activity gets the answer; any other context just opens the screen. */
    public static void startUnlockActivity(int requestCode, Context context) {
        if (context instanceof Activity) {
            startUnlockActivity(requestCode, (Activity) context);
        } else {
            context.startActivity(new Intent(context, UnlockPatternActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
