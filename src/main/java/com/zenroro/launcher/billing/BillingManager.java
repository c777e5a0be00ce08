package com.zenroro.launcher.billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenroro.launcher.prime.PrimeProActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import unnamed.ErrorReporter;

import standin.billing.PlayBillingStandIn;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

public final class BillingManager implements PurchasesUpdatedListener {
    private final AppCompatActivity mActivity;
    private final BillingClient mBillingClient;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private boolean mIsServiceConnected;
    private final ArrayList mProductDetailSub;
    private final ArrayList mProductDetailsInApp;
    private final ArrayList mPurchases = new ArrayList();
    private final ArrayList mSkuDetailsInApp;
    private final ArrayList mSkuDetailsSub;

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onPurchasesUpdated(ArrayList arrayList);
    }

    public BillingManager(final AppCompatActivity activity, final BillingUpdatesListener billingUpdatesListener) {
        this.mProductDetailsInApp = new ArrayList();
        this.mProductDetailSub = new ArrayList();
        this.mSkuDetailsInApp = new ArrayList();
        this.mSkuDetailsSub = new ArrayList();
        this.mActivity = activity;
        this.mBillingUpdatesListener = billingUpdatesListener;
        BillingClient build = new PlayBillingStandIn(activity, this);
        this.mBillingClient = build;
        SetupRunnable o = new SetupRunnable(this, 0);
        build.startConnection(new BillingSetupListener(this, o));
    }

    // Accessors used by the helper classes of this package
    public static Activity getActivity(final BillingManager billingManager) {
        return billingManager.mActivity;
    }

    public static BillingClient getBillingClient(final BillingManager billingManager) {
        return billingManager.mBillingClient;
    }

    public static BillingUpdatesListener getBillingUpdatesListener(final BillingManager billingManager) {
        return billingManager.mBillingUpdatesListener;
    }

    public static ArrayList getProductDetailSub(final BillingManager billingManager) {
        return billingManager.mProductDetailSub;
    }

    public static ArrayList getProductDetailsInApp(final BillingManager billingManager) {
        return billingManager.mProductDetailsInApp;
    }

    public static ArrayList getSkuDetailsInApp(final BillingManager billingManager) {
        return billingManager.mSkuDetailsInApp;
    }

    public static ArrayList getSkuDetailsSub(final BillingManager billingManager) {
        return billingManager.mSkuDetailsSub;
    }

    public static void setServiceConnected(final BillingManager billingManager, final boolean serviceConnected) {
        billingManager.mIsServiceConnected = serviceConnected;
    }

    public final boolean areProductsDetailsSupported() {
        return this.mBillingClient.isFeatureSupported("fff").getResponseCode() == 0;
    }

    public final boolean areSubscriptionsSupported() {
        return this.mBillingClient.isFeatureSupported("subscriptions").getResponseCode() == 0;
    }

    public final Activity getContext() {
        return this.mActivity;
    }

    public static void handlePurchasesResponse(final BillingManager billingManager, final BillingResult billingResult, final List list) {
        final AppCompatActivity context = billingManager.mActivity;
        if (billingManager.mBillingClient != null && billingResult.getResponseCode() == 0) {
            list.size();
            billingManager.onPurchasesUpdated(billingResult, list);
        } else {
            int responseCode = billingResult.getResponseCode();
        }
    }

    public final void initiatePurchaseFlow(final String str, final String str2) {
        PurchaseFlowRunnable p = new PurchaseFlowRunnable(this, str, str2);
        if (this.mIsServiceConnected) {
            p.run();
        }
        else {
            BillingSetupListener o = new BillingSetupListener(this, p);
            this.mBillingClient.startConnection(o);
        }
    }

    @Override
    public final void onPurchasesUpdated(@NonNull final BillingResult billingResult, @Nullable final List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            final ArrayList mPurchases = this.mPurchases;
            if (list != null) {
                for (final Purchase purchase : list) {
                    final String originalJson = purchase.getOriginalJson();
                    final String signature = purchase.getSignature();
                    boolean verifyPurchase = false;
                    try {
                        verifyPurchase = Security.verifyPurchase(originalJson, signature);
                    }
                    catch (IOException ex) {
                        Log.e("BillingManager", "Got an exception trying to validate a purchase: " + ex);
                    }
                    if (verifyPurchase) {
                        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                            final String optString = purchase.getPurchaseToken();
                            if (optString == null) {
                                ErrorReporter.report("Purchase token must be set");
                                return;
                            }
                            final AcknowledgePurchaseParams hw = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(optString).build();
                            final BillingClient mBillingClient = this.mBillingClient;
                            if (mBillingClient != null) {
                                mBillingClient.acknowledgePurchase(hw, new AcknowledgeListener());
                            }
                        }
                        purchase.toString();
                        mPurchases.add(purchase);
                    }
                    else {
                        purchase.toString();
                    }
                }
            }
            this.mBillingUpdatesListener.onPurchasesUpdated(mPurchases);
        }
        else if (responseCode == 7) {
            final AppCompatActivity mActivity = this.mActivity;
            if (mActivity != null) {
                if (TextUtils.equals(PrimeProActivity.lastClickPrimeKey, "love_ad_free")) {
                    Security.setRemoveAd(mActivity);
                }
                else if (TextUtils.equals(PrimeProActivity.lastClickPrimeKey, "love_prime_all")) {
                    Security.setPruchased(mActivity);
                }
                else if (TextUtils.equals(PrimeProActivity.lastClickPrimeKey, "love_launcher_monthly_subs") || TextUtils.equals(PrimeProActivity.lastClickPrimeKey, "love_launcher_yearly_subs")) {
                    Security.setSubscribed(mActivity, true);
                }
            }
        }
        else if (responseCode != 8 && responseCode != 1) {
            final String lastClickPrimeKey = PrimeProActivity.lastClickPrimeKey;
        }
    }

    public final void queryProductDetailsAsync(final ArrayList list, final ArrayList list2, final ProductDetailsResponseListener productDetailsResponseListener) {
        ProductDetailsRunnable o = new ProductDetailsRunnable(this, list, productDetailsResponseListener, list2);
        if (this.mIsServiceConnected) {
            o.run();
        }
        else {
            BillingSetupListener o2 = new BillingSetupListener(this, o);
            this.mBillingClient.startConnection(o2);
        }
    }

    public final void queryPurchases() {
        SetupRunnable o = new SetupRunnable(this, 1);
        if (this.mIsServiceConnected) {
            o.run();
        }
        else {
            BillingSetupListener o2 = new BillingSetupListener(this, o);
            this.mBillingClient.startConnection(o2);
        }
    }

    public final void querySkuDetailsAsync(final String s, final ArrayList list, final SkuDetailsResponseListener colorListener) {
        SkuDetailsRunnable o = new SkuDetailsRunnable(this, list, s, colorListener);
        if (this.mIsServiceConnected) {
            o.run();
        }
        else {
            BillingSetupListener o2 = new BillingSetupListener(this, o);
            this.mBillingClient.startConnection(o2);
        }
    }
}
