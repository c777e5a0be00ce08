/*
 * Binds a layout that has no data variables, so its only job is to find views once. A static table
 * maps view IDs to slots in an 18-slot array. The public constructor has the library walk the view
 * tree once to fill that array. The private constructor then hands four of those slots to the base
 * class and registers itself on the root view. Binding state is a single dirty flag, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.zenroro.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenroro.launcher.heart.R;

public final class ActivityPrimeNewBindingImpl extends ActivityPrimeNewBinding {
    /**
     * Keys are view resource IDs and values are slot indexes in the mapped array. Slot 0 is left
     * out because it holds the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.close, 2);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.buy_layout, 3);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.buy_icon, 4);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.buy_msg1, 5);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.buy_msg2, 6);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.buy_msg3, 7);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.buy_msg4, 8);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.buy_bt, 9);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.no_ad_layout, 10);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.icon1, 11);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.no_ad_msg, 12);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.no_ad_bt, 13);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.watch_layout, 14);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.watch_icon, 15);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.watch_msg, 16);
        sViewsWithIds.put(com.zenroro.launcher.heart.R.id.watch_bt, 17);
    }

    public ActivityPrimeNewBindingImpl(@NonNull View view) {
        // The size of 18 is the 17 mapped IDs plus slot 0 for the root. The null arguments mean
        // there are no included layouts or indexed views.
        this(view, ViewDataBinding.mapBindings(null, view, 18, null, sViewsWithIds));
    }

    // The views are mapped once and handed on so the super call can use them.
    private ActivityPrimeNewBindingImpl(View view, Object[] views) {
        // Slots 9, 2, 13 and 17 match the buy_bt, close, no_ad_bt and watch_bt entries in the
        // static table. The casts fail with ClassCastException if the layout's view types change.
        super(view,
                (TextView) views[9],
                (ImageView) views[2],
                (Button) views[13],
                (TextView) views[17]);
        ImageView buyIcon = (ImageView) views[4];
        CardView buyLayout = (CardView) views[3];
        TextView buyMsg1 = (TextView) views[5];
        TextView buyMsg2 = (TextView) views[6];
        TextView buyMsg3 = (TextView) views[7];
        TextView buyMsg4 = (TextView) views[8];
        ImageView icon1 = (ImageView) views[11];
        CardView noAdLayout = (CardView) views[10];
        TextView noAdMsg = (TextView) views[12];
        TextView title = (TextView) views[1];
        ImageView watchIcon = (ImageView) views[15];
        CardView watchLayout = (CardView) views[14];
        TextView watchMsg = (TextView) views[16];
        ((ConstraintLayout) views[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets the library find it again from the
        // root view.
        view.setTag(com.zenroro.launcher.heart.R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the library that no variable ID belongs to this layout.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 rather than restoring the initial -1; any nonzero value counts as
            // pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
