package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

/**
 * Crops a decoded bitmap to a rect off the main thread (kind 2, posted by MixedCallbackHolder) and
 * hands the piece, or the OutOfMemoryError that stopped it, to the listener on the main thread.
 */
public final class BitmapRunnable implements Runnable {
    public final Bitmap bitmap;
    public final int kind;
    public final Rect rect;
    public final ErrorListener callback;

    public BitmapRunnable(Bitmap bitmap, int kind, Rect rect, ErrorListener callback) {
        this.bitmap = bitmap;
        this.kind = kind;
        this.rect = rect;
        this.callback = callback;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            final Bitmap piece = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
            main.post(() -> callback.onBitmap(piece));
        } catch (OutOfMemoryError e) {
            main.post(new TaskRunnable2(4, callback, e));
        }
    }
}
