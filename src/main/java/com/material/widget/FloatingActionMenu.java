/*
 * The constructor builds a "+" text view as the menu button and an animator that turns it from 0
 * to 45 degrees, kept in MenuIconAnimation. After inflation the inflated items are hidden and the
 * button is appended last. close() plays the turn in reverse and hides the items one after another
 * through the main-looper handler.
 */
package com.material.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AnimatorHolder;
import unnamed.ClickDispatcher3;
import unnamed.MenuIconAnimation;
import unnamed.ModeDispatcher;

/**
 * A floating action menu: the menu button (last child) opens the items above it one after
 * another while its icon turns, and closes them again.
 */
public class FloatingActionMenu extends LinearLayout {
    public boolean opened;
    public int animationDelay = 50;
    public int animationDuration = 300;
    public int buttonCount;
    public View menuButton;
    public MenuIconAnimation iconAnimation;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        TextView button = new TextView(context);
        button.setText("+");
        button.setTextSize(28);
        menuButton = button;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 45f);
        animator.addUpdateListener(a -> menuButton.setRotation((Float) a.getAnimatedValue()));
        // MenuIconAnimation keeps 0 and 45 as start and end values, which close() reads back to
        // run the turn the other way.
        iconAnimation = new MenuIconAnimation(new ModeDispatcher(new AnimatorHolder(animator), 0), 0f, 45f, new OvershootInterpolator());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs before menuButton is added, so only the inflated items start invisible.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(INVISIBLE);
        }
        addView(menuButton);
        // The count is taken after adding the menu button, so it includes the button; close()
        // skips it by identity.
        buttonCount = getChildCount();
        menuButton.setOnClickListener(new ClickDispatcher3(this, 7));
    }

    /** Hides the items and their labels and turns the icon back. */
    public void close() {
        // A second close() while already closed does nothing.
        if (!opened) {
            return;
        }
        opened = false;
        ValueAnimator animator = ((AnimatorHolder) iconAnimation.dispatcher.target).animator;
        // The running turn is cancelled, then reset to run from endValue to startValue, that is
        // from 45 back to 0.
        animator.cancel();
        animator.setFloatValues(iconAnimation.endValue, iconAnimation.startValue);
        animator.setDuration(animationDuration);
        animator.setInterpolator(new AnticipateInterpolator());
        animator.start();
        int delay = 0;
        // Each item is hidden animationDelay later than the one before. With the default 50 and
        // three items, they go at 0, 50 and 100 ms. Every child but menuButton must be a
        // FloatingActionButton, or the cast in the posted runnable fails.
        for (int i = 0; i < buttonCount; i++) {
            View child = getChildAt(i);
            if (child != menuButton) {
                handler.postDelayed(() -> {
                    child.setVisibility(INVISIBLE);
                    ((FloatingActionButton) child).hideLabel();
                }, delay);
                delay += animationDelay;
            }
        }
    }
}
