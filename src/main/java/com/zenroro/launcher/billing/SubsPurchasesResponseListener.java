package com.zenroro.launcher.billing;

import androidx.annotation.NonNull;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.Purchase;

final class SubsPurchasesResponseListener implements PurchasesResponseListener {
    final SetupRunnable parent;

    public SubsPurchasesResponseListener(final SetupRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onQueryPurchasesResponse(@NonNull final BillingResult billingResult, @NonNull final List<Purchase> list) {
        BillingManager.handlePurchasesResponse(this.parent.billingManager, billingResult, list);
    }
}
