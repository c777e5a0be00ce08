/*
 * Draws the current wallpaper bitmap stretched into the drawable's bounds, using a filtering paint
 * whose alpha and colour filter follow the Drawable setters. The constructor loads the bitmap once
 * through refresh(), and callers call refresh() again to pick up a changed wallpaper.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * The system's static wallpaper, scaled into the drawable's bounds; refresh() reads it again.
 */
public class WallpaperDrawable extends Drawable {
    private final WallpaperManager mWallpaperManager;
    /**
     * Bitmap filtering smooths the picture when it is scaled to the bounds.
     */
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap mBitmap;

    public WallpaperDrawable(WallpaperManager wallpaperManager) {
        mWallpaperManager = wallpaperManager;
        refresh();
    }

    public void refresh() {
        Drawable drawable = null;
        try {
            drawable = mWallpaperManager.getDrawable();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // A SecurityException, a null drawable or a drawable that is not a BitmapDrawable all
        // leave mBitmap null, so draw() then paints nothing.
        mBitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap != null) {
            // A null source rect takes the whole bitmap, which is stretched to the bounds without
            // keeping its aspect ratio.
            canvas.drawBitmap(mBitmap, null, getBounds(), mPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
