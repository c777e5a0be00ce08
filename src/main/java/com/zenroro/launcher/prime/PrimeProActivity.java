/*
 * Runs the premium purchase screen. onCreate builds the layout, fills three price views with
 * built-in prices and overrides them with prices cached in the default shared preferences. It also
 * registers a purchase-failure receiver, sets up the info pager and its indicator, and wires the
 * click listeners. When billing setup finishes, the activity queries product or SKU details, and
 * each answer is posted to the UI thread to update prices. Purchase updates record entitlements
 * through Security. binding and mBillingManager are assigned in onCreate, and their getters throw
 * if used earlier. onDestroy unregisters the receiver and clears lastClickPrimeKey.
 */
package com.zenroro.launcher.prime;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.ToolbarActivity;
import com.zenroro.launcher.billing.BillingManager;
import com.zenroro.launcher.billing.Security;
import com.zenroro.launcher.databinding.ActivityPrimeProBinding;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ArrayHelper;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import unnamed.ConfigFlags;
import unnamed.IterableUtil;
import unnamed.PriceClickListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import unnamed.PurchaseClickListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import unnamed.ResponseRunnable;
import unnamed.WindowInsetsListener;

public final class PrimeProActivity extends ToolbarActivity implements BillingManager.BillingUpdatesListener, SkuDetailsResponseListener, View.OnClickListener, ProductDetailsResponseListener {
    /**
     * Static, so it is shared by every instance. onDestroy resets it to empty.
     */
    @NonNull
    public static String lastClickPrimeKey = "";
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private PrimeProActivity$onCreate$3 mBroadcastReceiver;
    /**
     * Info item size filled by applyWindowInsets: y is the height and x is 0.5625 of it.
     */
    private final Point rvItemPoint = new Point();
    /**
     * -1 means the layout's own bottom padding has not been captured yet. Keeping that base stops
     * repeated inset passes from stacking: with base 20 and inset 48, every pass sets 68, not 68,
     * then 116.
     */
    private int basePaddingBottom = -1;
    public ActivityPrimeProBinding binding;
    public BillingManager mBillingManager;

