package com.zenroro.launcher.billing;

import java.util.List;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

final class SubsDetailsListener implements ProductDetailsResponseListener {
    final ProductDetailsRunnable parent;

    public SubsDetailsListener(ProductDetailsRunnable o) {
        this.parent = o;
    }

    @Override
    public final void onProductDetailsResponse(@NonNull final BillingResult billingResult, @NonNull final List list) {
        final int responseCode = billingResult.getResponseCode();
        list.size();
        synchronized (BillingManager.getProductDetailSub(this.parent.billingManager)) {
            BillingManager.getProductDetailSub(this.parent.billingManager).clear();
            BillingManager.getProductDetailSub(this.parent.billingManager).addAll(list);
        }
        this.parent.productDetailsResponseListener.onProductDetailsResponse(billingResult, list);
    }
}
