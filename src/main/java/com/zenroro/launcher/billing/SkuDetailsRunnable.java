package com.zenroro.launcher.billing;

import java.util.ArrayList;

import unnamed.BillingClient;
import unnamed.ColorListener;
import unnamed.MixedCallbackHolder;

final class SkuDetailsRunnable implements Runnable {
    final BillingManager billingManager;
    final ArrayList skuList;
    final String itemType;
    final ColorListener listener;

    public SkuDetailsRunnable(
        BillingManager billingManager,
        ArrayList skuList,
        String itemType,
        ColorListener listener)
    {
        this.billingManager = billingManager;
        this.skuList = skuList;
        this.itemType = itemType;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final ArrayList skuList = new ArrayList(this.skuList);
        final BillingClient billingClient = BillingManager.getBillingClient(this.billingManager);
        final MixedCallbackHolder q = new MixedCallbackHolder(13);
        q.first = this.itemType;
        q.second = skuList;
        final SkuDetailsListener calback = new SkuDetailsListener(this);
        billingClient.querySkuDetailsAsync(q, calback);
    }
}
