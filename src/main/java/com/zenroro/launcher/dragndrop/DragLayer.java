package com.zenroro.launcher.dragndrop;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.zenroro.launcher.Insettable;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.util.TouchController;

import java.util.ArrayList;

/**
 * The root of the home screen. While an item is dragged it takes the touch events and hands them
 * to the DragController, and it holds the view that follows the finger.
 */
public class DragLayer extends FrameLayout {
    private final Rect mInsets = new Rect();
    private DragController mDragController;
    /** Controllers that may take a gesture over (a galaxy star's drag); the one that took the current gesture. */
    private final ArrayList<TouchController> mControllers = new ArrayList<>();
    private TouchController mActiveController;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(DragController dragController) {
        mDragController = dragController;
    }

    public void addTouchController(TouchController controller) {
        mControllers.add(controller);
    }

    public Rect getInsets() {
        return mInsets;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        mInsets.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        Launcher.getLauncher(getContext()).getDeviceProfile().updateInsets(mInsets);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Insettable) {
                ((Insettable) getChildAt(i)).setInsets(mInsets);
            }
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDragController != null && mDragController.isDragging()) {
            // The event taken over reaches no onTouchEvent: the controller has it (an UP ends the drag).
            return mDragController.onTouchEvent(ev);
        }
        for (TouchController controller : mControllers) {
            if (controller.onControllerInterceptTouchEvent(ev)) {
                mActiveController = controller;
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragController != null && mDragController.isDragging()) {
            return mDragController.onTouchEvent(ev);
        }
        if (mActiveController != null) {
            boolean handled = mActiveController.onControllerTouchEvent(ev);
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                mActiveController = null;
            }
            return handled;
        }
        return super.onTouchEvent(ev);
    }
}
