package com.zenroro.launcher.allapps.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenroro.launcher.PagedView;

/**
 * A paged view whose items can be dragged out: beginDragging starts the drag of an item once per
 * touch; the subclass listens to its items' touches.
 */
public abstract class PagedViewWithDraggableItems extends PagedView implements View.OnTouchListener {
    private boolean mIsDragging;

    public PagedViewWithDraggableItems(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the drag of the item; false when a drag already runs or the item is not shown. */
    public boolean beginDragging(View v) {
        boolean wasDragging = mIsDragging;
        mIsDragging = true;
        return !wasDragging && v != null && v.isShown();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN
                || ev.getActionMasked() == MotionEvent.ACTION_UP
                || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mIsDragging = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
