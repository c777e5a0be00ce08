package com.zenroro.launcher.billing;

import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsResponseListener;

final class SkuDetailsRunnable implements Runnable {
    final BillingManager billingManager;
    final ArrayList skuList;
    final String itemType;
    final SkuDetailsResponseListener listener;

    public SkuDetailsRunnable(
        BillingManager billingManager,
        ArrayList skuList,
        String itemType,
        SkuDetailsResponseListener listener)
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
        final SkuDetailsParams.Builder q = SkuDetailsParams.newBuilder();
        q.setType(this.itemType);
        q.setSkusList(skuList);
        final SkuDetailsListener calback = new SkuDetailsListener(this);
        billingClient.querySkuDetailsAsync(q.build(), calback);
    }
}
