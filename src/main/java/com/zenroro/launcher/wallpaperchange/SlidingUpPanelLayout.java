package com.zenroro.launcher.wallpaperchange;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zenroro.launcher.wallpaperchange.fragment.WallpaperChangeFragment;

/**
 * The wallpaper panel's frame: a panel of the given height at the bottom that a tap expands and
 * collapses, telling the fragment; touches can be turned off.
 */
public class SlidingUpPanelLayout extends FrameLayout {
    private WallpaperChangeFragment mListener;
    private int mPanelHeight;
    private boolean mTouchEnabled = true;
    private boolean mExpanded = false;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelSlideListener(WallpaperChangeFragment listener) {
        mListener = listener;
    }

    public void setPanelHeight(int height) {
        mPanelHeight = height;
        requestLayout();
    }

    /**
     * Turns touches off: the panel stays as it is.
     */
    public void setTouchEnabled() {
        mTouchEnabled = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && event.getY() >= getHeight() - mPanelHeight) {
            mExpanded = !mExpanded;
            if (mListener != null) {
                if (mExpanded) {
                    mListener.onPanelExpanded();
                } else {
                    mListener.onPanelCollapsed();
                }
            }
        }
        return true;
    }
}
