/*
 * Binds the horoscope knowledge layout without keeping any child views. The root alone is mapped,
 * the root's tag is replaced with this binding, and the constructor marks the binding for a first
 * rebind.
 */
package com.zenroro.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zenroro.launcher.heart.R;

public class HoroscopeKnowledgeLayoutBindingImpl extends HoroscopeKnowledgeLayoutBinding {
    /**
     * Left empty, so mapBindings puts nothing past slot 0 into its one-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public HoroscopeKnowledgeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private HoroscopeKnowledgeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
