package unnamed;

import android.graphics.Bitmap;

/**
 * Takes a decoded (or cropped) bitmap.
 */
public interface ImageTarget {
    void onBitmapDecoded(Bitmap bitmap);
}
