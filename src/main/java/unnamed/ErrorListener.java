package unnamed;

import android.graphics.Bitmap;

/**
 * Told the bitmap a load produced, or the error that stopped it (null when none is known).
 */
public interface ErrorListener {
    void onBitmap(Bitmap bitmap);

    void onError(Throwable error);
}
