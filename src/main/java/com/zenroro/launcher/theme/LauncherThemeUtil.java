package com.zenroro.launcher.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.welrovan.theme.IconThemeManager;

/**
 * The launcher's current theme.
 */
public class LauncherThemeUtil {
    /**
     * The theme package as read last by getThemePackageName.
     */
    public static String S_THEME_PKG;

    /**
     * The package of the theme in use, as IconThemeManager keeps it. Every caller passes false
     * for refresh: the package is read from the preferences each time either way.
     */
    public static String getThemePackageName(Context context, boolean refresh) {
        S_THEME_PKG = IconThemeManager.getThemePackageName(context);
        return S_THEME_PKG;
    }

    /**
     * The source icon drawn into dst on a bitmap of its own size and cut by the mask stretched
     * over the whole bitmap: where the mask is opaque the icon is cleared. Without a mask the
     * source itself is returned. recycleSource frees the source once it is drawn.
     */
    public static Bitmap mergeMask(Bitmap source, Bitmap mask, Rect dst, boolean recycleSource) {
        if (mask == null) {
            return source;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, null, dst, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(mask, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        canvas.setBitmap(null);
        if (recycleSource) {
            source.recycle();
        }
        return result;
    }
}
