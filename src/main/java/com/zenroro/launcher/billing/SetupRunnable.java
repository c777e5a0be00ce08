package com.zenroro.launcher.billing;

import unnamed.QueryPurchasesParams;
import unnamed.ShapePath;

final class SetupRunnable implements Runnable {
    public final int action;
    final BillingManager billingManager;

    public SetupRunnable(BillingManager billingManager, int action) {
        this.action = action;
        this.billingManager = billingManager;
    }

    @Override
    public final void run() {
        int action = this.action;
        final BillingManager billingManager = this.billingManager;

        switch (action) {
            default: {
                if (BillingManager.getBillingClient(billingManager) != null) {
                    final ShapePath nh = new ShapePath();
                    nh.pathData = "inapp";
                    final QueryPurchasesParams k = nh.build();
                    BillingManager.getBillingClient(billingManager).queryPurchasesAsync(k, new InAppPurchasesResponseListener(this));
                    if (billingManager.areSubscriptionsSupported()) {
                        final ShapePath nh2 = new ShapePath();
                        nh2.pathData = "subs";
                        final QueryPurchasesParams k2 = nh2.build();
                        BillingManager.getBillingClient(billingManager).queryPurchasesAsync(k2, new SubsPurchasesResponseListener(this));
                    }
                }
                break;
            }
            case 0: {
                BillingManager.getBillingUpdatesListener(billingManager).onBillingClientSetupFinished();
                billingManager.queryPurchases();
                break;
            }
        }
    }
}
