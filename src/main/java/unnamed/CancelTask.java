package unnamed;

import com.zenroro.launcher.wallpaperchange.fragment.WallpaperChangeFragment;

/**
 * Cancels the one-tap wallpaper change (kind 2): the next downloaded picture is dropped.
 */
public final class CancelTask implements Runnable {
    public final WallpaperChangeFragment fragment;
    public final int kind;

    public CancelTask(WallpaperChangeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.cancelAsyncTask();
    }
}
