/*
 * Runs on the UI thread for one SKU result. For the one-time prime or ad-free product it puts the
 * localized price on the matching button and saves it under the key onCreate reads to prefill that
 * button.
 */
package com.zenroro.launcher.prime;

import android.text.TextUtils;

import unnamed.PrefsHelper;
import com.android.billingclient.api.SkuDetails;

final class SkuPriceUpdater implements Runnable {

	final PrimeActivity primeActivity;
	final SkuDetails sku;

	public SkuPriceUpdater(PrimeActivity primeActivity, SkuDetails sku) {
		this.primeActivity = primeActivity;
		this.sku = sku;
	}

	@Override
	public final void run() {
		SkuDetails skuInfo = sku;
		if (skuInfo == null) {
			return;
		}
		// Any other SKU id, such as a subscription, changes nothing.
		if (TextUtils.equals("love_prime_all", skuInfo.getSku())) {
			primeActivity.binding.buyBt.setText(skuInfo.getPrice());
			PrefsHelper.getInstance(primeActivity).putString(PrefsHelper.getPrefName(primeActivity), "one_time_price", skuInfo.getPrice());
		} else if (TextUtils.equals("love_ad_free", skuInfo.getSku())) {
			primeActivity.binding.noAdBt.setText(skuInfo.getPrice());
			PrefsHelper.getInstance(primeActivity).putString(PrefsHelper.getPrefName(primeActivity), "remove_ad_price", skuInfo.getPrice());
		}
	}
}
