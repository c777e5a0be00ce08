package unnamed;

import android.net.Uri;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An image found by its content URI; its bitmaps are cropped off the calling thread, on the
 * executor.
 */
public final class ContentUriAsset {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public final Uri uri;

    public ContentUriAsset(Uri uri) {
        this.uri = uri;
    }
}
