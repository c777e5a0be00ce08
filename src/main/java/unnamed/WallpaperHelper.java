package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Wallpaper helpers.
 */
public final class WallpaperHelper {
    /** The resources the built-in wallpapers are read from, and those of the default wallpaper. */
    public static Resources sResources;
    public static Resources sDefaultResources;

    public static void initResources(Resources resources) {
        sResources = resources;
    }

    public static void initDefaultResources(Resources resources) {
        sDefaultResources = resources;
    }

    /** Sets the picture resId of resources as the wallpaper; a picture that cannot be set is left. */
    public static void applyWallpaper(Context context, Resources resources, int resId) {
        prepare(context);
        try (java.io.InputStream in = resources.openRawResource(resId)) {
            WallpaperManager.getInstance(context).setStream(in);
        } catch (java.io.IOException | RuntimeException e) {
            android.util.Log.w("WallpaperHelper", "Cannot set wallpaper " + resId, e);
        }
    }

    /**
     * Asks for a wallpaper of the screen's real size before a new one is set.
     */
    public static void prepare(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        WallpaperManager.getInstance(context).suggestDesiredDimensions(size.x, size.y);
    }
}
