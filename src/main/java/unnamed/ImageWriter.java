package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands a bitmap made on a worker thread to its target on the main thread (TaskRunnable1 kind 3).
 */
public final class ImageWriter {
    private ImageWriter() {
    }

    public static void write(ImageTarget target, Bitmap bitmap) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable1(3, target, bitmap));
    }
}
