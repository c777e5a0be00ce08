package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

/**
 * A round swatch of one colour, ringed so that light colours show.
 */
public final class ColorSwatchDrawable extends GradientDrawable {
    public ColorSwatchDrawable(Resources resources, int color) {
        setShape(OVAL);
        setColor(color);
        setStroke((int) resources.getDisplayMetrics().density, 0x40000000);
    }
}
