package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * The wallpaper drawables handed out to previews; they are read again when the wallpaper changes.
 */
public class WallpaperCache {
    public final WallpaperManager wallpaperManager;
    public final ArrayList<WallpaperDrawable> wallpapers = new ArrayList<>();

    /** The static wallpaper's picture, read once; null under a live wallpaper or when it cannot be read. */
    public Bitmap wallpaperBitmap;
    private static WallpaperCache sInstance;

    public WallpaperCache(Context context) {
        wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
    }

    /** The one cache of the application, with the wallpaper's picture read on first use. */
    public static synchronized WallpaperCache getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WallpaperCache(context);
            if (sInstance.wallpaperManager.getWallpaperInfo() == null) {
                try {
                    Drawable drawable = sInstance.wallpaperManager.getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        sInstance.wallpaperBitmap = ((BitmapDrawable) drawable).getBitmap();
                    }
                } catch (SecurityException e) {
                    // the wallpaper may not be read without the storage permission
                }
            }
        }
        return sInstance;
    }
}
