/*
 * Shows the premium upgrade screen: a horizontal carousel of feature images plus an ad-free button
 * and a one-time prime button. Both button labels start from prices cached in preferences.
 * onCreate creates a BillingManager with this activity as listener; once setup finishes the
 * activity queries product details and posts the answers to the UI thread to refresh prices. A
 * button tap sets a click flag and starts a purchase flow. PurchaseFailReceiver reads and clears
 * that flag on a fail broadcast, and onPurchasesUpdated records ownership through Security and
 * thanks prime users.
 */
package com.zenroro.launcher.prime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.ToolbarActivity;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.billing.BillingManager;
import com.zenroro.launcher.billing.Security;
import com.zenroro.launcher.databinding.ActivityPrimeBinding;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingResult;
import unnamed.ConfigFlags;
import unnamed.DetailsResponseListener;
import unnamed.ListUtil;
import unnamed.PrimeActivityInterface;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.Purchase;

public class PrimeActivity extends ToolbarActivity implements BillingManager.BillingUpdatesListener,
        PrimeActivityInterface, View.OnClickListener, DetailsResponseListener {

    private final ArrayList<String> features = new ArrayList<>();
    /**
     * Drawable ids for the carousel, filled in onCreate before the adapter is set. Its size is the
     * adapter's item count, and its order depends on the launcher flavour.
     */
    private final ArrayList<Integer> featureImages = new ArrayList<>();
    /**
     * Right-hand gap and side padding of each carousel item in pixels: 8 dp once onCreate has run,
     * zero before.
     */
    private int rvItemPadding = 0;
    BillingManager mBillingManager;
    /**
     * Set when the ad-free or prime button starts a purchase, so a later fail broadcast is shown
     * only for a purchase this screen began.
     */
    private boolean noAdBtClick;
    private boolean primeBtClick;
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Null until setContentView in onCreate; the helper classes read its views directly.
     */
    ActivityPrimeBinding binding;

    /**
     * These static accessors let the adapter, decoration and receiver classes read and clear this
     * activity's private state.
     */
    public static ArrayList<Integer> getFeatureImages(PrimeActivity activity) {
        return activity.featureImages;
    }

    public static boolean isNoAdBtClick(PrimeActivity activity) {
        return activity.noAdBtClick;
    }

    public static boolean isPrimeBtClick(PrimeActivity activity) {
        return activity.primeBtClick;
    }

    public static int getRvItemPadding(PrimeActivity activity) {
        return activity.rvItemPadding;
    }

    public static void clearNoAdBtClick(PrimeActivity activity) {
        activity.noAdBtClick = false;
    }

    public static void clearPrimeBtClick(PrimeActivity activity) {
        activity.primeBtClick = false;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PrimeActivity.class);
        // NEW_TASK lets a non-activity context start this screen; any launch failure is swallowed,
        // so the caller gets no signal.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                               @NonNull List skuProductDetailsList) {
        int response = billingResult.getResponseCode();
        // Zero is the billing library's OK code; on any other code the cached prices stay.
        if (response == 0) {
            // The list is handed to the UI thread because button text can only change there.
            runOnUiThread(new ProductPriceUpdater(this, skuProductDetailsList));
        }
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == 0 && ListUtil.isNotEmpty(skuDetailsList)) {
            // One UI-thread task per SKU, each updating at most one button.
            for (int i = 0; i < skuDetailsList.size(); i++) {
                SkuDetails skuDetails = skuDetailsList.get(i);
                runOnUiThread(new SkuPriceUpdater(this, skuDetails));
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(ArrayList purchases) {
        // Both flags start false, so a list without any prime product stores subscribed as false,
        // and an empty list clears an earlier subscription.
        boolean subscribed = false;
        boolean showThanks = false;
        if (purchases != null) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = (Purchase) purchases.get(i);
                // Either subscription product marks the user as subscribed without storing a
                // purchase record.
                if (purchase.getProducts().contains("love_launcher_yearly_subs") || purchase.getProducts().contains("love_launcher_monthly_subs")) {
                    subscribed = true;
                    showThanks = true;
                    continue;
                }

                if (purchase.getProducts().contains("love_prime_all")) {
                    subscribed = true;
                    showThanks = true;
                    // The one-time prime product also counts as subscribed and is recorded as
                    // purchased.
                    Security.setPruchased(this);
                    continue;
                }

                // Ad-free alone only removes ads and leaves subscribed false.
                if (purchase.getProducts().contains("love_ad_free")) {
                    Security.setRemoveAd(this);
                }
            }
            // Subscribed state is written only when a list arrives; a null list leaves stored
            // state alone and shows no toast.
            Security.setSubscribed(this, subscribed);
        }
        if (showThanks) {
            Toast.makeText(this, R.string.prime_user, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * With the newer product-details API, one call queries the one-time and subscription ids
     * together. Otherwise two SKU queries go out, one per product type, and each answer arrives
     * through onSkuDetailsResponse.
     */
    @Override
    public final void onBillingClientSetupFinished() {
        if (mBillingManager != null) {
            if (mBillingManager.areProductsDetailsSupported()) {
                ArrayList<String> purchaseList = new ArrayList<String>();
                purchaseList.add("love_prime_all");
                purchaseList.add("love_ad_free");
                ArrayList<String> subsList = new ArrayList<String>();
                subsList.add("love_launcher_yearly_subs");
                subsList.add("love_launcher_monthly_subs");
                mBillingManager.queryProductDetailsAsync(purchaseList, subsList, this);
            } else {
                ArrayList<String> purchaseList = new ArrayList<String>();
                purchaseList.add("love_prime_all");
                purchaseList.add("love_ad_free");
                mBillingManager.querySkuDetailsAsync("inapp", purchaseList, this);

                ArrayList<String> subsList = new ArrayList<String>();
                subsList.add("love_launcher_yearly_subs");
                subsList.add("love_launcher_monthly_subs");
                mBillingManager.querySkuDetailsAsync("subs", subsList, this);
            }
        }
    }

    /**
     * The passed view is ignored: insets always go to the layout root with complex padding on.
     */
    @Override
    public final void setupWindowInsets(View view, boolean setComplexPadding) {
        super.setupWindowInsets(binding.getRoot(), true);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        features.add(getResources().getString(R.string.prime_feature_gesture));
        features.add(getResources().getString(R.string.badge_setting_title));
        features.add(getResources().getString(R.string.pref_transition_effect));
        features.add(getResources().getString(R.string.launcher_effect));
        features.add(getResources().getString(R.string.prime_feature_theme));
        features.add(getResources().getString(R.string.prime_feature_no_ad));
        features.add(getResources().getString(R.string.hide_apps_tips_title));

        // Each flavour adds seven drawables in its own order, which sets the carousel order.
        if (Utilities.IS_LOVE_LAUNCHER) {
            featureImages.add(R.drawable.prime_effect);
            featureImages.add(R.drawable.prime_gesture);
            featureImages.add(R.drawable.prime_hide_app);
            featureImages.add(R.drawable.prime_magic_finger);
            featureImages.add(R.drawable.prime_no_ad);
            featureImages.add(R.drawable.prime_shape_effect);
            featureImages.add(R.drawable.prime_themes);
        } else if (Utilities.IS_ARIES_LAUNCHER) {
            featureImages.add(R.drawable.prime_shape_effect);
            featureImages.add(R.drawable.prime_no_ad);
            featureImages.add(R.drawable.prime_themes);
            featureImages.add(R.drawable.prime_hide_app);
            featureImages.add(R.drawable.prime_trans_effect);
            featureImages.add(R.drawable.prime_notification_badge);
            featureImages.add(R.drawable.prime_gesture);
        } else {
            featureImages.add(R.drawable.prime_shape_effect);
            featureImages.add(R.drawable.prime_gesture);
            featureImages.add(R.drawable.prime_notification_badge);
            featureImages.add(R.drawable.prime_trans_effect);
            featureImages.add(R.drawable.prime_themes);
            featureImages.add(R.drawable.prime_no_ad);
            featureImages.add(R.drawable.prime_hide_app);
        }

        // The binding must exist before the listeners, price labels and list setup below use its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prime);
        ConfigFlags.setStatusBarColor(getWindow());
        ConfigFlags.setLightStatusBar(getWindow());

        // Created with this activity as listener, so the billing callbacks above can only start
        // after this point.
        mBillingManager = new BillingManager(this, this);

        binding.close.setOnClickListener(v -> {
            finish();
        });
        
        binding.noAdBt.setOnClickListener(this);
        binding.buyBt.setOnClickListener(this);
        binding.watchBt.setOnClickListener(this);

        // Cached prices show at once. When nothing is cached the layout's label stays, except that
        // one flavour gets a fixed prime price.
        String removeAdPrice = PreferenceManager.getDefaultSharedPreferences(this).getString("remove_ad_price", "");
        if (!TextUtils.isEmpty(removeAdPrice)) {
            binding.noAdBt.setText(removeAdPrice);
        }
        String onTimePrice = PreferenceManager.getDefaultSharedPreferences(this).getString("one_time_price", "");
        if (!TextUtils.isEmpty(onTimePrice)) {
            binding.buyBt.setText(onTimePrice);
        } else if (Utilities.IS_LOVE_LAUNCHER) {
            binding.buyBt.setText("$9.9");
        }

        mBroadcastReceiver = new PurchaseFailReceiver(this);
        // The action is this class name plus a fixed suffix; the not-exported flag limits delivery
        // to broadcasts from this app.
        IntentFilter filter = new IntentFilter(getClass().getName() + "com.zenroro.launcher.heart.SEND_PURCHASE_FAIL_INTENT");
        ContextCompat.registerReceiver(this, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        binding.primeFeatureRv.setVisibility(View.VISIBLE);
        binding.primeMsgContainer.setVisibility(View.GONE);
        // Items are bound and offset during layout, after onCreate returns, so the adapter and
        // decoration see the padding set below.
        binding.primeFeatureRv.setAdapter(new PrimeActivity$Adapter(this));
        binding.primeFeatureRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvItemPadding = ConfigFlags.pxFromDp(8.0f, getResources().getDisplayMetrics());
        binding.primeFeatureRv.addItemDecoration(new PrimeFeatureDecoration(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering can throw if registration never happened, so errors are swallowed.
            if (mBroadcastReceiver != null) {
                unregisterReceiver(mBroadcastReceiver);
            }
        } catch (Exception ignored) {
        }
        // Clears the static key held by PrimeProActivity when this screen is destroyed.
        PrimeProActivity.lastClickPrimeKey = "";
    }

    @Override
    public void onClick(View view) {
        if (view == binding.buyBt) {
            // A prime user is only thanked; no purchase flow starts.
            if (AppUtil.isPrimeUser(this)) {
                Toast.makeText(this, R.string.prime_user, Toast.LENGTH_LONG).show();
            } else {
                // The flag is set before the flow starts so a fail broadcast during the flow finds
                // it.
                primeBtClick = true;
                mBillingManager.initiatePurchaseFlow("love_prime_all", "inapp");
            }
        } else if (view == binding.watchBt) {
        } else if (view == binding.noAdBt) {
            if (AppUtil.isPrimeUser(this)) {
                Toast.makeText(this, R.string.prime_user, Toast.LENGTH_LONG).show();
                return;
            }
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Ad removal is read from the default preferences; if it is already set the user is
            // thanked instead of charged again.
            boolean noAd = prefs.getBoolean("is_remove_ad", false);
            if (noAd) {
                Toast.makeText(this, "You had remove AD, Thanks!", Toast.LENGTH_LONG).show();
                return;
            }
            noAdBtClick = true;
            mBillingManager.initiatePurchaseFlow("love_ad_free", "inapp");
        }
    }
}
