/*
 * Typed entry point for the theme choose layout, which exposes no views as fields.
 * NoVariableBinding supplies its dirty flag and rebind handling, and DataBindingUtil decides which
 * concrete binding comes back.
 */
package com.zenroro.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zenroro.launcher.heart.R;

/** Binding of layout/theme_choose_layout.xml */
public abstract class ThemeChooseLayoutBinding extends NoVariableBinding {
    protected ThemeChooseLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Passing attachToRoot true adds the inflated layout to root; otherwise root only supplies
     * layout params.
     */
    @NonNull
    public static ThemeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.theme_choose_layout, root, attachToRoot, null);
    }
}
