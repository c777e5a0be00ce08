package com.zenroro.launcher.billing;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import unnamed.ErrorReporter;
import unnamed.ListUtil;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

final class ProductDetailsPurchaseListener implements ProductDetailsResponseListener {
    final BillingFlowParams.Builder billingFlowBuilder;
    final PurchaseFlowRunnable parent;

    public ProductDetailsPurchaseListener(
        PurchaseFlowRunnable parent,
        BillingFlowParams.Builder billingFlowBuilder)
    {
        this.parent = parent;
        this.billingFlowBuilder = billingFlowBuilder;
    }

    @Override
    public final void onProductDetailsResponse(@NonNull final BillingResult billingResult, @NonNull final List list)
    {
        final BillingManager billingManager = this.parent.billingManager;
        final int responseCode = billingResult.getResponseCode();
        while (!list.isEmpty()) {
            final ProductDetails uj = (ProductDetails)list.get(0);
            final ArrayList list2 = new ArrayList();
            final BillingFlowParams.ProductDetailsParams.Builder k = BillingFlowParams.ProductDetailsParams.newBuilder();
            k.setProductDetails(uj);
            if (TextUtils.equals("subs", uj.getProductType())) {
                final List h = uj.getSubscriptionOfferDetails();
                if (ListUtil.isNonEmpty((List)h)) {
                    final String a1 = ((ProductDetails.SubscriptionOfferDetails)h.get(0)).getOfferToken();
                    if (TextUtils.isEmpty((CharSequence)a1)) {
                        ErrorReporter.report("offerToken can not be empty");
                        return;
                    }
                    k.setOfferToken(a1);
                }
            }
            list2.add(k.build());
            final ArrayList productDetailsParamsList = new ArrayList(list2);
            final BillingFlowParams.Builder billingFlowBuilder = this.billingFlowBuilder;
            billingFlowBuilder.setProductDetailsParamsList(productDetailsParamsList);
            final BillingFlowParams g = billingFlowBuilder.build();
            if (BillingManager.getBillingClient(billingManager).launchBillingFlow(BillingManager.getActivity(billingManager), g).getResponseCode() == 0) {
                return;
            }
            break;
        }
        final Intent setPackage = new Intent(billingManager.getContext().getClass().getName() + "com.zenroro.launcher.heart.SEND_PURCHASE_FAIL_INTENT").setPackage("com.zenroro.launcher.heart");
        BillingManager.getActivity(billingManager).sendBroadcast(setPackage);
    }
}
