package com.zenroro.launcher.pageindicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The line style of the page indicator: a track in the inactive colour with a thumb in the active
 * colour that moves along it as the pages scroll.
 */
public class PageIndicatorDots2 extends PageIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mActiveColor = Color.WHITE;
    private int mInActiveColor = 0x88FFFFFF;

    public PageIndicatorDots2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours without an alpha byte (as 0xffffff) are taken as opaque. */
    public void setActiveColor(int color) {
        mActiveColor = (color >>> 24) == 0 ? color | 0xFF000000 : color;
        invalidate();
    }

    public void setInActiveColor(int color) {
        mInActiveColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = 2 * getResources().getDisplayMetrics().density;
        float top = (getHeight() - height) / 2f;
        mPaint.setColor(mInActiveColor);
        canvas.drawRect(0, top, getWidth(), top + height, mPaint);
        float thumb = getWidth() / (float) Math.max(1, mNumPages);
        float left = mScrollProgress * (getWidth() - thumb);
        mPaint.setColor(mActiveColor);
        canvas.drawRect(left, top, left + thumb, top + height, mPaint);
    }
}
