/*
 * Holds typed references to the prime pro screen's views. These are the root container, the back
 * button, the info pager with its indicator, three price views and the continue text. The subclass
 * passes them in from its slot array. The two static inflate methods create the tree through
 * DataBindingUtil, with or without a parent.
 */
package com.zenroro.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.prime.PrimeInfoIndicator;
import com.zenroro.launcher.prime.PrimePriceView;

/** Binding of layout/activity_prime_pro.xml */
public abstract class ActivityPrimeProBinding extends NoVariableBinding {
    /**
     * Named root, like the inflate parameter, but this is the layout's own top LinearLayout, not
     * the parent passed to inflate.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout constraintLayout2;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ViewPager2 vpInfo;

    @NonNull
    public final PrimeInfoIndicator primeInfoIndicator;

    /**
     * The three price views, one per field: year, month and forever.
     */
    @NonNull
    public final PrimePriceView ppvYear;

    @NonNull
    public final PrimePriceView ppvMonth;

    @NonNull
    public final PrimePriceView ppvForever;

    @NonNull
    public final TextView tvContinue;

    /**
     * The constructor only stores what it is given and does no lookups, so the subclass must
     * supply every view in the right parameter position.
     */
    protected ActivityPrimeProBinding(Object bindingComponent, View _root, int localFieldCount, LinearLayout root, FrameLayout constraintLayout2, ImageView back, ViewPager2 vpInfo, PrimeInfoIndicator primeInfoIndicator, PrimePriceView ppvYear, PrimePriceView ppvMonth, PrimePriceView ppvForever, TextView tvContinue) {
        super(bindingComponent, _root, localFieldCount);
        this.root = root;
        this.constraintLayout2 = constraintLayout2;
        this.back = back;
        this.vpInfo = vpInfo;
        this.primeInfoIndicator = primeInfoIndicator;
        this.ppvYear = ppvYear;
        this.ppvMonth = ppvMonth;
        this.ppvForever = ppvForever;
        this.tvContinue = tvContinue;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated tree is added to root.
     */
    @NonNull
    public static ActivityPrimeProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_prime_pro, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent, so the top element's layout_* attributes get no parent to build
     * LayoutParams from until the view is added somewhere.
     */
    @NonNull
    public static ActivityPrimeProBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_prime_pro, null, false, null);
    }
}
