package unnamed;

import android.app.WallpaperManager;
import android.content.Context;

import java.util.ArrayList;

/**
 * The wallpaper drawables handed out to previews; they are read again when the wallpaper changes.
 */
public class WallpaperCache {
    public final WallpaperManager wallpaperManager;
    public final ArrayList<WallpaperDrawable> wallpapers = new ArrayList<>();

    public WallpaperCache(Context context) {
        wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
    }
}
