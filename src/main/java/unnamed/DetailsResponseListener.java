package unnamed;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

/**
 * A screen that takes both kinds of product details: the product-details query and the older
 * SKU query.
 */
public interface DetailsResponseListener extends ProductDetailsResponseListener, SkuDetailsResponseListener {
}
