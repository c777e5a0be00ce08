/*
 * Wraps one Bitmap as a Drawable that stretches it into its bounds through a single filtered,
 * anti-aliased Paint. Alpha, colour filter and the disabled state all act on that Paint. The badge
 * palette is computed from the bitmap on first request and then kept.
 */
package com.zenroro.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import com.zenroro.launcher.graphics.IconPalette;

/**
 * Draws an icon bitmap scaled to its bounds; disabled icons are drawn grey.
 */
public class FastBitmapDrawable extends Drawable {
    protected final Bitmap mBitmap;
    protected final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private boolean mIsDisabled;
    private IconPalette mIconPalette;

    /** A null bitmap (a blank cell, as the drawer's padding after its suggested apps) draws nothing. */
    public FastBitmapDrawable(Bitmap bitmap) {
        mBitmap = bitmap;
        // Bounds start at the bitmap's own size, or 0x0 when the bitmap is null.
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap != null) {
            // A null source rectangle draws the whole bitmap, scaled to fit the bounds.
            canvas.drawBitmap(mBitmap, null, getBounds(), mPaint);
        }
    }

    public void setIsDisabled(boolean isDisabled) {
        // Acts only on a real change, so repeated calls neither rebuild the filter nor redraw.
        if (mIsDisabled != isDisabled) {
            mIsDisabled = isDisabled;
            if (isDisabled) {
                ColorMatrix matrix = new ColorMatrix();
                // Saturation 0 turns every pixel grey. Re-enabling clears the filter to null,
                // which also drops any filter set through setColorFilter.
                matrix.setSaturation(0);
                mPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
            } else {
                mPaint.setColorFilter(null);
            }
            invalidateSelf();
        }
    }

    public boolean isDisabled() {
        return mIsDisabled;
    }

    /** The badge colours taken from the icon's dominant colour. */
    public IconPalette getIconPalette() {
        if (mIconPalette == null) {
            Palette palette = Palette.from(mBitmap).generate();
            // Red is the fallback when Palette finds no dominant colour.
            mIconPalette = IconPalette.fromDominantColor(palette.getDominantColor(Color.RED));
        }
        return mIconPalette;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap == null ? 0 : mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap == null ? 0 : mBitmap.getHeight();
    }
}
