package com.zenroro.launcher.billing;

import androidx.annotation.NonNull;

import unnamed.AcknowledgeResponseListener;
import unnamed.BillingResult;

final class AcknowledgeListener implements AcknowledgeResponseListener {
    @Override
    public final void onAcknowledgePurchaseResponse(@NonNull final BillingResult billingResult) {
    }
}
