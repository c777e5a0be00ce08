/*
 * Object view that paints one fixed drawable resource stretched over its whole bounds. The bitmap
 * is taken once in the constructor, and each draw reuses a single Rect sized to the current width
 * and height.
 */
package com.zenroro.launcher.galaxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.zenroro.launcher.heart.R;

public final class PhotoObjectView extends ObjectView {
    private final Bitmap bitmap;
    private final Rect tempRect = new Rect();

    public PhotoObjectView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PhotoObjectView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.theme_gmail, null);
        // The cast requires the resource to be a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        this.bitmap = bitmap;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        Rect tempRect = this.tempRect;
        tempRect.set(0, 0, width, height);
        // A null source rect uses the whole bitmap, scaled to fill the view without keeping its
        // aspect ratio.
        canvas.drawBitmap(this.bitmap, null, tempRect, null);
    }
}
