/*
 * Concrete binding for the prime item layout. mapBindings sorts the views into two slots, and slot
 * 1 becomes the iv field.
 */
package com.zenroro.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zenroro.launcher.heart.R;

public class ActivityPrimeItemBindingImpl extends ActivityPrimeItemBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the image's id to slot 1; slot 0 is left to the root.
        sViewsWithIds.put(R.id.iv, 1);
    }

    public ActivityPrimeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, 0 and 1, enough for the root plus the one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityPrimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast must agree with the view type the layout declares for this id, or a
        // ClassCastException follows.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
