package com.zenroro.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.zenroro.launcher.heart.R;

/**
 * Measures where an icon's visible content lies within its bitmap.
 */
public class IconNormalizer {
    /** Pixels at or below this alpha count as empty. */
    private static final int MIN_VISIBLE_ALPHA = 40;

    private static IconNormalizer sInstance;

    private final int mMaxSize;

    private IconNormalizer(Context context) {
        // Twice the launcher's icon size: icons are measured at most at this size.
        mMaxSize = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size) * 2;
    }

    public static synchronized IconNormalizer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new IconNormalizer(context.getApplicationContext());
        }
        return sInstance;
    }

    public int getmMaxSize() {
        return mMaxSize;
    }

    /**
     * The bounds of the bitmap's visible pixels, as the first element. A bitmap without any
     * visible pixel gives an empty rect.
     */
    public Rect[] getMinBound(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (Color.alpha(row[x]) > MIN_VISIBLE_ALPHA) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    bottom = y;
                }
            }
        }
        Rect bound = right < 0 ? new Rect() : new Rect(left, top, right + 1, bottom + 1);
        return new Rect[]{bound};
    }
}
