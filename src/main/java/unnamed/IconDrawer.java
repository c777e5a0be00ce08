package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zenroro.launcher.LauncherAppState;

/**
 * Draws an icon's visible part enlarged to fill a home screen icon, before it is cut to a shape.
 */
public final class IconDrawer {
    /** The home screen icon size in pixels; 0 until init. */
    private static int iconSizePx;

    private IconDrawer() {
    }

    /** Takes the home screen's icon size (dp) at this screen's density. */
    public static void init(Context context) {
        float iconSizeDp = LauncherAppState.getInstance(context).getInvariantDeviceProfile().iconSize;
        iconSizePx = Math.round(iconSizeDp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The bitmap redrawn at the icon size, enlarged by bounds.scale times bounds.factor about its
     * centre so its visible part fills the icon. Mode -1 leaves the icon as it is (null), as does a
     * drawer not yet given its size.
     */
    public static Bitmap drawShaped(ShapeType type, Bitmap bitmap, Paint paint, IconBounds bounds, int mode, EmptyState state) {
        if (mode == -1 || iconSizePx <= 0) {
            return null;
        }
        float scale = bounds.scale * bounds.factor;
        int size = iconSizePx;
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(scale, scale, size / 2f, size / 2f);
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, size, size), paint);
        return out;
    }
}
