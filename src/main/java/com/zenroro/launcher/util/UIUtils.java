package com.zenroro.launcher.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import com.zenroro.launcher.LauncherApplication;

/**
 * Small view helpers: dp to pixels, and the colours of the current wallpaper.
 */
public final class UIUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The palette of the current still wallpaper, or null when it can't be read. */
    public static Palette getWallpaperPalette() {
        try {
            Drawable drawable = WallpaperManager.getInstance(LauncherApplication.mInstance).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null) {
                    return Palette.from(bitmap).generate();
                }
            }
        } catch (Exception e) {
            // no readable wallpaper
        }
        return null;
    }
}
