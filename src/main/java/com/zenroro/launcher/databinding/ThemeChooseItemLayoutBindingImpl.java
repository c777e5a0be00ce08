/*
 * Builds the theme choose item binding. mapBindings fills seven slots, the root first and then
 * each id'd view at its mapped slot. The constructor casts the slots into the fields, tags the
 * root and requests a first rebind.
 */
package com.zenroro.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.welcomeguide.ThemeChooseItemView;

public class ThemeChooseItemLayoutBindingImpl extends ThemeChooseItemLayoutBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are slots 1 to 6, used by mapBindings as array indices, so each must stay below
        // the count of 7 passed in.
        sViewsWithIds.put(R.id.theme_choose_item_container_bg, 1);
        sViewsWithIds.put(R.id.theme_choose_item_container_iv, 2);
        sViewsWithIds.put(R.id.theme_preview_rv, 3);
        sViewsWithIds.put(R.id.theme_choose_item_container_checkbox, 4);
        sViewsWithIds.put(R.id.theme_choose_item_container_tv, 5);
        sViewsWithIds.put(R.id.theme_choose_item_container_tv2, 6);
    }

    public ThemeChooseItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ThemeChooseItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parameters; for example, slot 4 (the checkbox id)
        // is the third view argument and slot 3 goes to themePreviewRv. A view of another type
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (ThemeChooseItemView) bindings[0], (View) bindings[1], (CheckBox) bindings[4],
                (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
