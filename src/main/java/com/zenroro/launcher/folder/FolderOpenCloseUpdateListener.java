/*
 * Per-frame update listener that moves a Folder from its start scale and translation to scale 1
 * and translation 0, while a preview image of its icon scales toward the icon end scale and fades
 * out. Kinds 0 and 1 do this with different interpolators and different alpha timing. Any other
 * kind passes the raw animated value to PreviewItemManager as its progress and asks it to
 * recompute its params.
 */
package com.zenroro.launcher.folder;

import android.animation.ValueAnimator;

import com.zenroro.launcher.interpolator.BezierInterpolator;

final class FolderOpenCloseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    final Object target;

    public FolderOpenCloseUpdateListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                float f;
                float f2;
                float f3;
                final float f4 = ((Float) animation.getAnimatedValue()).floatValue();
                // Folder alpha reaches 1 when the raw fraction hits 0.2, so the folder stays fully
                // opaque for the last 80% of the animation.
                float min = Math.min(5.0f * f4, 1.0f);
                Folder folder = (Folder) obj;
                f = ((BezierInterpolator) Folder.getBezierInterpolator(folder)).getInterpolation(f4);
                // Linear blend between the start scale and 1 by the interpolated f; with a start
                // scale of 0.4 and f = 0.5, this gives 0.7.
                f2 = (1.0f - f) * Folder.getStartScaleX(folder) + f;
                float a2 = (1.0f - f) * Folder.getStartScaleY(folder) + f;
                // Translation shrinks from its start value to 0 as f goes to 1; a start of 100 at
                // f = 0.25 gives 75.
                float a3 = (1.0f - f) * Folder.getStartTranslationX(folder);
                float a4 = (1.0f - f) * Folder.getStartTranslationY(folder);
                folder.setScaleX(f2);
                folder.setScaleY(a2);
                folder.setTranslationX(a3);
                folder.setTranslationY(a4);
                folder.setAlpha(min);
                f3 = f;
                // Preview image scale runs from 1 at f = 0 to the icon end scale at f = 1.
                float a5 = (1.0f - f3) + (Folder.getIconEndScaleX(folder) * f3);
                f2 = (1.0f - f3) + (Folder.getIconEndScaleY(folder) * f3);
                a3 = (1.0f - f3) + (Folder.getIconEndTranslationX(folder) * f3);
                a4 = (1.0f - f3) + (Folder.getIconEndTranslationY(folder) * f3);
                Folder.getPreviewImageView(folder).setScaleX(a5);
                Folder.getPreviewImageView(folder).setScaleY(f2);
                Folder.getPreviewImageView(folder).setTranslationX(a3);
                Folder.getPreviewImageView(folder).setTranslationY(a4);
                // Preview alpha drops to 0 once the interpolated f reaches 1/3; for example, f =
                // 0.2 gives 1 - 0.6 = 0.4.
                a2 = 1.0f - Math.min(3.0f * f3, 1.0f);
                Folder.getPreviewImageView(folder).setAlpha(a2);
                break;
            case 1:
                float f5;
                float a6;
                float a7;
                float a8;
                float t;
                float f6;
                float f7 = ((Float) animation.getAnimatedValue()).floatValue();
                // Kind 1 times the preview fade on the raw fraction: alpha is 1 - min(2 ×
                // fraction, 1), which reaches 0 at a fraction of 0.5, and 0.25 gives 0.5.
                f = Math.min(2 * f7, 1.0f);
                Folder folder2 = (Folder) obj;
                // Kind 1 uses the folder's open interpolator in place of the Bezier one for scale
                // and translation.
                t = Folder.getOpenInterpolator(folder2).getInterpolation(f7);
                f6 = (1.0f - t) * Folder.getStartScaleX(folder2) + t;
                f5 = (1.0f - t) * Folder.getStartScaleY(folder2) + t;
                a6 = (1.0f - t) * Folder.getStartTranslationX(folder2);
                a7 = (1.0f - t) * Folder.getStartTranslationY(folder2);
                folder2.setScaleX(f6);
                folder2.setScaleY(f5);
                folder2.setTranslationX(a6);
                folder2.setTranslationY(a7);
                // Folder alpha follows the raw fraction linearly here, unlike kind 0's fast
                // fade-in.
                folder2.setAlpha(f7);
                a8 = (1.0f - t) + (Folder.getIconEndScaleX(folder2) * t);
                a6 = (1.0f - t) + (Folder.getIconEndScaleY(folder2) * t);
                a7 = (1.0f - t) + (Folder.getIconEndTranslationX(folder2) * t);
                f5 = (1.0f - t) + (Folder.getIconEndTranslationY(folder2) * t);
                Folder.getPreviewImageView(folder2).setScaleX(a8);
                Folder.getPreviewImageView(folder2).setScaleY(a6);
                Folder.getPreviewImageView(folder2).setTranslationX(a7);
                Folder.getPreviewImageView(folder2).setTranslationY(f5);
                t = 1.0f - f;
                Folder.getPreviewImageView(folder2).setAlpha(t);
                break;
            default:
                float a9;
                PreviewItemManager previewItemManager = (PreviewItemManager) obj;
                a9 = ((Float) animation.getAnimatedValue()).floatValue();
                // Progress is stored before onParamsChanged so that the recomputed params use this
                // frame's value.
                PreviewItemManager.setAnimationProgress(previewItemManager, a9);
                previewItemManager.onParamsChanged();
        }
    }
}
