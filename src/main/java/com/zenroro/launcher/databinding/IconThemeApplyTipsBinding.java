/*
 * Typed entry point for the icon theme apply tips layout, which exposes no views as fields. Its
 * dirty state and rebinds come from NoVariableBinding, and the concrete object returned is
 * whatever DataBindingUtil builds for this layout.
 */
package com.zenroro.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.zenroro.launcher.heart.R;

/** Binding of layout/icon_theme_apply_tips.xml */
public abstract class IconThemeApplyTipsBinding extends NoVariableBinding {
    protected IconThemeApplyTipsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout params and the new view is not added to
     * it.
     */
    @NonNull
    public static IconThemeApplyTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_theme_apply_tips, root, attachToRoot, null);
    }
}
