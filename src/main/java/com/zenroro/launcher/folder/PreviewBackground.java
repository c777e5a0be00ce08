package com.zenroro.launcher.folder;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.zenroro.launcher.Launcher;

/**
 * The background of a folder icon: the theme's folder picture when it has one, which scales and
 * casts a shadow while an item is dragged over the icon.
 */
public class PreviewBackground {
    private final View mInvalidateDelegate;
    private ValueAnimator mScaleAnimator;
    private ValueAnimator mShadowAnimator;

    public PreviewBackground(View invalidateDelegate) {
        mInvalidateDelegate = invalidateDelegate;
    }

    /** Shows the picture behind the folder's previews; null keeps the icon's own background. */
    public void updateSelfPreviewBg(Launcher launcher, Bitmap picture) {
        if (picture != null) {
            mInvalidateDelegate.setBackground(new BitmapDrawable(launcher.getResources(), picture));
        }
    }

    public static void onScaleAnimatorEnd(PreviewBackground background) {
        background.mScaleAnimator = null;
        background.mInvalidateDelegate.invalidate();
    }

    public static void onShadowAnimatorEnd(PreviewBackground background) {
        background.mShadowAnimator = null;
        background.mInvalidateDelegate.invalidate();
    }
}
