/*
 * WebView subclass that keeps its content from moving: scrollTo always scrolls to 0,0 whatever it
 * is asked, overScrollBy returns false without calling the base class, and onScrollChanged
 * forwards the change to the base class.
 */
package com.zenroro.H5game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class H5GameWebView extends WebView {
    /**
     * Only the attribute-taking constructors exist, so the view is built from a layout or from
     * code that supplies attributes.
     */
    public H5GameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5GameWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (getHeight() > 0) {
            getHeight();
        }
        if (getHeight() > 0) {
            getHeight();
        }
    }

    // Scrolling is pinned to the origin.
    @Override
    public final void scrollTo(int x, int y) {
        super.scrollTo(0, 0);
    }

    @Override
    public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return false;
    }

}
