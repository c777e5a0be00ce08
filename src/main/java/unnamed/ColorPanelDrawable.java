/*
 * Fills a colour picker's preview area with one solid colour. Alpha and colour filters pass
 * through to the single paint that does the drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** The preview panel of a colour picker: its bounds filled with the colour. */
public class ColorPanelDrawable extends Drawable {
    public int color;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPanelDrawable(int color) {
        this.color = color;
        // The paint takes the colour here, at construction.
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // This changes the paint's alpha, so it replaces the alpha the colour came with.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the colour or setAlpha can make the rectangle
        // see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
