/*
 * Concrete binding for the prime pro layout. mapBindings fills ten slots, 0 to 9, and the
 * constructor casts them into the parent's fields. The root field comes from slot 0, and the other
 * views come from slots 2 to 9.
 */
package com.zenroro.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.prime.PrimeInfoIndicator;
import com.zenroro.launcher.prime.PrimePriceView;

public class ActivityPrimeProBindingImpl extends ActivityPrimeProBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's slot number must match the index that the constructor casts for that field.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.constraintLayout2, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.vp_info, 4);
        sViewsWithIds.put(R.id.prime_info_indicator, 5);
        sViewsWithIds.put(R.id.ppv_year, 6);
        sViewsWithIds.put(R.id.ppv_month, 7);
        sViewsWithIds.put(R.id.ppv_forever, 8);
        sViewsWithIds.put(R.id.tv_continue, 9);
    }

    public ActivityPrimeProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 through 9, the highest one used in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityPrimeProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view, which is typed here as the LinearLayout root field.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (FrameLayout) bindings[2], (ImageView) bindings[3], (ViewPager2) bindings[4], (PrimeInfoIndicator) bindings[5], (PrimePriceView) bindings[6], (PrimePriceView) bindings[7], (PrimePriceView) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
