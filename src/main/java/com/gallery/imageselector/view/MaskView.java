package com.gallery.imageselector.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the frame's mask over the crop screen's photo panel, centred at its own size: the window
 * that the crop screen cuts from the panel's centre when it saves.
 */
public class MaskView extends View {
    private Bitmap maskBitmap;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The callers lay out and redraw the view after setting it. */
    public void setMaskBitmap(Bitmap bitmap) {
        maskBitmap = bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            canvas.drawBitmap(maskBitmap, (getWidth() - maskBitmap.getWidth()) / 2f, (getHeight() - maskBitmap.getHeight()) / 2f, null);
        }
    }
}
