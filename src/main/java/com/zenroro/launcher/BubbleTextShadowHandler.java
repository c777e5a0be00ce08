/*
 * Receives the pressed-state shadow bitmap of a BubbleTextView, or null when it is released.
 */
package com.zenroro.launcher;

import android.graphics.Bitmap;

public interface BubbleTextShadowHandler {
    void setPressedIcon(BubbleTextView bubbleTextView, Bitmap bitmap);
}
