/*
 * Sets the wallpaper off the main thread and reports the outcome to the cropper screen.
 * doInBackground makes the WallpaperManager call and returns whether it completed without an
 * IOException. onPostExecute, which runs on the main thread afterwards, turns that into the
 * activity's result code and then finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.welrovan.theme.store.WallpaperCropperActivity;

import java.io.IOException;

/**
 * Sets the wallpaper screen's picture (the cropped one, else the source) as wallpaper; which is
 * WallpaperManager's flags: 1 home screen, 2 lock screen, 3 both. The screen closes afterwards.
 */
public final class ApplyWallpaperTask extends AsyncTask<Void, Void, Boolean> {
    public final Context context;
    public final WallpaperCropperActivity activity;
    public final int which;

    public ApplyWallpaperTask(Context context, WallpaperCropperActivity activity, int which) {
        this.context = context;
        this.activity = activity;
        this.which = which;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        Bitmap bitmap = activity.wallpaperBitmap != null ? activity.wallpaperBitmap : activity.sourceBitmap;
        try {
            // A null crop hint uses the whole bitmap, and true lets the system back the wallpaper
            // up.
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which);
            return Boolean.TRUE;
        } catch (IOException e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        activity.setResult(done ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
    }
}
