/*
 * Both instances of this listener read and write the selection state held by the activity's
 * binding. PriceClickListener sets the lifetime and yearly choices, kind 0 here sets the monthly
 * one, and kind 1 later reads whichever is selected.
 */
package unnamed;

import android.view.View;

import com.zenroro.launcher.prime.PrimeProActivity;

/**
 * Pro paywall: 0 selects the monthly option; 1 ("continue") buys the selected option through the
 * billing manager: monthly or yearly subscription, or the lifetime product.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    final int kind;
    final PrimeProActivity activity;

    public PurchaseClickListener(int kind, PrimeProActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Selecting monthly clears the other two options, so at most one option is selected when
        // continue is pressed.
        if (kind == 0) {
            activity.getBinding().ppvMonth.setSelected(true);
            activity.getBinding().ppvForever.setSelected(false);
            activity.getBinding().ppvYear.setSelected(false);
            return;
        }
        // The options are checked in the order monthly, lifetime, yearly. If none is selected, no
        // purchase flow starts.
        if (activity.getBinding().ppvMonth.isSelected()) {
            // The second argument is the product type: "subs" for the two subscriptions and
            // "inapp" for the one-time lifetime product.
            activity.getMBillingManager().initiatePurchaseFlow("love_launcher_monthly_subs", "subs");
        } else if (activity.getBinding().ppvForever.isSelected()) {
            activity.getMBillingManager().initiatePurchaseFlow("love_prime_all", "inapp");
        } else if (activity.getBinding().ppvYear.isSelected()) {
            activity.getMBillingManager().initiatePurchaseFlow("love_launcher_yearly_subs", "subs");
        }
    }
}
