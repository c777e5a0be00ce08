/*
 * Gives typed access to the single image view of the prime item layout and inflates that layout
 * through DataBindingUtil.
 */
package com.zenroro.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zenroro.launcher.heart.R;

/** Binding of layout/activity_prime_item.xml */
public abstract class ActivityPrimeItemBinding extends NoVariableBinding {
    /**
     * Supplied by the subclass from its slot array, not looked up by id here.
     */
    @NonNull
    public final ImageView iv;

    protected ActivityPrimeItemBinding(Object bindingComponent, View _root, int localFieldCount, ImageView iv) {
        super(bindingComponent, _root, localFieldCount);
        this.iv = iv;
    }

    /**
     * The result is the concrete binding for this layout id. A null component uses the default
     * one, and attachToRoot adds the tree to a non-null root.
     */
    @NonNull
    public static ActivityPrimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_prime_item, root, attachToRoot, null);
    }
}
