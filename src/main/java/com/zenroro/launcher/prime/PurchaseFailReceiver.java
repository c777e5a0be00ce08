/*
 * Shows a purchase-failure toast when the activity's fail broadcast arrives, but only if the
 * ad-free or prime button started a purchase. The flag is cleared first, so a repeated broadcast
 * stays silent.
 */
package com.zenroro.launcher.prime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenroro.launcher.heart.R;

import unnamed.ListUtil;

final class PurchaseFailReceiver extends BroadcastReceiver {

	final PrimeActivity primeActivity;

	public PurchaseFailReceiver(PrimeActivity primeActivity) {
		this.primeActivity = primeActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		PrimeActivity activity = primeActivity;
		if (activity.mBillingManager == null) {
			return;
		}
		// The ad-free flag is checked first, so when both are set one broadcast clears only that
		// flag.
		if (PrimeActivity.isNoAdBtClick(activity)) {
			PrimeActivity.clearNoAdBtClick(activity);
			ListUtil.makeToast(activity, R.string.prime_fail_msg, Toast.LENGTH_LONG).show();
		} else if (PrimeActivity.isPrimeBtClick(activity)) {
			PrimeActivity.clearPrimeBtClick(activity);
			ListUtil.makeToast(activity, R.string.prime_fail_msg, Toast.LENGTH_LONG).show();
		}
		intent.getIntExtra("fail_code", -1);
	}
}
