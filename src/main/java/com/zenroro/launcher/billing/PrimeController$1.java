package com.zenroro.launcher.billing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Rate" in the prime rate dialogs: notes the press time (Security.checkHasRate counts a press
 * older than 10 s as rated) and opens this app's store page.
 */
final class PrimeController$1 implements View.OnClickListener {
    final Activity activity;

    PrimeController$1(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Security.sRatePressedTimes = System.currentTimeMillis();
        openStorePage(activity);
    }

    static void openStorePage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            try {
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
