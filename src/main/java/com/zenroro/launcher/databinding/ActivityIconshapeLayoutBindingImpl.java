/*
 * Builds the concrete binding for the icon shape layout. Its views are found by id in the parent
 * constructor, so the empty id map and the array from mapBindings are not used for fields.
 */
package com.zenroro.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zenroro.launcher.heart.R;

public class ActivityIconshapeLayoutBindingImpl extends ActivityIconshapeLayoutBinding {
    /**
     * Empty: no view is bound by slot, which is why mapBindings is asked for only one slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public ActivityIconshapeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ActivityIconshapeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Clears the layout tag on the root, then setRootTag records this binding on it, before
        // invalidateAll asks for a first binding pass.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
