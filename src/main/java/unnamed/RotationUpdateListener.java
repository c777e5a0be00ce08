package unnamed;

import android.animation.ValueAnimator;

import com.zenroro.launcher.wallpaperchange.fragment.WallpaperChangeFragment;

/**
 * Turns the Next icon of the wallpaper panel (kind 1) to the animated angle.
 */
public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WallpaperChangeFragment fragment;
    public final int kind;

    public RotationUpdateListener(WallpaperChangeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        fragment.mNextImage.setRotation((Float) animation.getAnimatedValue());
    }
}
