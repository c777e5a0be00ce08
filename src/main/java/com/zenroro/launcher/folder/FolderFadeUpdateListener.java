/*
 * Per-frame update listener for fades. Kind 0 scales and fades a Folder, and any other kind sets a
 * drawable's alpha from the animated value.
 */
package com.zenroro.launcher.folder;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.zenroro.launcher.interpolator.BezierInterpolator;

final class FolderFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    final Object target;

    public FolderFadeUpdateListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                float f3 = ((Float) animation.getAnimatedValue()).floatValue();
                Folder folder = (Folder) obj;
                float t = ((BezierInterpolator) Folder.getBezierInterpolator(folder)).getInterpolation(f3);
                // Scale moves from 0.9 at t = 0 to 1 at t = 1 along the Bezier curve, so t = 0.5
                // gives 0.95; alpha, by contrast, uses the raw, uninterpolated fraction.
                float scaleFactor = 0.9f * (1.0f - t) + t;
                folder.setScaleX(scaleFactor);
                folder.setScaleY(scaleFactor);
                folder.setAlpha(f3);
                break;
            default:
                Drawable drawable = (Drawable) obj;
                if (drawable != null) {
                    // Maps the 0–1 value to the 0–255 alpha range with truncation, so 0.5 gives
                    // 127; a null drawable is skipped.
                    drawable.setAlpha((int) (255.0f * ((Float) animation.getAnimatedValue()).floatValue()));
                }
                break;
        }
    }
}
