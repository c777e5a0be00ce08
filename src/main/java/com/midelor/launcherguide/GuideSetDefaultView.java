/*
 * Stacks a desktop picture, a foreground layer and a 40 dp hand centred on top. The swipe set
 * moves the hand left by twice its size and shrinks it to 0.8 over 800 ms; it starts each time the
 * view is attached. The pulse set grows the hand to 1.2 and back in 500 ms. Both sets are
 * cancelled on detach, so neither keeps running on a view that has left the window.
 */
package com.midelor.launcherguide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zenroro.launcher.heart.R;

import unnamed.AnimatorCallback;

/**
 * The set-default-launcher guide's picture: a hand that swipes across a desktop. The swipe plays
 * repeatCount more times after the first (AnimatorCallback restarts it a second after each run),
 * and the hand's pulse plays pulseCount times.
 */
public class GuideSetDefaultView extends FrameLayout {
    public final View desktopView;
    public final View foregroundView;
    public final View handView;
    public AnimatorSet animatorSet;
    public AnimatorSet pulseAnimator;
    /**
     * With 2, the swipe plays three times in all.
     */
    public int repeatCount = 2;
    public int pulseCount = 3;

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        desktopView = new View(context);
        desktopView.setBackgroundResource(R.drawable.guide_set_default_desktop_scroll_off);
        addView(desktopView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        foregroundView = new View(context);
        foregroundView.setBackgroundResource(R.drawable.guide_set_default_desktop_foreground);
        addView(foregroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        handView = new View(context);
        handView.setBackgroundResource(R.drawable.guide_set_default_hand);
        // At density 3, size is 120 px, so the swipe moves the hand 240 px to the left.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(handView, new LayoutParams(size, size, Gravity.CENTER));

        animatorSet = new AnimatorSet();
        // A negative translation moves the hand left of centre. The scaling uses the view's
        // default centre pivot, so the hand shrinks in place.
        animatorSet.playTogether(ObjectAnimator.ofFloat(handView, View.TRANSLATION_X, 0f, -2f * size),
                ObjectAnimator.ofFloat(handView, View.SCALE_X, 1f, 0.8f),
                ObjectAnimator.ofFloat(handView, View.SCALE_Y, 1f, 0.8f));
        animatorSet.setDuration(800L);
        animatorSet.addListener(new AnimatorCallback(this, 0));

        pulseAnimator = new AnimatorSet();
        pulseAnimator.playTogether(ObjectAnimator.ofFloat(handView, View.SCALE_X, 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(handView, View.SCALE_Y, 1f, 1.2f, 1f));
        pulseAnimator.setDuration(500L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both sets are cancelled before super, while the views they animate are still attached.
        animatorSet.cancel();
        pulseAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
