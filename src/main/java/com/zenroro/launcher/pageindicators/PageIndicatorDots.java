/*
 * Draws one dot per page in a row centred across the view, filling the dot of the active page,
 * which getActivePage derives from the base class's scroll progress, with the active colour; each
 * colour setter redraws at once.
 */
package com.zenroro.launcher.pageindicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * One dot a page; the dot of the page in sight has the active colour, the others the inactive one.
 */
public class PageIndicatorDots extends PageIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;
    private int mActiveColor = Color.WHITE;
    private int mInActiveColor = 0x80FFFFFF;

    public PageIndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3 dp in pixels, so at density 2 it is 6 px.
        mDotRadius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setActiveColor(int color) {
        mActiveColor = color;
        invalidate();
    }

    public void setInActiveColor(int color) {
        mInActiveColor = color;
        invalidate();
    }

    public int getActiveColor() {
        return mActiveColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = mDotRadius * 4;
        // Dots sit four radii apart centre to centre, and the row is centred: width 100 with 3
        // pages and radius 6 gives gap 24 and x 26, so dots land at 26, 50 and 74.
        float x = (getWidth() - gap * (mNumPages - 1)) / 2f;
        float y = getHeight() / 2f;
        // For example, progress 0.5 over 3 pages rounds to page 1, the middle dot.
        int active = getActivePage();
        for (int i = 0; i < mNumPages; i++) {
            mPaint.setColor(i == active ? mActiveColor : mInActiveColor);
            canvas.drawCircle(x + i * gap, y, mDotRadius, mPaint);
        }
    }
}
