/*
 * Drives a folder's slide-in on each animator frame by easing the raw progress through the
 * folder's Bezier interpolator. The eased value moves scale and translation, while alpha tracks
 * the raw progress. The starting offsets are fixed at construction and shrink to zero as progress
 * reaches 1.
 */
package com.zenroro.launcher.folder;

import android.animation.ValueAnimator;

import com.zenroro.launcher.interpolator.BezierInterpolator;

final class FolderSlideInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final Folder folder;
    /**
     * Offset at progress 0, passed as is to setTranslationX and setTranslationY.
     */
    final float transX;
    final float transY;

    public FolderSlideInUpdateListener(Folder folder, float translationX, float translationY) {
        this.folder = folder;
        this.transX = translationX;
        this.transY = translationY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float f2;
        float a;
        float a2;
        // The animator must produce Float values, or this cast throws.
        final float f3 = ((Float) animation.getAnimatedValue()).floatValue();
        final Folder folder = this.folder;
        float t = f3;
        t = ((BezierInterpolator) Folder.getBezierInterpolator(folder)).getInterpolation(t);
        // Scale grows from 0.9 to 1 while translation shrinks from the given offset to 0. At t =
        // 0.5 that gives 0.95 and half the offset; alpha uses raw progress.
        f2 = 0.9f * (1.0f - t) + t;
        a = (1.0f - t) * this.transX;
        a2 = (1.0f - t) * this.transY;
        folder.setTranslationX(a);
        folder.setTranslationY(a2);
        folder.setScaleX(f2);
        folder.setScaleY(f2);
        folder.setAlpha(f3);
    }
}
