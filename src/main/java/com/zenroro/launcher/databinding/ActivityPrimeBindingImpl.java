/*
 * Concrete binding for the prime layout, with no variables. mapBindings fills seven slots: slot 0
 * is the root and slots 1 to 6 are the views listed in sViewsWithIds. mDirtyFlags tracks whether a
 * rebind is pending. invalidateAll marks it pending, and executeBindings only clears the mark,
 * because there is nothing to bind.
 */
package com.zenroro.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.zenroro.launcher.heart.R;

public class ActivityPrimeBindingImpl extends ActivityPrimeBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor; any non-zero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // The slot numbers here must match the bindings indexes that the private constructor
        // casts.
        sViewsWithIds.put(R.id.buy_bt, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.no_ad_bt, 3);
        sViewsWithIds.put(R.id.watch_bt, 4);
        sViewsWithIds.put(R.id.prime_feature_rv, 5);
        sViewsWithIds.put(R.id.prime_msg_container, 6);
    }

    public ActivityPrimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, so the highest slot used in the map (6) fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityPrimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the view at the slot the map gives its id; for example, R.id.close goes
        // to slot 2, which is cast to ImageView.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (Button) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5], (LinearLayout) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to the flags take this lock, as do the checks in hasPendingBindings and the clear
        // in executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions, so a binding pass only marks the state clean: after it,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
