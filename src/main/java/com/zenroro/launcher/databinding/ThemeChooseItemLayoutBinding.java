package com.zenroro.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenroro.launcher.heart.R;

/** Binding of layout/theme_choose_item_layout.xml */
public abstract class ThemeChooseItemLayoutBinding extends ViewDataBinding {
    protected ThemeChooseItemLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ThemeChooseItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.theme_choose_item_layout, root, attachToRoot, null);
    }
}
