package com.zenroro.launcher.allapps.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The pane of the paged drawer: the pages above their page indicator.
 */
public class AppsCustomizeLayout extends LinearLayout {
    public AppsCustomizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
