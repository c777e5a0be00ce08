package com.midelor.launcherguide;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import unnamed.ActionRunnable;

/**
 * The guide that shows how to make this app the default launcher: a dimmed overlay fades in and
 * out while the guide view pulses.
 */
public class GuideSetDefaultActivity extends Activity {
    public View overlay;
    public Animator fadeInAnimator;
    public Animator fadeOutAnimator;
    public GuideSetDefaultView guideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overlay = new View(this);
        overlay.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        setContentView(overlay);
        fadeInAnimator = ObjectAnimator.ofFloat(overlay, View.ALPHA, 0f, 1f).setDuration(300);
        fadeOutAnimator = ObjectAnimator.ofFloat(overlay, View.ALPHA, 1f, 0.4f).setDuration(300);
        fadeOutAnimator.setStartDelay(300);
        overlay.post(new ActionRunnable(this, 5));
    }
}
