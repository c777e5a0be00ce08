package com.zenroro.launcher.billing;

import android.view.View;

/**
 * "Later" in the dialog that showPrimeDialog opens: nothing beyond the dismiss that PrimeRateDialog
 * does itself.
 */
final class PrimeController$4 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
