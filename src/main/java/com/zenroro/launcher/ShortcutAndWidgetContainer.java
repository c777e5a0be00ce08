package com.zenroro.launcher;

import android.view.View;

/**
 * The views of the shortcuts and widgets of a page, by child index or by cell.
 */
public interface ShortcutAndWidgetContainer {
    int getChildCount();

    View getChildAt(int index);

    /** The view that covers the cell, or null. */
    View getChildAt(int cellX, int cellY);

    float getAlpha();

    void setMotionEventSplittingEnabled(boolean split);
}
