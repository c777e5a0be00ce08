package com.zenroro.launcher.locker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionCallback;
import unnamed.UnlockPatternView;

/**
 * The unlock-pattern screen that guards the hidden apps; its answer comes back to the caller's
 * onActivityResult under the request code: RESULT_OK once the saved pattern is drawn. A wrong
 * pattern shows in red and is wiped; leaving the screen answers RESULT_CANCELED.
 */
public class UnlockPatternActivity extends Activity implements ActionCallback {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnlockPatternView unlockPatternView = new UnlockPatternView(this);
        unlockPatternView.unlockListener = this;
        setContentView(unlockPatternView);
    }

    @Override
    public void onConfirm() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCancel() {
    }
}