    // Pads the view for the system bars and sizes the info items to the remaining height
    public static void applyWindowInsets(int screenHeight, PrimeProActivity activity, View view, WindowInsets insets) {
        // Left and right padding are kept. Top padding is replaced by the top inset, and bottom
        // padding becomes the captured base plus the bottom inset.
        int paddingLeft = view.getPaddingLeft();
        int insetTop = insets.getSystemWindowInsetTop();
        int paddingLeft1 = view.getPaddingRight();
        int insetBottom = insets.getSystemWindowInsetBottom();
        if (activity.basePaddingBottom < 0) {
            activity.basePaddingBottom = view.getPaddingBottom();
        }
        view.setPadding(paddingLeft, insetTop, paddingLeft1, activity.basePaddingBottom + insetBottom);
        // Screen height minus the new vertical padding and a fixed 239dp. For a 2000px screen with
        // padding 80 and 68, where 239dp converts to 478px, this gives 1374.
        int availableHeight = screenHeight - view.getPaddingTop() - view.getPaddingBottom()
                - ConfigFlags.dpToPx(239.0F, activity.getResources().getDisplayMetrics());
        Point rvItemPoint = activity.rvItemPoint;
        // The height floor is 250dp; a larger available height replaces it.
        rvItemPoint.y = ConfigFlags.dpToPx(250.0F, activity.getResources().getDisplayMetrics());
        if (availableHeight > rvItemPoint.y) {
            rvItemPoint.y = availableHeight;
        }
        // Width is 9/16 of the height: 1374 gives (int) 772.875 = 772.
        rvItemPoint.x = (int) (rvItemPoint.y * 0.5625);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Image view whose drawing is clipped to a rounded rectangle inset by drawMargin on every
     * side, with the corner radius taken from card_round_corner.
     */
    public static final class MyImageView extends AppCompatImageView {
        private final float radius;
        private final float drawMargin;
        private final Path clipPath;

        public MyImageView(@NonNull Context context) {
            super(context, null);
            this.radius = getContext().getResources().getDimension(R.dimen.card_round_corner);
            var rectPaint = new Paint();
            rectPaint.setStyle(Paint.Style.STROKE);
            rectPaint.setStrokeWidth(2 * Resources.getSystem().getDisplayMetrics().density);
            rectPaint.setColor(0xffe1e1e1);
            this.drawMargin = 1 * Resources.getSystem().getDisplayMetrics().density;
            this.clipPath = new Path();
        }

        @Override
        public final void onDraw(@NonNull Canvas canvas) {
            var clipPath = this.clipPath;
            // The path is rebuilt on every draw, so it follows the current size.
            clipPath.reset();
            clipPath.addRoundRect(drawMargin, drawMargin, getWidth() - drawMargin,
                    getHeight() - drawMargin, radius, radius, Path.Direction.CW);
            // save and restore limit the clip to the image drawn by super.onDraw; the canvas is
            // returned without the clip.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        }

        public MyImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            this.radius = getContext().getResources().getDimension(R.dimen.card_round_corner);
            var rectPaint = new Paint();
            rectPaint.setStyle(Paint.Style.STROKE);
            rectPaint.setStrokeWidth(2 * Resources.getSystem().getDisplayMetrics().density);
            rectPaint.setColor(0xffe1e1e1);
            this.drawMargin = 1 * Resources.getSystem().getDisplayMetrics().density;
            this.clipPath = new Path();
        }

        public MyImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            this.radius = getContext().getResources().getDimension(R.dimen.card_round_corner);
            var rectPaint = new Paint();
            rectPaint.setStyle(Paint.Style.STROKE);
            rectPaint.setStrokeWidth(2 * Resources.getSystem().getDisplayMetrics().density);
            rectPaint.setColor(0xffe1e1e1);
            this.drawMargin = 1 * Resources.getSystem().getDisplayMetrics().density;
            this.clipPath = new Path();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be set before any getBinding call below.
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_prime_pro);
        binding = (ActivityPrimeProBinding) viewBinding;
        // Receives this activity, which implements BillingManager.BillingUpdatesListener.
        mBillingManager = new BillingManager(this, this);
        ConfigFlags.makeStatusBarTransparent(getWindow());
        ConfigFlags.makeNavigationBarTransparent(getWindow());
        getTopMarginViews().add(getBinding().constraintLayout2);

        // Full display height in pixels, captured once and given to the insets listener together
        // with this activity.
        final int themesH = getResources().getDisplayMetrics().heightPixels;
        getBinding().root.setOnApplyWindowInsetsListener(new WindowInsetsListener(themesH, this));

        getBinding().back.setOnClickListener(new PrimeProActivity$onCreate$2(this, 0));

        PrimePriceView ppvYear = getBinding().ppvYear;
        String string = getString(R.string.prime_per_year);
        ppvYear.setSetMeal(string);
        PrimePriceView ppvMonth = getBinding().ppvMonth;
        String string2 = getString(R.string.prime_per_month);
        ppvMonth.setSetMeal(string2);
        PrimePriceView ppvForever = getBinding().ppvForever;
        String string3 = getString(R.string.prime_per_Forever);
        ppvForever.setSetMeal(string3);
        // Built-in prices come first. A non-empty cached price then replaces them, and the
        // empty-string default means a missing key keeps the built-in price. Billing responses can
        // update these prices later.
        getBinding().ppvMonth.setPrice("$1.9");
        getBinding().ppvYear.setPrice("$6.9");
        getBinding().ppvForever.setPrice("$12.9");

        String oneTimePrice = PreferenceManager.getDefaultSharedPreferences(this).getString("one_time_price", "");
        if (!TextUtils.isEmpty(oneTimePrice)) {
            PrimePriceView primePriceView = getBinding().ppvForever;
            primePriceView.setPrice(oneTimePrice);
        }

        String yearSubPrice = PreferenceManager.getDefaultSharedPreferences(this).getString("year_sub_price", "");
        if (!TextUtils.isEmpty(yearSubPrice)) {
            PrimePriceView primePriceView2 = getBinding().ppvYear;
            primePriceView2.setPrice(yearSubPrice);
        }

        String monthSubPrice = PreferenceManager.getDefaultSharedPreferences(this).getString("month_sub_price", "");
        if (!TextUtils.isEmpty(monthSubPrice)) {
            PrimePriceView primePriceView3 = getBinding().ppvMonth;
            primePriceView3.setPrice(monthSubPrice);
        }

        mBroadcastReceiver = new PrimeProActivity$onCreate$3(this);
        // The action is the class name followed by a fixed suffix, so senders must build exactly
        // the same string. onDestroy unregisters this receiver.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, new IntentFilter(PrimeProActivity.class.getName() + "com.zenroro.launcher.heart.SEND_PURCHASE_FAIL_INTENT"), 4);

        getBinding().vpInfo.setAdapter(new PrimeProActivity$InfoAdapter());
        // Keeps pages attached on both sides of the current one.
        getBinding().vpInfo.setOffscreenPageLimit(6);
        // ViewPager2's first child is its internal RecyclerView. Turning off clipping there lets
        // items draw into the padding area, and the overscroll effect is disabled. The child count
        // and instanceof checks skip this step if that child is absent.
        if (getBinding().vpInfo.getChildCount() > 0) {
            View childView = (View) IterableUtil.firstOrNull(ViewGroupKt.getChildren(getBinding().vpInfo));
            if (childView instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) childView;
                recyclerView.setClipToPadding(false);
                recyclerView.setClipChildren(false);
                recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            }
        }
        getBinding().vpInfo.registerOnPageChangeCallback(new PrimeProActivity$initInfoImage$1(this));

