package unnamed;

import android.content.Context;

/** Copies the chosen icon stroke into the preview (ActionRunnable kind 9, through StrokeHolder). */
public final class StrokeTask {
    public final Context context;
    public final ContentUriHolder uriBuilder;

    public StrokeTask(Context context, ContentUriHolder uriBuilder) {
        this.context = context;
        this.uriBuilder = uriBuilder;
    }
}
