/*
 * Links one bar's animator to the indicator: each animation tick stores the animated value in that
 * bar's slot of the indicator's shared scaleYFloats array, then calls postInvalidate so the next
 * draw uses it.
 */
package com.zenroro.launcher.allapps;

import android.animation.ValueAnimator;

final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final LineScaleIndicator indicator;
    final int index;

    public ScaleUpdateListener( LineScaleIndicator indicator, int i) {
        this.indicator = indicator;
        this.index = i;
    }

    public final void onAnimationUpdate( ValueAnimator valueAnimator) {
        float[] scaleYFloats = this.indicator.scaleYFloats;
        float floatValue  = (float) valueAnimator.getAnimatedValue();
        int i = this.index;
        scaleYFloats[i] = floatValue;
        indicator.postInvalidate();
    }
}
