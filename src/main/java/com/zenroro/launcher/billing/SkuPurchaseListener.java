package com.zenroro.launcher.billing;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.BillingFlowBuilder;
import unnamed.BillingFlowParams;
import unnamed.BillingResult;
import unnamed.ColorListener;
import unnamed.PrimePriceInfo;

final class SkuPurchaseListener implements ColorListener {
    final PurchaseFlowRunnable parent;

    public SkuPurchaseListener(final PurchaseFlowRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onSkuDetailsResponse(@NonNull final BillingResult billingResult, @Nullable final List<PrimePriceInfo> list) {
        final PurchaseFlowRunnable parent = this.parent;
        final BillingManager billingManager = parent.billingManager;
        if (billingResult.responseCode == 0 && list != null && list.size() > 0) {
            final PrimePriceInfo primePriceInfo = list.get(0);
            if (TextUtils.equals(parent.skuId, primePriceInfo.getSku())) {
                final BillingFlowBuilder e = BillingFlowParams.newBuilder();
                final ArrayList skuDetailsList = new ArrayList<PrimePriceInfo>();
                skuDetailsList.add(primePriceInfo);
                e.skuDetailsList = skuDetailsList;
                final BillingFlowParams g = e.build();
                if (BillingManager.getBillingClient(billingManager).launchBillingFlow(BillingManager.getActivity(billingManager), g).responseCode == 0) {
                    return;
                }
            }
        }
        final Intent setPackage = new Intent(billingManager.getContext().getClass().getName() + "com.zenroro.launcher.heart.SEND_PURCHASE_FAIL_INTENT").setPackage("com.zenroro.launcher.heart");
        BillingManager.getActivity(billingManager).sendBroadcast(setPackage);
    }
}
