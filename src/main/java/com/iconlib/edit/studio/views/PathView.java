/*
 * Renders a shape path into an offscreen bitmap once per size and then copies that bitmap on each
 * frame. onSizeChanged drops the bitmap, so the next draw rebuilds it at the new size.
 */
package com.iconlib.edit.studio.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one shape outline, filled, scaled to the view. The scaled drawing is kept in cache until
 * the path or the size changes (whoever sets path clears cache).
 */
public class PathView extends View {
    public Path path;
    public Bitmap cache;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF607D8B);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cache = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a path is set and the view has a size, since createBitmap fails
        // on a zero dimension.
        if (path == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (cache == null) {
            cache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            Path scaled = new Path(path);
            Matrix matrix = new Matrix();
            // The padding is a tenth of the width on all four sides. For example, a 200x100 view
            // maps the path's bounds into (20,20)-(180,80), centred and scaled evenly so the shape
            // keeps its proportions.
            float pad = getWidth() * 0.1f;
            matrix.setRectToRect(bounds, new RectF(pad, pad, getWidth() - pad, getHeight() - pad), Matrix.ScaleToFit.CENTER);
            scaled.transform(matrix);
            new Canvas(cache).drawPath(scaled, paint);
        }
        canvas.drawBitmap(cache, 0, 0, null);
    }
}
