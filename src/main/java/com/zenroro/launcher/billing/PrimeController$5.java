package com.zenroro.launcher.billing;

import android.app.Activity;
import android.view.View;

/**
 * "Rate" in the close-ad rate dialog: notes the press time under the no-ad key and opens this
 * app's store page.
 */
final class PrimeController$5 implements View.OnClickListener {
    final Activity activity;

    PrimeController$5(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Security.sRateNoAdPressedTimes = System.currentTimeMillis();
        PrimeController$1.openStorePage(activity);
    }
}
