package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Picks the colour that stands for an icon bitmap.
 */
public final class BitmapColorUtils {
    /**
     * Returned by getPixelColor when the centre of the bitmap is not opaque.
     */
    public static final int NO_COLOR = 0xFF123456;

    /**
     * The colour at the centre of the bitmap, or NO_COLOR when it is transparent there.
     */
    public static int getPixelColor(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return NO_COLOR;
        }
        int color = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Color.alpha(color) == 0xFF ? color : NO_COLOR;
    }

    /**
     * The first fully opaque pixel, row by row, or -1 when the bitmap has none.
     */
    public static int findOpaquePixel(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return -1;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (Color.alpha(row[x]) == 0xFF) {
                    return row[x];
                }
            }
        }
        return -1;
    }
}
