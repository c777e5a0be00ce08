package com.zenroro.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Prepares icons for being cut to a shape.
 */
public class IconShapeHelper {
    private final Context mContext;

    public IconShapeHelper(Context context) {
        mContext = context;
    }

    /**
     * The icon's visible content scaled up, keeping its proportions and centre, until it reaches
     * the bitmap's edges, so that a shape cut from it has no empty margin; null when the content
     * already reaches them (or the icon is empty).
     */
    public Bitmap extendBitmap(Bitmap icon) {
        Rect content = IconNormalizer.getInstance(mContext).getMinBound(icon)[0];
        if (content.isEmpty() || (content.width() >= icon.getWidth() && content.height() >= icon.getHeight())) {
            return null;
        }
        float scale = Math.min(icon.getWidth() / (float) content.width(), icon.getHeight() / (float) content.height());
        Bitmap extended = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(extended);
        canvas.scale(scale, scale, icon.getWidth() / 2f, icon.getHeight() / 2f);
        canvas.translate(icon.getWidth() / 2f - content.exactCenterX(), icon.getHeight() / 2f - content.exactCenterY());
        canvas.drawBitmap(icon, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.setBitmap(null);
        return extended;
    }
}
