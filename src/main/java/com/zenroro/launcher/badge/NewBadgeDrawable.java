/*
 * Wraps a base drawable and draws at most one mark over its top right corner. The base is given
 * the same bounds, alpha and color filter, while the mark keeps its own paints. Each setter turns
 * its mark on and the other off. With neither setter called, only the base is drawn. All mark
 * sizes are in dp, scaled by the screen density.
 */
package com.zenroro.launcher.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * An icon with a mark at its top right: a small red point, or a "NEW" tag.
 */
public class NewBadgeDrawable extends Drawable {
    private final Drawable mBase;
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for the tag's outline, so that draw() allocates nothing.
     */
    private final RectF mTagBounds = new RectF();
    private boolean mShowRedPoint;
    private boolean mShowNewBadge;

    /** type 0 is meant for the "NEW" tag and 1 for the red point; the setters choose what shows. */
    public NewBadgeDrawable(Context context, Drawable base, int type) {
        mBase = base;
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setColor(0xFFFF3B30);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    public void setShowRedPoint() {
        mShowRedPoint = true;
        mShowNewBadge = false;
        invalidateSelf();
    }

    public void setShowNewBadge() {
        mShowNewBadge = true;
        mShowRedPoint = false;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Keeps the base exactly under the mark, which is placed from these same bounds.
        mBase.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        mBase.draw(canvas);
        // The mark is drawn after the base, so it paints over the icon.
        drawMark(canvas, getBounds(), mShowRedPoint, mShowNewBadge, mDensity, mPaint, mTextPaint, mTagBounds);
    }

    static void drawMark(Canvas canvas, Rect b, boolean redPoint, boolean newTag, float density,
            Paint paint, Paint textPaint, RectF tag) {
        // The red point wins if both flags are set. At density 2, the radius is 8 px and the
        // centre sits 8 px in from the top and right edges, so the circle touches both.
        if (redPoint) {
            float r = 4 * density;
            canvas.drawCircle(b.right - r, b.top + r, r, paint);
        } else if (newTag) {
            textPaint.setTextSize(8 * density);
            // The tag is as wide as the text plus 6 dp of padding, and 11 dp tall. A corner radius
            // of half the height gives it round ends.
            float w = textPaint.measureText("NEW") + 6 * density;
            float h = 11 * density;
            tag.set(b.right - w, b.top, b.right, b.top + h);
            canvas.drawRoundRect(tag, h / 2, h / 2, paint);
            // Moving the baseline down by half of ascent plus descent centres the glyphs
            // vertically in the tag.
            canvas.drawText("NEW", tag.centerX(), tag.centerY() - (textPaint.descent() + textPaint.ascent()) / 2,
                    textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the base takes alpha and the color filter. The mark's paints keep their own colors.
        mBase.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBase.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
