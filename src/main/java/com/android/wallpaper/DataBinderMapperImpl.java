/*
 * Turns the two data-bound layouts of this module into their binding classes, and turns their tags
 * back into layout ids. A view is bound only when both its layout id and its root tag match, so
 * any other layout or tag gives null or 0.
 */
package com.android.wallpaper;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenroro.launcher.heart.R;

import unnamed.IconPackEditItemBinding;
import unnamed.LocationBinding;

/**
 * Data-binding mapper of the com.android.wallpaper module: it binds the icon pack tile
 * (icon_pack_edit_item) and an icon decoration's position sheet (icon_dec_location_bottom_layout).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String ICON_PACK_EDIT_ITEM_TAG = "layout/icon_pack_edit_item_0";
    private static final String LOCATION_TAG = "layout/icon_dec_location_bottom_layout_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag check keeps a view inflated from another variant of the layout from being bound
        // with the wrong class: the right id with a different tag still falls through to null.
        if (layoutId == R.layout.icon_pack_edit_item && ICON_PACK_EDIT_ITEM_TAG.equals(view.getTag())) {
            return new IconPackEditItemBinding(component, view);
        }
        if (layoutId == R.layout.icon_dec_location_bottom_layout && LOCATION_TAG.equals(view.getTag())) {
            return new LocationBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this module has more than one root, so the multi-view form binds nothing.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse of getDataBinder: each known tag maps to its layout id, and any other tag,
        // including null, gives 0.
        if (LOCATION_TAG.equals(tag)) {
            return R.layout.icon_dec_location_bottom_layout;
        }
        return ICON_PACK_EDIT_ITEM_TAG.equals(tag) ? R.layout.icon_pack_edit_item : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module names no binding ids.
        return null;
    }
}
