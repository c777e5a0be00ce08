/*
 * Concrete binding for the icon theme apply tips layout. It maps only the root and records itself
 * in the root's tag, and NoVariableBinding.invalidateAll sets the dirty flag and asks for a
 * rebind.
 */
package com.zenroro.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zenroro.launcher.heart.R;

public class IconThemeApplyTipsBindingImpl extends IconThemeApplyTipsBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public IconThemeApplyTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private IconThemeApplyTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches
        // NoVariableBinding.onFieldChange always returning false.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
