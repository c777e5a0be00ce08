/*
 * Draws a row of six round dots centred across the view. The dot at the current index uses the
 * selected paint and the rest use the unselected paint; setCurrentItem stores the index and
 * redraws.
 */
package com.zenroro.launcher.prime;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class PrimeInfoIndicator extends View {

    private final int itemCount = 6;
    private final float margin;
    private int currentItem;
    private final Paint paint;
    private final Paint unSelectedPaint;

    public PrimeInfoIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(-16621590);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-8014081);
        paint2.setStyle(Paint.Style.FILL);
        this.unSelectedPaint = paint2;
        // The gap between dots is 3 dp, scaled by the system display density rather than the
        // view's own context.
        margin = 3.0f * Resources.getSystem().getDisplayMetrics().density;
    }

    public PrimeInfoIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(-16621590);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-8014081);
        paint2.setStyle(Paint.Style.FILL);
        this.unSelectedPaint = paint2;
        margin = 3.0f * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Each dot's diameter is the view height, so the width must fit six heights plus five
        // gaps.
        float radius = getHeight();
        float x = 0.0f;
        if (itemCount % 2 == 0) {
            // For an even count the left edge is half the width minus half the row span; e.g.
            // width 200, height 10 and gap 3 give 100 - (3 * 13 - 1.5) = 62.5, and the 75 px row
            // ends at 137.5.
            x = (getWidth() / 2.0f) - (((itemCount / 2.0f) * (radius + margin)) - (margin / 2));
        } else {
            // For an odd count the middle dot is centred: the offset is the whole dots before it
            // plus half a dot.
            x = (getWidth() / 2.0f) - (((((float) Math.floor(itemCount / 2.0f)) * (radius + margin)) + (radius / 2)));
        }
        int i = 0;
        while (i < itemCount) {
            Paint paint = i == currentItem ? this.paint : this.unSelectedPaint;
            canvas.drawOval(x, 0.0f, x + radius, radius, paint);
            x += radius + margin;
            i++;
        }
    }

    public final void setCurrentItem(int position) {
        // An index outside 0 to 5 leaves every dot unselected.
        currentItem = position;
        invalidate();
    }
}
