package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Cuts icon bitmaps to an icon shape, for the icon shape screen's previews.
 */
public final class IconShaper {
    /** The bitmaps already shaped in this round of previews. */
    public static final Map<Bitmap, Boolean> processed = Collections.synchronizedMap(new WeakHashMap<Bitmap, Boolean>());
    /** Packages whose icons keep their own outline. */
    public static final Set<String> fixedPackages = new HashSet<>();
    /** The paint icons are drawn with. */
    public static final Paint drawState = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * The bounds of the bitmap's visible (not fully transparent) pixels go into out[0]; scale is what
     * brings the larger side of them to the bitmap's size. A bitmap with no visible pixel counts as
     * wholly visible.
     */
    public static void measureBounds(Bitmap bitmap, IconBounds[] out) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (((bitmap.getPixel(x, y) >>> 24) & 0xFF) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0) {
            left = 0;
            top = 0;
            right = w - 1;
            bottom = h - 1;
        }
        int vw = right - left + 1;
        int vh = bottom - top + 1;
        int padding = Math.min(Math.min(left, top), Math.min(w - 1 - right, h - 1 - bottom));
        out[0] = new IconBounds((float) Math.max(w, h) / Math.max(vw, vh), vw, vh, ShapeType.defaultShape, padding);
    }

    /** The bitmap cut to the shape, whose outline is drawn on a 100 x 100 box. */
    public Bitmap applyShape(Bitmap bitmap, ShapeType type, EmptyState state) {
        Path path = type.createPath();
        Matrix scale = new Matrix();
        scale.setScale(bitmap.getWidth() / 100f, bitmap.getHeight() / 100f);
        path.transform(scale);
        Bitmap shaped = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shaped);
        canvas.clipPath(path);
        canvas.drawBitmap(bitmap, 0, 0, drawState);
        return shaped;
    }
}
