package com.zenroro.launcher.prime;

import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import unnamed.PrefsHelper;

/**
 * Puts the one-time products' prices from a product-details answer on their buttons and caches
 * them under the keys PrimeActivity.onCreate reads, as SkuPriceUpdater does for the older SKU
 * answer. Subscriptions have no button on this screen and are skipped.
 */
final class ProductPriceUpdater implements Runnable {

	final PrimeActivity primeActivity;
	final List<ProductDetails> productDetailsList;

	public ProductPriceUpdater(PrimeActivity primeActivity, List<ProductDetails> productDetailsList) {
		this.primeActivity = primeActivity;
		this.productDetailsList = productDetailsList;
	}

	@Override
	public final void run() {
		for (ProductDetails details : productDetailsList) {
			ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
			if (offer == null) {
				continue;
			}
			String price = offer.getFormattedPrice();
			if (TextUtils.equals("love_prime_all", details.getProductId())) {
				primeActivity.binding.buyBt.setText(price);
				PrefsHelper.getInstance(primeActivity).putString(PrefsHelper.getPrefName(primeActivity), "one_time_price", price);
			} else if (TextUtils.equals("love_ad_free", details.getProductId())) {
				primeActivity.binding.noAdBt.setText(price);
				PrefsHelper.getInstance(primeActivity).putString(PrefsHelper.getPrefName(primeActivity), "remove_ad_price", price);
			}
		}
	}
}
