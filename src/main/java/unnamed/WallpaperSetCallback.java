/*
 * Forwards each reported progress value to WallpaperSetActivity by running a kind-2
 * ViewUpdateRunnable on that activity's UI thread.
 */
package unnamed;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class WallpaperSetCallback extends ProgressListener {
	public final WallpaperSetActivity activity;

	public WallpaperSetCallback(final WallpaperSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgress(int i) {
	    Runnable runnable = new ViewUpdateRunnable(i, 2, WallpaperSetCallback.this);
		activity.runOnUiThread(runnable);
	}
}
