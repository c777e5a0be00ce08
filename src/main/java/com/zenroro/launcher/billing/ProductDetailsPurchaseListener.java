package com.zenroro.launcher.billing;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.BillingFlowBuilder;
import unnamed.BillingFlowParams;
import unnamed.BillingResult;
import unnamed.ErrorReporter;
import unnamed.ListUtil;
import unnamed.ProductDetails;
import unnamed.ProductDetailsResponseListener;
import unnamed.SubscriptionOfferDetails;
import unnamed.TonalPalette;

final class ProductDetailsPurchaseListener implements ProductDetailsResponseListener {
    final BillingFlowBuilder billingFlowBuilder;
    final PurchaseFlowRunnable parent;

    public ProductDetailsPurchaseListener(
        PurchaseFlowRunnable parent,
        BillingFlowBuilder billingFlowBuilder)
    {
        this.parent = parent;
        this.billingFlowBuilder = billingFlowBuilder;
    }

    @Override
    public final void onProductDetailsResponse(
        @NonNull final BillingResult billingResult,
        @NonNull final ArrayList list)
    {
        final BillingManager billingManager = this.parent.billingManager;
        final int responseCode = billingResult.responseCode;
        while (!list.isEmpty()) {
            final ProductDetails uj = (ProductDetails)list.get(0);
            final ArrayList list2 = new ArrayList();
            final TonalPalette k = new TonalPalette(3);
            k.setProductDetails(uj);
            if (TextUtils.equals("subs", uj.productType)) {
                final List h = uj.subscriptionOfferDetails;
                if (ListUtil.isNonEmpty((List)h)) {
                    final String a1 = ((SubscriptionOfferDetails)h.get(0)).offerToken;
                    if (TextUtils.isEmpty((CharSequence)a1)) {
                        ErrorReporter.report("offerToken can not be empty");
                        return;
                    }
                    k.offerToken = a1;
                }
            }
            list2.add(k.build());
            final ArrayList productDetailsParamsList = new ArrayList(list2);
            final BillingFlowBuilder billingFlowBuilder = this.billingFlowBuilder;
            billingFlowBuilder.productDetailsParamsList = productDetailsParamsList;
            final BillingFlowParams g = billingFlowBuilder.build();
            if (BillingManager.getBillingClient(billingManager).launchBillingFlow(BillingManager.getActivity(billingManager), g).responseCode == 0) {
                return;
            }
            break;
        }
        final Intent setPackage = new Intent(billingManager.getContext().getClass().getName() + "com.zenroro.launcher.heart.SEND_PURCHASE_FAIL_INTENT").setPackage("com.zenroro.launcher.heart");
        BillingManager.getActivity(billingManager).sendBroadcast(setPackage);
    }
}
