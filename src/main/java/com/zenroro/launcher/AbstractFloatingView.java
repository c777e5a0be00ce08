package com.zenroro.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenroro.launcher.dragndrop.DragLayer;

/**
 * A view that floats over the home screen in the drag layer, such as a popup menu, and is closed
 * when another takes its place or the user acts on it.
 */
public abstract class AbstractFloatingView extends LinearLayout {
    /** The popup of a galaxy star's options; a star drag closes it. */
    public static final int TYPE_OPTIONS_POPUP = 512;
    public static final int TYPE_ALL = 0xFFFFFFFF;

    protected boolean mIsOpen;

    public AbstractFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isOpen() {
        return mIsOpen;
    }

    protected abstract boolean isOfType(int type);

    /** Takes the view away, fading it out when animate is true. */
    protected abstract void handleClose(boolean animate);

    public final void close(boolean animate) {
        handleClose(animate);
        mIsOpen = false;
    }

    /** Closes the open floating views of the given types (a mask of TYPE_* flags). */
    public static void closeOpenViews(Launcher launcher, boolean animate, int type) {
        DragLayer dragLayer = launcher.getDragLayer();
        if (dragLayer == null) {
            return;
        }
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof AbstractFloatingView) {
                AbstractFloatingView view = (AbstractFloatingView) child;
                if (view.isOpen() && view.isOfType(type)) {
                    view.close(animate);
                }
            }
        }
    }

    public static void closeAllOpenViews(Launcher launcher) {
        closeOpenViews(launcher, true, TYPE_ALL);
    }

    public static void closeAllOpenViewsNoAnim(Launcher launcher) {
        closeOpenViews(launcher, false, TYPE_ALL);
    }
}
