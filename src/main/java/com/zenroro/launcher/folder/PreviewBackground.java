package com.zenroro.launcher.folder;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;

import pl.droidsonroids.gif.SettingData;

/**
 * The background of a folder icon, in the folder preview style of the settings (a circle, or a
 * rounded square): the theme's folder picture when it has one, else a plain fill. It grows and
 * casts a shadow while an item is held over it; a page draws one under an icon that a drop would
 * make a folder with.
 */
public class PreviewBackground {
    private static final float ACCEPT_SCALE = 1.2f;
    private static final int ACCEPT_SHADOW_ALPHA = 0x40;

    private final View mInvalidateDelegate;
    private ValueAnimator mScaleAnimator;
    private ValueAnimator mShadowAnimator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mPicture;
    /** Where it is drawn at rest, in the delegate's coordinates. */
    public final RectF mBounds = new RectF();
    private final RectF mDrawn = new RectF();
    public float mScale = 1f;
    private int mShadowAlpha;
    /** The "Circle" folder preview; else a rounded square. */
    public final boolean mRound;

    public PreviewBackground(View invalidateDelegate) {
        mInvalidateDelegate = invalidateDelegate;
        mRound = "Circle".equals(SettingData.getStringCustomDefault(invalidateDelegate.getContext(), "pref_folder_preview", "Circle"));
    }

    /** Shows the picture behind the folder's previews; null keeps the plain fill. */
    public void updateSelfPreviewBg(Launcher launcher, Bitmap picture) {
        if (picture != null) {
            mPicture = picture;
            mInvalidateDelegate.invalidate();
        }
    }

    /** A square of the size across the middle of the width from left, its top at top. */
    public void setBounds(float left, float top, float width, float size) {
        mBounds.set(left + (width - size) / 2, top, left + (width + size) / 2, top + size);
    }

    /** What is held over it would go into a folder here: it grows and casts its shadow. */
    public void animateToAccept() {
        animateTo(ACCEPT_SCALE, ACCEPT_SHADOW_ALPHA);
    }

    public void animateToRest() {
        animateTo(1f, 0);
    }

    private void animateTo(float scale, int shadowAlpha) {
        if (mScaleAnimator != null) {
            mScaleAnimator.cancel();
        }
        if (mShadowAnimator != null) {
            mShadowAnimator.cancel();
        }
        mScaleAnimator = ValueAnimator.ofFloat(mScale, scale);
        mScaleAnimator.addUpdateListener(a -> {
            mScale = (float) a.getAnimatedValue();
            mInvalidateDelegate.invalidate();
        });
        mScaleAnimator.addListener(new FolderCloseAnimatorListener(this, 2));
        mShadowAnimator = ValueAnimator.ofInt(mShadowAlpha, shadowAlpha);
        mShadowAnimator.addUpdateListener(a -> mShadowAlpha = (int) a.getAnimatedValue());
        mShadowAnimator.addListener(new FolderAnimationEndListener(this, 2));
        mScaleAnimator.setDuration(100).start();
        mShadowAnimator.setDuration(100).start();
    }

    /** Its shadow, then the picture or the fill, grown by its scale about the middle. */
    public void drawBackground(Canvas canvas) {
        float grow = mBounds.width() * (mScale - 1f) / 2;
        mDrawn.set(mBounds.left - grow, mBounds.top - grow, mBounds.right + grow, mBounds.bottom + grow);
        float radius = mRound ? mDrawn.width() / 2 : mDrawn.width() / 5;
        if (mShadowAlpha > 0) {
            mPaint.setColor(mShadowAlpha << 24);
            canvas.drawRoundRect(mDrawn.left - 4, mDrawn.top - 2, mDrawn.right + 4, mDrawn.bottom + 6, radius, radius, mPaint);
        }
        mPaint.setColor(mInvalidateDelegate.getResources().getColor(R.color.folder_icon_background, null));
        int save = canvas.save();
        Path shape = new Path();
        shape.addRoundRect(mDrawn, radius, radius, Path.Direction.CW);
        canvas.clipPath(shape);
        if (mPicture != null) {
            canvas.drawBitmap(mPicture, null, mDrawn, null);
        } else {
            canvas.drawRect(mDrawn, mPaint);
        }
        canvas.restoreToCount(save);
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
