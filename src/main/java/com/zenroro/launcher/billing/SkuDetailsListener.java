package com.zenroro.launcher.billing;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import unnamed.ListUtil;
import com.android.billingclient.api.SkuDetails;

final class SkuDetailsListener implements SkuDetailsResponseListener {
    final SkuDetailsRunnable parent;

    public SkuDetailsListener(SkuDetailsRunnable skuDetailsRunnable) {
        this.parent = skuDetailsRunnable;
    }

    @Override
    public final void onSkuDetailsResponse(@NonNull final BillingResult billingResult, @Nullable final List<SkuDetails> list) {
        final int responseCode = billingResult.getResponseCode();
        this.parent.listener.onSkuDetailsResponse(billingResult, list);
        if (ListUtil.isNonEmpty(list)) {
            if (TextUtils.equals(this.parent.itemType, "inapp")) {
                synchronized (BillingManager.getSkuDetailsInApp(this.parent.billingManager)) {
                    BillingManager.getSkuDetailsInApp(this.parent.billingManager).clear();
                    BillingManager.getSkuDetailsInApp(this.parent.billingManager).addAll(list);
                }
            }
            else if (TextUtils.equals(this.parent.itemType, "subs")) {
                synchronized (BillingManager.getSkuDetailsSub(this.parent.billingManager)) {
                    BillingManager.getSkuDetailsSub(this.parent.billingManager).clear();
                    BillingManager.getSkuDetailsSub(this.parent.billingManager).addAll(list);
                }
            }
        }
    }
}
