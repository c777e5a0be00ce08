package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Reports the picture effect's events, and holds the effect pictures that TaskRunnable1 kind 18
 * masks (at most the first three; each masked picture is cached under its cacheNames entry in the
 * external cache folder). Setting cancelled stops the masking before the next picture.
 */
public final class EventReporter {
    public static final String[] cacheNames = {"picture_mask_0.png", "picture_mask_1.png", "picture_mask_2.png"};

    public final Context context;
    public final ArrayList<Bitmap> bitmaps;
    public volatile boolean cancelled;

    public EventReporter(Context context, ArrayList<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    /** Hands the event to the analytics service. */
    public static void reportEvent(Context context, String event) {
        Analytics.logEvent(context, event);
    }
}
