package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The section of the customization screen that recommends wallpapers; its "more" click opens
 * WallpaperRecommendBottomSheetFragment with this view.
 */
public class WallpaperRecommendSectionView extends LinearLayout {
    public WallpaperRecommendSectionView(Context context) {
        super(context);
    }

    public WallpaperRecommendSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
