package com.zenroro.launcher.billing;

import android.app.Activity;
import android.view.View;

/**
 * "Rate" in the dialog that showPrimeDialog opens: same as PrimeController$1.
 */
final class PrimeController$3 implements View.OnClickListener {
    final Activity activity;

    PrimeController$3(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Security.sRatePressedTimes = System.currentTimeMillis();
        PrimeController$1.openStorePage(activity);
    }
}
