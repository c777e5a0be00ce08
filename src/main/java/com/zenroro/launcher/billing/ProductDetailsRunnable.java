package com.zenroro.launcher.billing;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;

import com.android.billingclient.api.ProductDetailsResponseListener;

final class ProductDetailsRunnable implements Runnable {
    final BillingManager billingManager;
    final ArrayList inAppIds;
    final ProductDetailsResponseListener productDetailsResponseListener;
    final ArrayList subIds;

    public ProductDetailsRunnable(BillingManager billingManager,
        ArrayList inAppIds,
        ProductDetailsResponseListener productDetailsResponseListener,
        ArrayList subIds) {
        this.billingManager = billingManager;
        this.inAppIds = inAppIds;
        this.productDetailsResponseListener = productDetailsResponseListener;
        this.subIds = subIds;
    }

    @Override
    public final void run() {
        final ArrayList inAppIds = this.inAppIds;
        final BillingManager billingManager = this.billingManager;

        if (!inAppIds.isEmpty()) {
            final ArrayList list = new ArrayList();
            for (int i = 0; i < inAppIds.size(); ++i) {
                final QueryProductDetailsParams.Product.Builder b = QueryProductDetailsParams.Product.newBuilder();
                b.setProductType("inapp");
                b.setProductId((String)inAppIds.get(i));
                list.add(b.build());
            }
            final QueryProductDetailsParams.Builder jf = QueryProductDetailsParams.newBuilder();
            jf.setProductList(list);
            final QueryProductDetailsParams hw = jf.build();
            BillingManager.getBillingClient(this.billingManager).queryProductDetailsAsync(hw, new InAppDetailsListener(this));
        }
        final ArrayList subIds = this.subIds;
        if (!subIds.isEmpty() && billingManager.areSubscriptionsSupported()) {
            final ArrayList list2 = new ArrayList();
            for (int j = 0; j < subIds.size(); ++j) {
                final QueryProductDetailsParams.Product.Builder b2 = QueryProductDetailsParams.Product.newBuilder();
                b2.setProductType("subs");
                b2.setProductId((String)subIds.get(j));
                list2.add(b2.build());
            }
            final QueryProductDetailsParams.Builder jf2 = QueryProductDetailsParams.newBuilder();
            jf2.setProductList(list2);
            final QueryProductDetailsParams hw2 = jf2.build();
            BillingManager.getBillingClient(this.billingManager).queryProductDetailsAsync(hw2, new SubsDetailsListener(this));
        }
    }
}
