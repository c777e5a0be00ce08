/*
 * Gives code typed access to the views of one theme choice item. The subclass casts the mapped
 * views and hands them to the constructor, which stores each one in a final field set exactly
 * once. No variables are bound, and rebind state lives in NoVariableBinding.
 */
package com.zenroro.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.welcomeguide.ThemeChooseItemView;

/** Binding of layout/theme_choose_item_layout.xml */
public abstract class ThemeChooseItemLayoutBinding extends NoVariableBinding {
    /**
     * The item's root view, taken from slot 0 of the mapped array.
     */
    @NonNull
    public final ThemeChooseItemView themeChooseItem;
    @NonNull
    public final View themeChooseItemContainerBg;
    @NonNull
    public final CheckBox themeChooseItemContainerCheckbox;
    @NonNull
    public final ImageView themeChooseItemContainerIv;
    @NonNull
    public final TextView themeChooseItemContainerTv;
    @NonNull
    public final TextView themeChooseItemContainerTv2;
    @NonNull
    public final RecyclerView themePreviewRv;

    /**
     * The argument order differs from the slot order of the id map, so a subclass must pass each
     * view to its matching parameter. localFieldCount goes straight to ViewDataBinding.
     */
    protected ThemeChooseItemLayoutBinding(Object bindingComponent, View _root, int localFieldCount,
            ThemeChooseItemView themeChooseItem, View themeChooseItemContainerBg, CheckBox themeChooseItemContainerCheckbox,
            ImageView themeChooseItemContainerIv, TextView themeChooseItemContainerTv, TextView themeChooseItemContainerTv2,
            RecyclerView themePreviewRv) {
        super(bindingComponent, _root, localFieldCount);
        this.themeChooseItem = themeChooseItem;
        this.themeChooseItemContainerBg = themeChooseItemContainerBg;
        this.themeChooseItemContainerCheckbox = themeChooseItemContainerCheckbox;
        this.themeChooseItemContainerIv = themeChooseItemContainerIv;
        this.themeChooseItemContainerTv = themeChooseItemContainerTv;
        this.themeChooseItemContainerTv2 = themeChooseItemContainerTv2;
        this.themePreviewRv = themePreviewRv;
    }

    /**
     * The returned binding's fields point into the newly inflated tree; with attachToRoot false,
     * root only supplies layout params.
     */
    @NonNull
    public static ThemeChooseItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.theme_choose_item_layout, root, attachToRoot, null);
    }
}
