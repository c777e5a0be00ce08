package com.zenroro.launcher.dragndrop;

/**
 * How a drag is started.
 */
public class DragOptions {
    /** The drag was started for accessibility, without touch. */
    public boolean isAccessibleDrag;
}
