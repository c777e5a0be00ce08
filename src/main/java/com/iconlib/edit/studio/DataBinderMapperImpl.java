/*
 * Maps the module's two icon preview layouts to their bindings. getDataBinder pairs a layout id
 * with the root view's tag, and getLayoutId turns a tag back into its layout id.
 */
package com.iconlib.edit.studio;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenroro.launcher.heart.R;

import unnamed.IconPreviewBinding;
import unnamed.IconPreviewItemBinding;

/**
 * Data-binding mapper of the com.iconlib.edit.studio module: it binds the icon preview grid and its
 * icons.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String ICON_PREVIEW_TAG = "layout/lib_icon_preview_layout_0";
    private static final String ICON_PREVIEW_ITEM_TAG = "layout/lib_item_icon_preview_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A binding is made only when both the layout id and the root's tag match, so a view of
        // this layout that carries another tag falls through to null.
        if (layoutId == R.layout.lib_icon_preview_layout && ICON_PREVIEW_TAG.equals(view.getTag())) {
            return new IconPreviewBinding(component, view);
        }
        if (layoutId == R.layout.lib_item_icon_preview && ICON_PREVIEW_ITEM_TAG.equals(view.getTag())) {
            return new IconPreviewItemBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The array form binds no layout in this module.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (ICON_PREVIEW_TAG.equals(tag)) {
            return R.layout.lib_icon_preview_layout;
        }
        // Any other tag, null included, yields 0.
        return ICON_PREVIEW_ITEM_TAG.equals(tag) ? R.layout.lib_item_icon_preview : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
