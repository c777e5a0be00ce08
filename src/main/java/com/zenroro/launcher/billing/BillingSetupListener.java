package com.zenroro.launcher.billing;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;

final class BillingSetupListener implements BillingClientStateListener {
    final BillingManager billingManager;
    final Runnable executeOnSuccess;

    public BillingSetupListener(final BillingManager billingManager, final Runnable executeOnSuccess) {
        this.billingManager = billingManager;
        this.executeOnSuccess = executeOnSuccess;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        BillingManager.setServiceConnected(this.billingManager, false);
    }

    @Override
    public final void onBillingSetupFinished(@NonNull final BillingResult billingResult) {
        final int responseCode = billingResult.getResponseCode();
        final Runnable executeOnSuccess = this.executeOnSuccess;
        final BillingManager billingManager = this.billingManager;
        if (responseCode == 0) {
            BillingManager.setServiceConnected(billingManager, true);
            executeOnSuccess.run();
            return;
        }
        if (executeOnSuccess instanceof PurchaseFlowRunnable && BillingManager.getActivity(billingManager) != null) {
            final Intent intent = new Intent(billingManager.getContext().getClass().getName() + "com.zenroro.launcher.heart.SEND_PURCHASE_FAIL_INTENT");
            intent.setPackage("com.zenroro.launcher.heart");
            BillingManager.getActivity(billingManager).sendBroadcast(intent);
        }
    }
}
