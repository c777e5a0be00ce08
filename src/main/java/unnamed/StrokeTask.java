package unnamed;

import android.content.Context;

/** Copies the chosen icon stroke into the preview (ActionRunnable kind 9, through StrokeHolder). */
public final class StrokeTask {
    public final Context context;
    public final IconDecoratorUris uriBuilder;

    public StrokeTask(Context context, IconDecoratorUris uriBuilder) {
        this.context = context;
        this.uriBuilder = uriBuilder;
    }
}
