package unnamed;

import android.animation.Animator;
import android.view.SurfaceView;

import com.midelor.launcherguide.GuideSetDefaultView;
import com.zenroro.launcher.heart.R;

/**
 * Dispatches on kind. Kind 0 animates a GuideSetDefaultView target; any other kind shows or hides
 * the surfaces of a SurfaceOverlay target.
 */
public final class AnimatorCallback implements Animator.AnimatorListener
{
    public final int kind;
    public final Object target;

    public AnimatorCallback(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    private void resetAnimator(Animator animator) {}
    private void clearAnimator(Animator animator) {}
    private void finishAnimator(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator)
    {
        switch(kind)
        {
            case 0:
                break;
            default:
                // On cancel, both surfaces are made visible again (0 is View.VISIBLE), the same as
                // on end, so a cancelled animation never leaves them hidden. A null surface is
                // skipped.
                SurfaceOverlay overlay = (SurfaceOverlay) target;
                SurfaceView surfaceView = overlay.overlaySurface;
                if (surfaceView != null)
                {
                    surfaceView.setVisibility(0);
                }
                SurfaceView surfaceView2 = overlay.previewSurface;
                if (surfaceView2 != null)
                {
                    surfaceView2.setVisibility(0);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        switch(kind)
        {
            case 0:
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) target;
                // One second after the animation ends, this posts TaskRunnable kind 7, built with
                // this listener, to the guide view.
                guideSetDefaultView.postDelayed(new TaskRunnable(this, 7), 1000L);
                break;
            default:
                // This mirrors cancel: both surfaces hidden at start are shown again. A null
                // surface is skipped.
                SurfaceOverlay overlay = (SurfaceOverlay)target;
                SurfaceView surfaceView = overlay.overlaySurface;
                if (surfaceView != null)
                {
                    surfaceView.setVisibility(0);
                }
                SurfaceView surfaceView2 = overlay.previewSurface;
                if (surfaceView2 != null)
                {
                    surfaceView2.setVisibility(0);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator)
    {
        switch(kind)
        {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        switch(kind)
        {
            case 0:
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) target;
                // Resets the hand to no translation and unit scale, and restores the scroll-off
                // desktop and foreground images, so every run starts from the same state.
                guideSetDefaultView.handView.setTranslationX(0.0f);
                guideSetDefaultView.handView.setTranslationY(0.0f);
                guideSetDefaultView.handView.setScaleY(1.0f);
                guideSetDefaultView.handView.setScaleX(1.0f);
                guideSetDefaultView.desktopView.setBackgroundResource(R.drawable.guide_set_default_desktop_scroll_off);
                guideSetDefaultView.foregroundView.setBackgroundResource(R.drawable.guide_set_default_desktop_foreground);
                break;
            default:
                SurfaceOverlay overlay = (SurfaceOverlay)target;
                SurfaceView surfaceView = overlay.overlaySurface;
                if (surfaceView != null)
                {
                    // 4 is View.INVISIBLE. Each surface keeps its layout space while hidden, and
                    // end or cancel shows it again.
                    surfaceView.setVisibility(4);
                }
                SurfaceView surfaceView2 = overlay.previewSurface;
                if (surfaceView2 != null)
                {
                    surfaceView2.setVisibility(4);
                    break;
                }
                break;
        }
    }
}
