package com.zenroro.launcher.billing;

import java.util.ArrayList;

import unnamed.BorderSelectListener;
import unnamed.ModeDispatcher;
import unnamed.ProductDetailsResponseListener;
import unnamed.ProductParamBuilder;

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
                final ProductParamBuilder b = new ProductParamBuilder(1);
                b.productType = "inapp";
                b.productId = (String)inAppIds.get(i);
                list.add(b.build());
            }
            final ModeDispatcher jf = new ModeDispatcher(18);
            jf.setProducts(list);
            final BorderSelectListener hw = new BorderSelectListener(jf);
            BillingManager.getBillingClient(this.billingManager).queryProductDetailsAsync(hw, new InAppDetailsListener(this));
        }
        final ArrayList subIds = this.subIds;
        if (!subIds.isEmpty() && billingManager.areSubscriptionsSupported()) {
            final ArrayList list2 = new ArrayList();
            for (int j = 0; j < subIds.size(); ++j) {
                final ProductParamBuilder b2 = new ProductParamBuilder(1);
                b2.productType = "subs";
                b2.productId = (String)subIds.get(j);
                list2.add(b2.build());
            }
            final ModeDispatcher jf2 = new ModeDispatcher(18);
            jf2.setProducts(list2);
            final BorderSelectListener hw2 = new BorderSelectListener(jf2);
            BillingManager.getBillingClient(this.billingManager).queryProductDetailsAsync(hw2, new SubsDetailsListener(this));
        }
    }
}
