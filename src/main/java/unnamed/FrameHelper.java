package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Measures the picture of a photo frame that has no mask: size is the largest side (px) the
 * framed picture is made at, the shorter side of the screen.
 */
public final class FrameHelper {
    public final int size;

    private FrameHelper(int size) {
        this.size = size;
    }

    public static FrameHelper create(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new FrameHelper(Math.min(metrics.widthPixels, metrics.heightPixels));
    }

    /**
     * [0]: the bounds of the picture's visible (not fully transparent) pixels, the part that is
     * cut out; [1]: the whole picture; [2]: the size x size square the picture is fitted into.
     * A picture with no visible pixel gives its whole bounds as [0].
     */
    public Rect[] getFrameRects(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if ((pixels[y * width + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // right and bottom are the last visible column and row; the caller widens them by one.
        Rect visible = right < 0 ? new Rect(0, 0, width - 1, height - 1) : new Rect(left, top, right, bottom);
        return new Rect[]{visible, new Rect(0, 0, width, height), new Rect(0, 0, size, size)};
    }
}
