/*
 * Decodes the picture file at the first path on a background thread and sets it as the system
 * wallpaper, then on the main thread calls finishApplying on the download screen if that screen
 * still exists.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.welrovan.theme.store.ThemeDownloadActivity;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Sets a theme's wallpaper file as the system wallpaper, then lets the download screen finish
 * applying.
 */
public class WallpaperApplyTask extends AsyncTask<String, Void, Boolean> {
    public WeakReference<ThemeDownloadActivity> activityRef;

    @Override
    protected Boolean doInBackground(String... paths) {
        // A screen already collected, or a file that does not decode, gives false without touching
        // the wallpaper.
        ThemeDownloadActivity activity = activityRef.get();
        if (activity == null) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(paths[0]);
        if (bitmap == null) {
            return false;
        }
        try {
            WallpaperManager.getInstance(activity.getApplicationContext()).setBitmap(bitmap);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean applied) {
        // finishApplying is called whether or not the wallpaper was set; the result itself is not
        // passed on.
        ThemeDownloadActivity activity = activityRef.get();
        if (activity != null) {
            activity.finishApplying();
        }
    }
}
