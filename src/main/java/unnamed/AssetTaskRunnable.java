/*
 * Holds the arguments of deferred asset work so that it can run on another thread. run dispatches
 * on type, and for type 1 it passes helper, assets, style, context and task unchanged to
 * PathThemeStyleHelper.buildPathBackground.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import com.zenroro.launcher.galaxy.PathThemeStyleHelper;

/**
 * Asset work run off the main thread. Type 1 composites the style's layered path background and
 * has the page redrawn.
 */
public final class AssetTaskRunnable implements Runnable {
    public final PathThemeStyleHelper helper;
    public final AssetManager assets;
    public final String style;
    public final Context context;
    public final ImageLoadTask task;
    public final int type;

    public AssetTaskRunnable(PathThemeStyleHelper helper, AssetManager assets, String style, Context context,
            ImageLoadTask task, int type) {
        this.helper = helper;
        this.assets = assets;
        this.style = style;
        this.context = context;
        this.task = task;
        this.type = type;
    }

    @Override
    public final void run() {
        // Any type other than 1 makes run a no-op, so the stored arguments go unused.
        if (this.type == 1) {
            PathThemeStyleHelper.buildPathBackground(this.helper, this.assets, this.style, this.context, this.task);
        }
    }
}
