package com.zenroro.launcher.billing;

import android.content.Intent;
import android.text.TextUtils;

import com.zenroro.launcher.prime.PrimeProActivity;

import java.util.ArrayList;

import unnamed.BillingClient;
import unnamed.BillingFlowBuilder;
import unnamed.BillingFlowParams;
import unnamed.BorderSelectListener;
import unnamed.ErrorReporter;
import unnamed.ListUtil;
import unnamed.MixedCallbackHolder;
import unnamed.ModeDispatcher;
import unnamed.PrimePriceInfo;
import unnamed.ProductDetails;
import unnamed.ProductParamBuilder;
import unnamed.SubscriptionOfferDetails;
import unnamed.TonalPalette;

final class PurchaseFlowRunnable implements Runnable {
    final BillingManager billingManager;
    final String billingType;
    final String skuId;

    public PurchaseFlowRunnable(BillingManager billingManager, String skuId, String billingType) {
        this.billingManager = billingManager;
        this.skuId = skuId;
        this.billingType = billingType;
        PrimeProActivity.lastClickPrimeKey = skuId;
    }

    @Override
    public final void run() {
        final BillingFlowBuilder e = BillingFlowParams.newBuilder();
        final BillingManager billingManager = this.billingManager;
        final String skuId = this.skuId;
        BillingFlowParams g;
        if (!billingManager.areProductsDetailsSupported()) {
            // This is product details old way
            BillingFlowParams g2 = null;
            if (BillingManager.getSkuDetailsSub(billingManager).size() > 0) {
                final ArrayList skuDetailsSub = BillingManager.getSkuDetailsSub(this.billingManager);
                synchronized (skuDetailsSub) {
                    for (int i = 0; i < BillingManager.getSkuDetailsSub(this.billingManager).size(); ++i) {
                        if (TextUtils.equals(skuId, ((PrimePriceInfo) BillingManager.getSkuDetailsSub(this.billingManager).get(i)).getSku())) {
                            final PrimePriceInfo skuDetails = (PrimePriceInfo) BillingManager.getSkuDetailsSub(this.billingManager).get(i);
                            final ArrayList skuDetailsList = new ArrayList<PrimePriceInfo>();
                            skuDetailsList.add(skuDetails);
                            e.skuDetailsList = skuDetailsList;
                            g2 = e.build();
                            break;
                        }
                    }
                }
            }
            else if (BillingManager.getSkuDetailsInApp(billingManager).size() > 0) {
                final ArrayList skuDetailsInApp = BillingManager.getSkuDetailsInApp(this.billingManager);
                synchronized (skuDetailsInApp) {
                    for (int j = 0; j < BillingManager.getSkuDetailsInApp(this.billingManager).size(); ++j) {
                        if (TextUtils.equals(skuId, ((PrimePriceInfo) BillingManager.getSkuDetailsInApp(this.billingManager).get(j)).getSku())) {
                            final PrimePriceInfo skuDetails2 = (PrimePriceInfo) BillingManager.getSkuDetailsInApp(this.billingManager).get(j);
                            final ArrayList skuDetailsList2 = new ArrayList<PrimePriceInfo>();
                            skuDetailsList2.add(skuDetails2);
                            e.skuDetailsList = skuDetailsList2;
                            g2 = e.build();
                            break;
                        }
                    }
                }
            }
            if (g2 == null) {
                final ArrayList<String> skuList = new ArrayList<String>();
                skuList.add(this.skuId);
                final ArrayList<String> skuList2 = new ArrayList<String>(skuList);
                final String billingType = this.billingType;
                final BillingClient billingClient = BillingManager.getBillingClient(this.billingManager);
                final MixedCallbackHolder q = new MixedCallbackHolder(13);
                q.first = billingType;
                q.second = skuList2;
                final SkuPurchaseListener calback = new SkuPurchaseListener(this);
                billingClient.querySkuDetailsAsync(q, calback);
                return;
            }
            if (BillingManager.getBillingClient(this.billingManager).launchBillingFlow(BillingManager.getActivity(this.billingManager), g2).responseCode != 0) {
                final Intent setPackage = new Intent(this.billingManager.getContext().getClass().getName() + "com.zenroro.launcher.heart.SEND_PURCHASE_FAIL_INTENT").setPackage("com.zenroro.launcher.heart");
                BillingManager.getActivity(this.billingManager).sendBroadcast(setPackage);
            }
            return;
        }
        if (!BillingManager.getProductDetailsInApp(billingManager).isEmpty() || !BillingManager.getProductDetailSub(this.billingManager).isEmpty()) {
            if (TextUtils.equals(this.billingType, "inapp")) {
                for (int k = 0; k < BillingManager.getProductDetailsInApp(this.billingManager).size(); ++k) {
                    final ProductDetails productDetails = (ProductDetails) BillingManager.getProductDetailsInApp(this.billingManager).get(k);
                    if (TextUtils.equals(skuId, productDetails.productId)) {
                        final ArrayList list = new ArrayList();
                        final TonalPalette k2 = new TonalPalette(3);
                        k2.setProductDetails(productDetails);
                        productDetails.toString();
                        list.add(k2.build());
                        e.productDetailsParamsList = new ArrayList(list);
                        g = e.build();
                        if (g == null || BillingManager.getBillingClient(billingManager).launchBillingFlow(BillingManager.getActivity(billingManager), g).responseCode != 0) {
                            final Intent setPackage2 = new Intent(billingManager.getContext().getClass().getName() + "com.zenroro.launcher.heart.SEND_PURCHASE_FAIL_INTENT").setPackage("com.zenroro.launcher.heart");
                            BillingManager.getActivity(billingManager).sendBroadcast(setPackage2);
                        }
                        return;
                    }
                }
            }
            else {
                for (int l = 0; l < BillingManager.getProductDetailSub(this.billingManager).size(); ++l) {
                    final ProductDetails productDetails2 = (ProductDetails) BillingManager.getProductDetailSub(this.billingManager).get(l);
                    if (TextUtils.equals(skuId, productDetails2.productId)) {
                        final ArrayList list2 = new ArrayList();
                        final TonalPalette k3 = new TonalPalette(3);
                        k3.setProductDetails(productDetails2);
                        if (ListUtil.isNonEmpty(productDetails2.subscriptionOfferDetails)) {
                            final String offerToken = ((SubscriptionOfferDetails) productDetails2.subscriptionOfferDetails.get(0)).offerToken;
                            if (TextUtils.isEmpty((CharSequence)offerToken)) {
                                ErrorReporter.report("offerToken can not be empty");
                                return;
                            }
                            k3.offerToken = offerToken;
                        }
                        productDetails2.toString();
                        list2.add(k3.build());
                        e.productDetailsParamsList = new ArrayList(list2);
                        g = e.build();
                        if (g == null || BillingManager.getBillingClient(billingManager).launchBillingFlow(BillingManager.getActivity(billingManager), g).responseCode != 0) {
                            final Intent setPackage2 = new Intent(billingManager.getContext().getClass().getName() + "com.zenroro.launcher.heart.SEND_PURCHASE_FAIL_INTENT").setPackage("com.zenroro.launcher.heart");
                            BillingManager.getActivity(billingManager).sendBroadcast(setPackage2);
                        }
                        return;
                    }
                }
            }
            // No cached product matched the requested id
            final Intent setPackage3 = new Intent(billingManager.getContext().getClass().getName() + "com.zenroro.launcher.heart.SEND_PURCHASE_FAIL_INTENT").setPackage("com.zenroro.launcher.heart");
            BillingManager.getActivity(billingManager).sendBroadcast(setPackage3);
        }
        else {
            final ArrayList list3 = new ArrayList();
            final ProductParamBuilder b = new ProductParamBuilder(1);
            b.productType = TextUtils.equals("inapp", this.billingType) ? "inapp" : "subs";
            b.productId = skuId;
            list3.add(b.build());
            final ModeDispatcher jf = new ModeDispatcher(18);
            jf.setProducts(list3);
            final BorderSelectListener hw = new BorderSelectListener(jf);
            BillingManager.getBillingClient(billingManager).queryProductDetailsAsync(hw, new ProductDetailsPurchaseListener(this, e));
        }
    }
}
