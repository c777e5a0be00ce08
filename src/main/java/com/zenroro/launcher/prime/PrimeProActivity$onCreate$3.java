/*
 * Receives the purchase-failure broadcast that PrimeProActivity registers. On each broadcast it
 * shows the prime_fail_msg toast on the activity and reads the "fail_code" extra, which defaults
 * to -1 when absent.
 */
package com.zenroro.launcher.prime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenroro.launcher.heart.R;

import unnamed.ListUtil;

public final class PrimeProActivity$onCreate$3 extends BroadcastReceiver {
    final PrimeProActivity this$0;

    public PrimeProActivity$onCreate$3(PrimeProActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ListUtil.makeToast(this.this$0, R.string.prime_fail_msg, 1).show();
        intent.getIntExtra("fail_code", -1);
    }
}
