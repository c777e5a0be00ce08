/*
 * Draws a string resource's text on a pill-shaped label that scales with the bounds. The corner
 * radius is half the height, and the text size is seven tenths of it. Both are recomputed on each
 * draw, so a change of bounds applies at the next draw. Alpha fades the label and the text, while
 * a color filter tints only the label.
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

import com.zenroro.launcher.heart.R;

/**
 * A small red "new" badge: the word in white on a rounded red label that fills the bounds.
 */
public class NewTextDrawable extends Drawable {
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mText;

    public NewTextDrawable(Context context) {
        mText = context.getString(R.string.new_badge_text);
        mBackgroundPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the height makes the short ends fully round. For example, a label 20 px tall gets a
        // radius of 10 px.
        float radius = bounds.height() / 2f;
        canvas.drawRoundRect(new RectF(bounds), radius, radius, mBackgroundPaint);
        // A label 20 px tall gets 14 px text.
        mTextPaint.setTextSize(bounds.height() * 0.7f);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting half their sum drops the
        // baseline until the glyphs centre on exactCenterY.
        canvas.drawText(mText, bounds.exactCenterX(),
                bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mBackgroundPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The text paint gets no filter, so the text keeps its white.
        mBackgroundPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
