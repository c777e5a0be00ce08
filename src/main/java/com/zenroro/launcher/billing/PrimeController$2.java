package com.zenroro.launcher.billing;

import android.view.View;

/**
 * "Later" in the rate dialogs of showSomePrimeDialog (0) and tryShowRateByPopupAd (1): nothing
 * beyond the dismiss that PrimeRateDialog does itself.
 */
final class PrimeController$2 implements View.OnClickListener {
    final int mode;

    PrimeController$2(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
    }
}
