package com.android.wallpaper;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenroro.launcher.heart.R;

import unnamed.IconPackEditItemBinding;

/**
 * Data-binding mapper of the com.android.wallpaper module: it binds the icon pack tile
 * (icon_pack_edit_item).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String ICON_PACK_EDIT_ITEM_TAG = "layout/icon_pack_edit_item_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.icon_pack_edit_item && ICON_PACK_EDIT_ITEM_TAG.equals(view.getTag())) {
            return new IconPackEditItemBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return ICON_PACK_EDIT_ITEM_TAG.equals(tag) ? R.layout.icon_pack_edit_item : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
