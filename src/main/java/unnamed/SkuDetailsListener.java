package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

/**
 * Hears the answer to a product details query: the billing status and the products found.
 */
public interface SkuDetailsListener {
    void onProductDetailsResponse(BillingResult status, ArrayList products);
}
