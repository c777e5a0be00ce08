package com.zenroro.launcher.billing;

import com.android.billingclient.api.QueryPurchasesParams;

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
                    final QueryPurchasesParams.Builder nh = QueryPurchasesParams.newBuilder();
                    nh.setProductType("inapp");
                    final QueryPurchasesParams k = nh.build();
                    BillingManager.getBillingClient(billingManager).queryPurchasesAsync(k, new InAppPurchasesResponseListener(this));
                    if (billingManager.areSubscriptionsSupported()) {
                        final QueryPurchasesParams.Builder nh2 = QueryPurchasesParams.newBuilder();
                        nh2.setProductType("subs");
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
