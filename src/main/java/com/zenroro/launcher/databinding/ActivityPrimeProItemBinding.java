/*
 * Binding for the prime pro item layout. It exposes no views of its own, only the root held by the
 * base class, and a static inflate.
 */
package com.zenroro.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zenroro.launcher.heart.R;

/** Binding of layout/activity_prime_pro_item.xml */
public abstract class ActivityPrimeProItemBinding extends NoVariableBinding {
    /**
     * Only passes its arguments on; no view is looked up.
     */
    protected ActivityPrimeProItemBinding(Object bindingComponent, View _root, int localFieldCount) {
        super(bindingComponent, _root, localFieldCount);
    }

    /**
     * The result is the concrete binding for this layout id, attached to root when attachToRoot is
     * true.
     */
    @NonNull
    public static ActivityPrimeProItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_prime_pro_item, root, attachToRoot, null);
    }
}
