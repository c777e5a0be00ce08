package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;

/** Sticker thumbnails decoded once, by file path; the editor empties it when it closes. */
public final class ImageCache {
    public static final HashMap<String, Bitmap> entries = new HashMap<>();
}
