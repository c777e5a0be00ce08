/*
 * Every asynchronous answer is posted to a Handler on the main looper, so listeners run after the
 * call has returned, never inside it. The static OWNED set is shared by all instances and survives
 * from one test to the next until resetForTest clears it. Product details come only from the fixed
 * price table, so an id outside it is silently left out of the list instead of being reported as
 * an error.
 */
package standin.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * STAND-IN for the Google Play billing service (no Play Store on this machine). It is a
 * {@link BillingClient} of the served billing library that talks to no service: it connects at once,
 * returns the details (prices) of the app's four products, owns no purchase, and answers every
 * purchase attempt unpaid (ERROR). Only a test's own call to {@link #ownForTest(String)} makes it
 * report a product as owned: a purchase attempt for it then answers ITEM_ALREADY_OWNED.
 */
public final class PlayBillingStandIn extends BillingClient {
    private static final Set<String> OWNED = new HashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public PlayBillingStandIn(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the service reports this product as already bought. */
    public static void ownForTest(String productId) {
        OWNED.add(productId);
    }

    /** For tests only: forget what {@link #ownForTest} set. */
    public static void resetForTest() {
        OWNED.clear();
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static String price(String productId) {
        switch (productId) {
            case "love_prime_all": return "$12.99";
            case "love_ad_free": return "$2.99";
            case "love_launcher_yearly_subs": return "$6.99";
            case "love_launcher_monthly_subs": return "$1.99";
            default: return null;
        }
    }

    private static long micros(String price) {
        return Math.round(Double.parseDouble(price.substring(1)) * 1_000_000);
    }

    private static boolean isSubs(String productId) {
        return productId.endsWith("_subs");
    }

    private static SkuDetails skuDetails(String sku) {
        String price = price(sku);
        try {
            return new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + (isSubs(sku) ? "subs" : "inapp")
                    + "\",\"title\":\"" + sku + "\",\"price\":\"" + price + "\",\"price_amount_micros\":"
                    + micros(price) + ",\"price_currency_code\":\"USD\""
                    + (isSubs(sku) ? ",\"subscriptionPeriod\":\"" + (sku.contains("yearly") ? "P1Y" : "P1M") + "\"" : "")
                    + "}");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static ProductDetails productDetails(String id) {
        String price = price(id);
        String priceJson = "\"priceAmountMicros\":" + micros(price) + ",\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"" + price + "\"";
        String json = "{\"productId\":\"" + id + "\",\"type\":\"" + (isSubs(id) ? "subs" : "inapp") + "\",\"title\":\"" + id
                + "\",\"name\":\"" + id + "\",\"description\":\"\",";
        if (isSubs(id)) {
            json += "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"standin-" + id + "\",\"basePlanId\":\"base\",\"offerTags\":[],"
                    + "\"pricingPhases\":[{" + priceJson + ",\"billingPeriod\":\"" + (id.contains("yearly") ? "P1Y" : "P1M")
                    + "\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}";
        } else {
            json += "\"oneTimePurchaseOfferDetails\":{" + priceJson + "}}";
        }
        try {
            // The library builds ProductDetails from the service's JSON only (package-private).
            Constructor<ProductDetails> ctor = ProductDetails.class.getDeclaredConstructor(String.class);
            ctor.setAccessible(true);
            return ctor.newInstance(json);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        // Unlike the real client, which binds to the Play service and can fail or disconnect, this
        // one sets ready before the listener runs and always reports OK.
        handler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public int getConnectionState() {
        return ready ? ConnectionState.CONNECTED : ConnectionState.CLOSED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        boolean supported = FeatureType.PRODUCT_DETAILS.equals(feature) || FeatureType.SUBSCRIPTIONS.equals(feature);
        return result(supported ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> list = new ArrayList<>();
        for (Object o : params.zza()) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) o;
            String id = price(product.zza()) != null ? product.zza() : product.zzb();
            if (price(id) != null) {
                list.add(productDetails(id));
            }
        }
        handler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), list));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            if (price(sku) != null) {
                list.add(skuDetails(sku));
            }
        }
        handler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), list));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String id = null;
        if (!params.zzh().isEmpty()) {
            id = ((BillingFlowParams.ProductDetailsParams) params.zzh().get(0)).zza().getProductId();
        } else if (!params.zzg().isEmpty()) {
            id = ((SkuDetails) params.zzg().get(0)).getSku();
        }
        BillingResult answer = OWNED.contains(id)
                ? result(BillingResponseCode.ITEM_ALREADY_OWNED, "stand-in: owned (set by a test)")
                : result(BillingResponseCode.ERROR, "stand-in: no payment service, unpaid");
        // The real client opens the Play purchase screen. This one posts its answer with a null
        // purchase list at once. An id outside OWNED, or no id at all, answers ERROR.
        handler.post(() -> purchasesListener.onPurchasesUpdated(answer, null));
        return answer;
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // The list is always empty, even for a product passed to ownForTest, so owned state shows
        // only through launchBillingFlow.
        handler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), Collections.emptyList()));
    }

    @Override
    public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
        handler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), Collections.emptyList()));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // The answer is always ITEM_NOT_OWNED, whatever the token, because this client holds no
        // purchases.
        handler.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "")));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        handler.post(() -> listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, ""), params.getPurchaseToken()));
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        handler.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), Collections.emptyList()));
    }

    @Override
    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) {
        handler.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), Collections.emptyList()));
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        handler.post(() -> listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null));
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) {
        handler.post(() -> listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "")));
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) {
        handler.post(() -> listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "")));
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) {
        handler.post(() -> listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null));
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) {
        handler.post(() -> listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null));
    }
}
