/*
 * Hands the stored WallpaperManager and bitmap to WallpaperChangeFragment.setWallpaper when run.
 * run() does not read kind, so every instance does the same work on whatever thread runs it.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.zenroro.launcher.wallpaperchange.fragment.WallpaperChangeFragment;

/**
 * Sets a downloaded bitmap as the wallpaper (kind 24: the one-tap wallpaper change).
 */
public final class WallpaperSetTask implements Runnable {
    public final int kind;
    public final WallpaperManager wallpaperManager;
    public final Bitmap bitmap;

    public WallpaperSetTask(int kind, WallpaperManager wallpaperManager, Bitmap bitmap) {
        this.kind = kind;
        this.wallpaperManager = wallpaperManager;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        WallpaperChangeFragment.setWallpaper(wallpaperManager, bitmap);
    }
}
