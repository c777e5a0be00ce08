package com.zenroro.launcher.allapps.horizontal;

import android.content.Context;

import com.zenroro.launcher.CellLayout;

/**
 * One page of the paged drawer: a grid of app icons.
 */
public class AppsCustomizeCellLayout extends CellLayout {
    public AppsCustomizeCellLayout(Context context) {
        super(context);
        setMotionEventSplittingEnabled(false);
    }

    /** Empties the page before it is filled again. */
    public void removeAllViewsOnPage() {
        removeAllViews();
    }
}
