package com.zenroro.launcher.billing;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetailsParams;

import android.content.Intent;
import android.text.TextUtils;

import com.zenroro.launcher.prime.PrimeProActivity;

import java.util.ArrayList;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import unnamed.ErrorReporter;
import unnamed.ListUtil;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.ProductDetails;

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
        final BillingFlowParams.Builder e = BillingFlowParams.newBuilder();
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
                        if (TextUtils.equals(skuId, ((SkuDetails) BillingManager.getSkuDetailsSub(this.billingManager).get(i)).getSku())) {
                            final SkuDetails skuDetails = (SkuDetails) BillingManager.getSkuDetailsSub(this.billingManager).get(i);
                            final ArrayList skuDetailsList = new ArrayList<SkuDetails>();
                            skuDetailsList.add(skuDetails);
                            e.setSkuDetails((SkuDetails) skuDetailsList.get(0));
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
                        if (TextUtils.equals(skuId, ((SkuDetails) BillingManager.getSkuDetailsInApp(this.billingManager).get(j)).getSku())) {
                            final SkuDetails skuDetails2 = (SkuDetails) BillingManager.getSkuDetailsInApp(this.billingManager).get(j);
                            final ArrayList skuDetailsList2 = new ArrayList<SkuDetails>();
                            skuDetailsList2.add(skuDetails2);
                            e.setSkuDetails((SkuDetails) skuDetailsList2.get(0));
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
                final SkuDetailsParams.Builder q = SkuDetailsParams.newBuilder();
                q.setType(billingType);
                q.setSkusList(skuList2);
                final SkuPurchaseListener calback = new SkuPurchaseListener(this);
                billingClient.querySkuDetailsAsync(q.build(), calback);
                return;
            }
            if (BillingManager.getBillingClient(this.billingManager).launchBillingFlow(BillingManager.getActivity(this.billingManager), g2).getResponseCode() != 0) {
                final Intent setPackage = new Intent(this.billingManager.getContext().getClass().getName() + "com.zenroro.launcher.heart.SEND_PURCHASE_FAIL_INTENT").setPackage("com.zenroro.launcher.heart");
                BillingManager.getActivity(this.billingManager).sendBroadcast(setPackage);
            }
            return;
        }
        if (!BillingManager.getProductDetailsInApp(billingManager).isEmpty() || !BillingManager.getProductDetailSub(this.billingManager).isEmpty()) {
            if (TextUtils.equals(this.billingType, "inapp")) {
                for (int k = 0; k < BillingManager.getProductDetailsInApp(this.billingManager).size(); ++k) {
                    final ProductDetails productDetails = (ProductDetails) BillingManager.getProductDetailsInApp(this.billingManager).get(k);
                    if (TextUtils.equals(skuId, productDetails.getProductId())) {
                        final ArrayList list = new ArrayList();
                        final BillingFlowParams.ProductDetailsParams.Builder k2 = BillingFlowParams.ProductDetailsParams.newBuilder();
                        k2.setProductDetails(productDetails);
                        productDetails.toString();
                        list.add(k2.build());
                        e.setProductDetailsParamsList(new ArrayList(list));
                        g = e.build();
                        if (g == null || BillingManager.getBillingClient(billingManager).launchBillingFlow(BillingManager.getActivity(billingManager), g).getResponseCode() != 0) {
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
                    if (TextUtils.equals(skuId, productDetails2.getProductId())) {
                        final ArrayList list2 = new ArrayList();
                        final BillingFlowParams.ProductDetailsParams.Builder k3 = BillingFlowParams.ProductDetailsParams.newBuilder();
                        k3.setProductDetails(productDetails2);
                        if (ListUtil.isNonEmpty(productDetails2.getSubscriptionOfferDetails())) {
                            final String offerToken = ((ProductDetails.SubscriptionOfferDetails) productDetails2.getSubscriptionOfferDetails().get(0)).getOfferToken();
                            if (TextUtils.isEmpty((CharSequence)offerToken)) {
                                ErrorReporter.report("offerToken can not be empty");
                                return;
                            }
                            k3.setOfferToken(offerToken);
                        }
                        productDetails2.toString();
                        list2.add(k3.build());
                        e.setProductDetailsParamsList(new ArrayList(list2));
                        g = e.build();
                        if (g == null || BillingManager.getBillingClient(billingManager).launchBillingFlow(BillingManager.getActivity(billingManager), g).getResponseCode() != 0) {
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
            final QueryProductDetailsParams.Product.Builder b = QueryProductDetailsParams.Product.newBuilder();
            b.setProductType(TextUtils.equals("inapp", this.billingType) ? "inapp" : "subs");
            b.setProductId(skuId);
            list3.add(b.build());
            final QueryProductDetailsParams.Builder jf = QueryProductDetailsParams.newBuilder();
            jf.setProductList(list3);
            final QueryProductDetailsParams hw = jf.build();
            BillingManager.getBillingClient(billingManager).queryProductDetailsAsync(hw, new ProductDetailsPurchaseListener(this, e));
        }
    }
}
