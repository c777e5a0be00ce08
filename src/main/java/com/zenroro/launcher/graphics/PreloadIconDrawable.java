package com.zenroro.launcher.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.zenroro.launcher.FastBitmapDrawable;

/**
 * The icon of an app being installed: greyed, with an arc for the progress (level 0..100).
 */
public class PreloadIconDrawable extends FastBitmapDrawable {
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();

    public PreloadIconDrawable(Bitmap bitmap) {
        super(bitmap);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(Color.WHITE);
        setIsDisabled(true);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        float stroke = bounds.width() / 16f;
        mProgressPaint.setStrokeWidth(stroke);
        mArcBounds.set(bounds);
        mArcBounds.inset(stroke, stroke);
        canvas.drawArc(mArcBounds, -90, 360f * getLevel() / 100f, false, mProgressPaint);
    }

    /** Once the install is complete (level 100) the icon is shown in colour again. */
    public void maybePerformFinishedAnimation() {
        if (getLevel() >= 100) {
            setIsDisabled(false);
        }
    }
}
