package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Wallpaper helpers.
 */
public final class WallpaperHelper {

    /**
     * Asks for a wallpaper of the screen's real size before a new one is set.
     */
    public static void prepare(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        WallpaperManager.getInstance(context).suggestDesiredDimensions(size.x, size.y);
    }
}
