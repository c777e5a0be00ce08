/*
 * Paints the current hour and minute as text, centred in a given width and height. The text is
 * sized from the width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Draws the clock's time, centred, in its colour.
 */
public final class ClockRenderer {
    public int color = Color.WHITE;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClockRenderer() {
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void draw(Canvas canvas, int width, int height) {
        // The colour is set again on each draw because the public field may change after
        // construction.
        paint.setColor(color);
        paint.setTextSize(width / 4f);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        // Ascent is negative, so the baseline centres the glyphs: height 100, ascent -30 and
        // descent 8 give (100 + 30 - 8) / 2 = 61.
        canvas.drawText(time, width / 2f, (height - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
