/*
 * Handles a Play Billing product-details answer by matching each product id against three known
 * ids. For each match it takes a formatted price, shows it on the matching paywall view and saves
 * it in preferences. Products with other ids are skipped. If no price is found, the view and the
 * cached value are left as they were.
 */
package unnamed;

import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.zenroro.launcher.prime.PrimePriceView;
import com.zenroro.launcher.prime.PrimeProActivity;

import java.util.List;

/**
 * Puts the prices of a product-details answer on the pro paywall's price views and caches them
 * under the keys PrimeProActivity.onCreate reads: the lifetime product's one-time price, and the
 * first offer's yearly ("P1Y") and monthly ("P1M") phase prices of the subscriptions.
 */
public final class ResponseRunnable implements Runnable {
    public final int kind;
    /**
     * This is a raw list, and each element is cast to ProductDetails in run().
     */
    final List productDetailsList;
    final PrimeProActivity activity;

    public ResponseRunnable(int kind, List productDetailsList, PrimeProActivity activity) {
        this.kind = kind;
        this.productDetailsList = productDetailsList;
        this.activity = activity;
    }

    @Override
    public void run() {
        for (Object o : productDetailsList) {
            ProductDetails details = (ProductDetails) o;
            String id = details.getProductId();
            // TextUtils.equals also accepts a null id.
            if (TextUtils.equals("love_prime_all", id)) {
                // A product without a one-time offer leaves the lifetime price untouched.
                if (details.getOneTimePurchaseOfferDetails() != null) {
                    show(activity.getBinding().ppvForever, "one_time_price", details.getOneTimePurchaseOfferDetails().getFormattedPrice());
                }
            } else if (TextUtils.equals("love_launcher_yearly_subs", id)) {
                show(activity.getBinding().ppvYear, "year_sub_price", phasePrice(details, "P1Y"));
            } else if (TextUtils.equals("love_launcher_monthly_subs", id)) {
                show(activity.getBinding().ppvMonth, "month_sub_price", phasePrice(details, "P1M"));
            }
        }
    }

    /**
     * Only the first subscription offer is searched. It returns the price of the first phase whose
     * billing period matches exactly, or null when there is no offer or no phase matches. For
     * example, phases [P1W trial, P1Y 29.99] with "P1Y" return 29.99.
     */
    private static String phasePrice(ProductDetails details, String period) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        for (ProductDetails.PricingPhase phase : offers.get(0).getPricingPhases().getPricingPhaseList()) {
            if (TextUtils.equals(period, phase.getBillingPeriod())) {
                return phase.getFormattedPrice();
            }
        }
        return null;
    }

    private void show(PrimePriceView view, String key, String price) {
        // Null or empty prices are neither shown nor saved, so a price saved earlier is kept.
        if (TextUtils.isEmpty(price)) {
            return;
        }
        view.setPrice(price);
        // The value goes into the preferences file named by getPrefsName, under one of three keys.
        PrefsHelper.getPrefs(activity).putString(PrefsHelper.getPrefsName(activity), key, price);
    }
}
