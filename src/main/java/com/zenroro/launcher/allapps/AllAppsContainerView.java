package com.zenroro.launcher.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The app drawer.
 */
public class AllAppsContainerView extends FrameLayout {
    /** The drawer is in select mode: its icons show select marks. */
    public boolean mIsSelectMode;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
