package com.zenroro.launcher.icon;

import android.graphics.Paint;

/**
 * The paint that shaped icons are drawn with, one per thread, and the shadow those icons get.
 */
public final class AdaptiveIconUtil {
    /** Blur radius and downward offset of the icon shadow, in pixels, and its colour (black at 20%). */
    private static final float SHADOW_RADIUS = 2f;
    private static final float SHADOW_DY = 1f;
    private static final int SHADOW_COLOR = 0x33000000;

    private static final ThreadLocal<Paint> sLocalPaint = new ThreadLocal<Paint>() {
        @Override
        protected Paint initialValue() {
            return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        }
    };

    private AdaptiveIconUtil() {
    }

    public static ThreadLocal<Paint> getLocalPaint() {
        return sLocalPaint;
    }

    /** Gives this thread's icon paint the icon shadow, before a pass of icons is drawn. */
    public static void initIconShadow() {
        sLocalPaint.get().setShadowLayer(SHADOW_RADIUS, 0f, SHADOW_DY, SHADOW_COLOR);
    }
}