        // The yearly option starts selected, which PrimePriceView draws with the gradient fill.
        getBinding().ppvYear.setSelected(true);

        getBinding().ppvForever.setOnClickListener(new PriceClickListener(0, this));
        getBinding().ppvMonth.setOnClickListener(new PurchaseClickListener(0, this));
        getBinding().ppvYear.setOnClickListener(new PriceClickListener(1, this));
        getBinding().tvContinue.setOnClickListener(new PurchaseClickListener(1, this));
    }

    @Override
    public final void onBillingClientSetupFinished() {
        // Both paths ask for the same product ids. With product details support, one call covers
        // in-app and subscription ids. Otherwise two SKU queries split them by the "inapp" and
        // "subs" types, and each answer arrives at onSkuDetailsResponse.
        if (getMBillingManager().areProductsDetailsSupported()) {
            ArrayList<String> inappSkus = ArrayHelper.toArrayList(new String[]{"love_prime_all", "love_ad_free"});
            ArrayList<String> subsSkus = ArrayHelper.toArrayList(new String[]{"love_launcher_yearly_subs", "love_launcher_monthly_subs"});
            getMBillingManager().queryProductDetailsAsync(inappSkus, subsSkus, this);
        } else {
            ArrayList<String> inAppSkus = ArrayHelper.toArrayList(new String[]{"love_prime_all", "love_ad_free"});
            getMBillingManager().querySkuDetailsAsync("inapp", inAppSkus, this);
            ArrayList<String> subSkus = ArrayHelper.toArrayList(new String[]{"love_launcher_yearly_subs", "love_launcher_monthly_subs"});
            getMBillingManager().querySkuDetailsAsync("subs", subSkus, this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; any exception here is ignored so teardown continues.
        try {
            unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            // Ignore exceptions
        }
        // Clearing the static key means the next opening of the screen starts without it.
        lastClickPrimeKey = "";
    }

    @Override
    public final void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
        // 0 is the Play Billing OK response code. A null or empty list is ignored, and each SKU
        // gets its own runnable on the UI thread so the price views are changed there.
        if (billingResult.getResponseCode() == 0 && list != null && !list.isEmpty()) {
            for (SkuDetails primePriceInfo : list) {
                runOnUiThread(new SkuProPriceUpdater(primePriceInfo, this));
            }
        }
    }

    @Override
    public final void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List arrayList) {
        // Only an OK response is handled, and the whole list is passed to the runnable as it is.
        if (billingResult.getResponseCode() == 0) {
            runOnUiThread(new ResponseRunnable(19, arrayList, this));
        }
    }

    @Override
    public final void onPurchasesUpdated(@NonNull ArrayList arrayList) {
        // Starts as false, so with no matching purchase, false is stored. A purchase that holds a
        // subscription id counts only as a subscription, because the branches are checked in
        // order. love_prime_all marks the user as purchased and also as subscribed. love_ad_free
        // only removes ads; a list holding just that item stores false and shows no toast.
        boolean subscribed = false;

        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Purchase purchase = (Purchase) arrayList.get(i);

            List<String> skus = purchase.getSkus();
            if (skus.contains("love_launcher_yearly_subs") || skus.contains("love_launcher_monthly_subs")) {
                subscribed = true;
            } else if (skus.contains("love_prime_all")) {
                Security.setPruchased(this);
                subscribed = true;
            } else if (skus.contains("love_ad_free")) {
                Security.setRemoveAd(this);
            }
        }

        Security.setSubscribed(this, subscribed);
        if (subscribed) {
            Toast.makeText(this, R.string.prime_user, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void setupWindowInsets(View view, boolean applyInsets) {
        super.setupWindowInsets(getBinding().root, true);
    }

    @NonNull
    public final ActivityPrimeProBinding getBinding() {
        ActivityPrimeProBinding activityPrimeProBinding = this.binding;
        if (activityPrimeProBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return activityPrimeProBinding;
    }

    @NonNull
    public final BillingManager getMBillingManager() {
        BillingManager billingManager = this.mBillingManager;
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingManager");
            throw null;
        }
        return billingManager;
    }
}
