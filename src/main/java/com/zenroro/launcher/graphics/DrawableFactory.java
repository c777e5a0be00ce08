/*
 * Hands out one shared factory, created on the first get call, that wraps icon bitmaps in
 * drawables: a FastBitmapDrawable for shown items and a PreloadIconDrawable for pending ones.
 */
package com.zenroro.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;

import com.zenroro.launcher.FastBitmapDrawable;
import com.zenroro.launcher.ItemInfo;

/**
 * Makes the drawables that icons are shown with.
 */
public class DrawableFactory {
    private static DrawableFactory sInstance;

    /**
     * synchronized so that two first calls cannot make two instances.
     */
    public static synchronized DrawableFactory get(Context context) {
        if (sInstance == null) {
            sInstance = new DrawableFactory();
        }
        return sInstance;
    }

    public FastBitmapDrawable newIcon(Bitmap icon, ItemInfo info) {
        return new FastBitmapDrawable(icon);
    }

    public PreloadIconDrawable newPendingIcon(Bitmap icon, Context context) {
        return new PreloadIconDrawable(icon);
    }
}
