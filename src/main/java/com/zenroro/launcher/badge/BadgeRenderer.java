package com.zenroro.launcher.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.zenroro.launcher.graphics.IconPalette;

/**
 * Draws the notification badge, a filled circle with the count, at the top right of an icon.
 */
public class BadgeRenderer {
    private final int mSize;
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeRenderer(Context context, int iconSizePx) {
        mSize = (int) (iconSizePx * 0.38f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mSize * 0.6f);
    }

    /**
     * @param iconBounds where the icon is drawn
     * @param badgeScale 0..1, for the badge appearing and going
     * @param spaceForOffset the icon's top left corner in the view
     */
    public void draw(Canvas canvas, IconPalette palette, BadgeInfo badgeInfo, Rect iconBounds,
            float badgeScale, Point spaceForOffset) {
        int color = palette == null ? Color.RED : palette.dominantColor;
        int textColor = palette == null ? Color.WHITE : palette.textColor;
        float radius = mSize / 2f * badgeScale;
        float cx = iconBounds.right - mSize / 2f;
        float cy = iconBounds.top + mSize / 2f;
        mCirclePaint.setColor(color);
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        if (badgeInfo != null && badgeInfo.getNotificationCount() > 0 && badgeScale > 0) {
            mTextPaint.setColor(textColor);
            mTextPaint.setTextSize(mSize * 0.6f * badgeScale);
            int count = Math.min(badgeInfo.getNotificationCount(), 99);
            canvas.drawText(String.valueOf(count), cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2,
                    mTextPaint);
        }
    }
}
