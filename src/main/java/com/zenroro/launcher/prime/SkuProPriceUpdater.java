package com.zenroro.launcher.prime;

import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;

import unnamed.PrefsHelper;

/**
 * Puts one SKU's price on its price view of the pro paywall and caches it under the key that
 * PrimeProActivity.onCreate reads (kind 27 of the merged unnamed.TaskRunnable2, split out to its
 * one use site).
 */
final class SkuProPriceUpdater implements Runnable {
    final SkuDetails primePriceInfo;
    final PrimeProActivity primeProActivity;

    SkuProPriceUpdater(SkuDetails primePriceInfo, PrimeProActivity primeProActivity) {
        this.primePriceInfo = primePriceInfo;
        this.primeProActivity = primeProActivity;
    }

    @Override
    public void run() {
        // Each SKU updates one price view and stores its price under its own preference key; any
        // other SKU changes nothing.
        if (TextUtils.equals("love_prime_all", primePriceInfo.getSku())) {
            PrimePriceView primePriceView = primeProActivity.getBinding().ppvForever;
            String price = primePriceInfo.getPrice();
            // Throws NullPointerException on a null price before anything is shown or stored.
            price.getClass();
            primePriceView.setPrice(price);
            PrefsHelper.getPrefs(primeProActivity).putString(PrefsHelper.getPrefsName(primeProActivity), "one_time_price", primePriceInfo.getPrice());
        } else if (TextUtils.equals("love_launcher_yearly_subs", primePriceInfo.getSku())) {
            PrimePriceView primePriceView2 = primeProActivity.getBinding().ppvYear;
            String price3 = primePriceInfo.getPrice();
            price3.getClass();
            primePriceView2.setPrice(price3);
            PrefsHelper.getPrefs(primeProActivity).putString(PrefsHelper.getPrefsName(primeProActivity), "year_sub_price", primePriceInfo.getPrice());
        } else if (TextUtils.equals("love_launcher_monthly_subs", primePriceInfo.getSku())) {
            PrimePriceView primePriceView3 = primeProActivity.getBinding().ppvMonth;
            String price5 = primePriceInfo.getPrice();
            price5.getClass();
            primePriceView3.setPrice(price5);
            PrefsHelper.getPrefs(primeProActivity).putString(PrefsHelper.getPrefsName(primeProActivity), "month_sub_price", primePriceInfo.getPrice());
        }
    }
}
