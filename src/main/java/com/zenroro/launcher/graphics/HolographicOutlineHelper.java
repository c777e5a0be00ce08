/*
 * Makes the soft shadow shown under a pressed icon. One lazily built instance keeps a blur paint
 * sized by screen density and a translucent black draw paint. createMediumDropShadow uses both to
 * turn an icon's shape into a shadow bitmap that the caller owns. recycleShadowBitmap frees that
 * bitmap when it is no longer needed.
 */
package com.zenroro.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.zenroro.launcher.BubbleTextView;

/**
 * Makes the soft shadow that a pressed icon shows.
 */
public class HolographicOutlineHelper {
    private static HolographicOutlineHelper sInstance;

    private final float mMediumBlur;
    private final Paint mBlurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mDrawPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private HolographicOutlineHelper(Context context) {
        // The blur radius is 6 dp in pixels. At density 2 it is 12 px, and the pad below is also
        // 12.
        mMediumBlur = context.getResources().getDisplayMetrics().density * 6f;
        mBlurPaint.setMaskFilter(new BlurMaskFilter(mMediumBlur, BlurMaskFilter.Blur.NORMAL));
        mDrawPaint.setColor(0x44000000);
    }

    public static synchronized HolographicOutlineHelper getInstance(Context context) {
        if (sInstance == null) {
            // The application context is used, so the shared instance holds no activity.
            sInstance = new HolographicOutlineHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /** A blurred dark copy of the icon's shape, with room for the blur around it; null without icon. */
    public Bitmap createMediumDropShadow(BubbleTextView view) {
        Drawable icon = view.getIcon();
        if (icon == null || icon.getBounds().isEmpty()) {
            return null;
        }
        Rect bounds = icon.getBounds();
        // The pad is rounded up so the blur has room on every side. At density 1.5 it is 9 px.
        int pad = (int) Math.ceil(mMediumBlur);
        Bitmap shape = Bitmap.createBitmap(bounds.width() + 2 * pad, bounds.height() + 2 * pad,
                Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(shape);
        // Moves the icon's bounds so that their top-left corner lands at (pad, pad).
        canvas.translate(pad - bounds.left, pad - bounds.top);
        icon.draw(canvas);
        int[] offset = new int[2];
        // offset receives where the blurred alpha sits relative to shape. It can be negative
        // because the blur spreads outward.
        Bitmap blurred = shape.extractAlpha(mBlurPaint, offset);
        Bitmap result = Bitmap.createBitmap(shape.getWidth(), shape.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(result);
        // The alpha-only bitmap is drawn in mDrawPaint's color, which gives the translucent dark
        // shadow.
        canvas.drawBitmap(blurred, offset[0], offset[1], mDrawPaint);
        canvas.setBitmap(null);
        // The intermediate bitmaps are freed here. Only result goes back to the caller.
        shape.recycle();
        blurred.recycle();
        return result;
    }

    public void recycleShadowBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
