package com.zenroro.launcher.pageindicators;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows which page of a paged view is in sight: the paged view tells it the number of pages and
 * where it is scrolled to.
 */
public abstract class PageIndicator extends View {
    protected int mNumPages = 1;
    /** How far the pages are scrolled, 0 at the first page and 1 at the last. */
    protected float mScrollProgress;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The paged view is scrolled to currentScroll of totalScroll pixels. */
    public void setScroll(int currentScroll, int totalScroll) {
        float progress = totalScroll <= 0 ? 0 : Math.max(0f, Math.min(1f, currentScroll / (float) totalScroll));
        if (progress != mScrollProgress) {
            mScrollProgress = progress;
            invalidate();
        }
    }

    public void setMarkersCount(int numMarkers) {
        if (numMarkers != mNumPages) {
            mNumPages = numMarkers;
            requestLayout();
            invalidate();
        }
    }

    /** The page the indicator marks as active. */
    public int getActivePage() {
        return Math.round(mScrollProgress * Math.max(0, mNumPages - 1));
    }

    /** Shows the indicator with a short fade-in, as when a folder opens. */
    public void playEntryAnimation() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(200).start();
    }
}
