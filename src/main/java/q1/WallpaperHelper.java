package q1;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Sets a bitmap as the wallpaper, scaled to cover the screen.
 */
public final class WallpaperHelper {
    private WallpaperHelper() {
    }

    /** The screen's full size in pixels. */
    public static PointF getScreenSize(WindowManager wm) {
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return new PointF(size.x, size.y);
    }

    /** The bitmap scaled, keeping its aspect ratio, so that it covers the screen. */
    public static Bitmap scaleBitmap(Bitmap bitmap, PointF screen) {
        float scale = Math.max(screen.x / bitmap.getWidth(), screen.y / bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    public static void setWallpaper(Context context, Bitmap bitmap, PointF screen) throws IOException {
        WallpaperManager wm = WallpaperManager.getInstance(context);
        wm.suggestDesiredDimensions((int) screen.x, (int) screen.y);
        wm.setBitmap(bitmap);
    }

    /** Drops the wallpaper this process keeps loaded, so the next read gets the new one. */
    public static void refresh(Context context) {
        WallpaperManager.getInstance(context).forgetLoadedWallpaper();
    }
}
