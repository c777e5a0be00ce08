package com.android.customization.model.color;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The pages of the colour section (wallpaper colours, preset colours).
 */
public class ColorPager extends ViewPager {

    public ColorPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colours changed: the pages are bound again. */
    public void refresh() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
