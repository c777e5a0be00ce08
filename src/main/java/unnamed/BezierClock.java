/*
 * Switches the renderer's paint between fill and stroke, then redraws the view.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;

/**
 * The clock's look: style 0 draws solid digits, style 1 their outlines.
 */
public final class BezierClock {
    public int styleIndex;
    private final ClockRenderer renderer;
    private final View view;

    public BezierClock(ClockRenderer renderer, View view) {
        this.renderer = renderer;
        this.view = view;
    }

    public void applyStyle() {
        // Only the parity counts, so 2 fills like 0 and 3 strokes like 1.
        renderer.paint.setStyle(styleIndex % 2 == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
        view.invalidate();
    }
}
