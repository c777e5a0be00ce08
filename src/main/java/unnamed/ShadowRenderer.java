/*
 * Serves two uses, chosen by constructor. The radius constructor builds a canvas and two paints,
 * one with a normal blur mask scaled to the radius. The no-argument constructor sets only buffer
 * to a text value and marks kind 1, so toString builds a labeled string from the fields.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.Serializable;

public final class ShadowRenderer {

    public Serializable buffer;
    public int radius;
    public Object canvas;
    public Object paint;
    public Object shadowPaint;

    public final int kind;

    public ShadowRenderer(int radius) {
        kind = 0;
        new Rect();
        this.buffer = new int[2];
        this.radius = radius;
        this.canvas = new Canvas();
        // Flag 3 combines ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG (2).
        this.paint = new Paint(3);
        ((Paint) this.paint).setMaskFilter(new BlurMaskFilter(((float) radius) * 0.010416667f, BlurMaskFilter.Blur.NORMAL));
        this.shadowPaint = new Paint(3);
    }

    @Override
    public String toString() {
        switch (kind){
            case 1:{
                // Fields the no-argument constructor leaves unset appear as "null" in the result.
                return "|date:" + ((String) null) + "|temp:" + ((String) canvas) + "|code:" + ((String) buffer) + "|main:" + ((String) paint) + "|des:" + ((String) shadowPaint);
            }
            default:return super.toString();
        }
    }

    public ShadowRenderer(){
        kind = 1;
        buffer = "48";
    }

}
