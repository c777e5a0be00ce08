/*
 * Draws five rounded vertical bars whose heights pulse in a staggered loop. Each animator's
 * listener writes one slot of scaleYFloats, which draw reads to scale each bar.
 */
package com.zenroro.launcher.allapps;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class LineScaleIndicator extends Indicator {
    public static final float SCALE = 1f;

    float[] scaleYFloats = new float[]{SCALE, SCALE, SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The width is split into 11 slots; with width 110, translateX is 10 and the bar centers
        // land at 15, 35, 55, 75 and 95.
        float translateX = getWidth() / 11;
        float translateY = getHeight() / 2;

        for (int i = 0; i < 5; i++) {
            canvas.save();
            canvas.translate(translateX * 2 * (1 + i) - translateX / 2, translateY);
            canvas.scale(1, scaleYFloats[i]);
            // Before scaling, each bar spans 0.8 of the height, centered on the translated origin.
            RectF rectF = new RectF(-translateX / 2, -getHeight() / 2.5f, translateX / 2, +getHeight() / 2.5f);
            canvas.drawRoundRect(rectF, 5, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        long[] DELAYS = new long[]{100, 200, 300, 400, 500};
        for (int i = 0; i < 5; i++) {
            final int index = i;

            // Each bar shrinks to 40% height and back every second, repeating forever; delays 100
            // ms apart turn the bars into a wave.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(DELAYS[i]);
            addUpdateListener(scaleAnim, new ScaleUpdateListener(this, index));
            animators.add(scaleAnim);
        }
        return animators;
    }
}
