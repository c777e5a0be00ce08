package com.android.customization.picker.iconpack;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/**
 * The icon pack section: tabs over a pager of icon pack pages.
 */
public class IconPackSectionView extends SectionView {
    public IconPackSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
