package com.zenroro.launcher.iconshape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ClickDispatcher;

/**
 * The tip shown after an icon theme is applied; a tap on it closes it.
 */
public class IconThemeApplyTips extends LinearLayout {
    public IconThemeApplyTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickDispatcher(this, 6));
    }

    public static void onViewClicked(IconThemeApplyTips tips) {
        tips.setVisibility(View.GONE);
    }
}
