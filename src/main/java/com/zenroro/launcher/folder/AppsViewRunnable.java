/*
 * Runs one of two deferred UI actions, picked by the action code given at construction. The
 * target's type must match the action, or the cast in run throws ClassCastException.
 */
package com.zenroro.launcher.folder;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import unnamed.AppearInterpolator;

final class AppsViewRunnable implements Runnable {
    public final int mAction;
    final Object mTarget;


    public AppsViewRunnable(Object target, int action) {
        mAction = action;
        mTarget = target;
    }

    @Override
    public final void run() {
        int action = this.mAction;
        Object target = this.mTarget;
        switch (action) {
            // Action 0 expects a SimpleAllAppsView. It marks the view's data ready, then
            // invalidates its page data, in that order.
            case 0:
                SimpleAllAppsView up = (SimpleAllAppsView) target;
                int dataReady = SimpleAllAppsView.ACTION_DATA_READY;
                up.setDataIsReady();
                up.invalidatePageData();
                return;
            // Any other action expects an AppsSelectActivity. Its animated view grows from 40% to
            // full size on both axes and fades from transparent to opaque over 300 ms.
            default:
                PropertyValuesHolder first = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.4f, 1.0f);
                PropertyValuesHolder secondary = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.4f, 1.0f);
                PropertyValuesHolder third = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);
                ObjectAnimator reveal = ObjectAnimator.ofPropertyValuesHolder
                        (AppsSelectActivity.getAnimatedView((AppsSelectActivity) target),
                        first, secondary, third);
                reveal.setDuration(300L);
                reveal.setInterpolator(new AppearInterpolator());
                reveal.start();
                return;
        }
    }
}
