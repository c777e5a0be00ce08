/*
 * Forwards wallpaper set and read calls to the WallpaperManager that TaggedDispatcher holds as
 * target, passing which on to choose the home or the lock screen wallpaper.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

/**
 * The wallpaper setter from API 24 on, where the home and lock screen wallpapers are set and
 * read apart (which: WallpaperManager.FLAG_SYSTEM or FLAG_LOCK).
 */
public class WallpaperHelperApi24 extends TaggedDispatcher {
    public Context appContext;

    public WallpaperHelperApi24(Context context, int kind) {
        super(context, kind);
    }

    @Override
    public int setWallpaperBitmap(Bitmap bitmap, int which, boolean allowBackup) throws IOException {
        // A null visible-crop hint sets the whole bitmap. The returned int is WallpaperManager's
        // id for the new wallpaper.
        return ((WallpaperManager) this.target).setBitmap(bitmap, null, allowBackup, which);
    }

    @Override
    public int setWallpaperStream(InputStream inputStream, boolean allowBackup, int which) throws IOException {
        return ((WallpaperManager) this.target).setStream(inputStream, null, allowBackup, which);
    }

    @Override
    public ParcelFileDescriptor openFileDescriptor(int which) {
        // The descriptor gives the stored wallpaper file of the chosen screen, and it is null when
        // that screen has none.
        return ((WallpaperManager) this.target).getWallpaperFile(which);
    }

    @Override
    public int findPosition(int which) {
        // Returns the platform's wallpaper id for the chosen screen. Comparing it with the id
        // returned by a set call tells whether the wallpaper has changed since.
        return ((WallpaperManager) this.target).getWallpaperId(which);
    }
}
