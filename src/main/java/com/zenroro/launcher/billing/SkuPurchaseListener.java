package com.zenroro.launcher.billing;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.SkuDetails;

final class SkuPurchaseListener implements SkuDetailsResponseListener {
    final PurchaseFlowRunnable parent;

    public SkuPurchaseListener(final PurchaseFlowRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onSkuDetailsResponse(@NonNull final BillingResult billingResult, @Nullable final List<SkuDetails> list) {
        final PurchaseFlowRunnable parent = this.parent;
        final BillingManager billingManager = parent.billingManager;
        if (billingResult.getResponseCode() == 0 && list != null && list.size() > 0) {
            final SkuDetails primePriceInfo = list.get(0);
            if (TextUtils.equals(parent.skuId, primePriceInfo.getSku())) {
                final BillingFlowParams.Builder e = BillingFlowParams.newBuilder();
                final ArrayList skuDetailsList = new ArrayList<SkuDetails>();
                skuDetailsList.add(primePriceInfo);
                e.setSkuDetails((SkuDetails) skuDetailsList.get(0));
                final BillingFlowParams g = e.build();
                if (BillingManager.getBillingClient(billingManager).launchBillingFlow(BillingManager.getActivity(billingManager), g).getResponseCode() == 0) {
                    return;
                }
            }
        }
        final Intent setPackage = new Intent(billingManager.getContext().getClass().getName() + "com.zenroro.launcher.heart.SEND_PURCHASE_FAIL_INTENT").setPackage("com.zenroro.launcher.heart");
        BillingManager.getActivity(billingManager).sendBroadcast(setPackage);
    }
}
