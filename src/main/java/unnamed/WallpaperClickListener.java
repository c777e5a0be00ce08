/*
 * Click handler for the wallpaper cropper screen that acts by index: 0 shows the current image
 * resolution in a toast, and any other index starts applying the wallpaper.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.zenroro.launcher.heart.R;

public final class WallpaperClickListener implements View.OnClickListener {
    public final int index;
    public final WallpaperCropperActivity activity;

    public WallpaperClickListener(WallpaperCropperActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        WallpaperCropperActivity activity = this.activity;
        switch (index) {
            default:
                // When Platform.supportsLockWallpaper() is true, a dialog lists
                // which_wallpaper_options and passes the choice to DialogClickHandler with code 4.
                // Otherwise, ApplyWallpaperTask runs straight away with code 1 on the shared
                // thread-pool executor.
                if (Platform.supportsLockWallpaper()) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                    builder.setTitle(R.string.wallpaper_instructions).setItems(R.array.which_wallpaper_options, new DialogClickHandler(this, 4)).show();
                    Drawable background = builder.getBackground();
                    // The corner size applies only when the builder's background is a
                    // MaterialShapeDrawable; other backgrounds keep their shape.
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize(activity.getResources().getDimension(R.dimen.round_corner_28));
                    }
                } else {
                    (new ApplyWallpaperTask(activity, activity, 1)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
                break;

            case 0:
                // wallpaperBitmap's size is preferred over sourceBitmap's; when both are null, no
                // toast appears.
                if (activity.wallpaperBitmap != null) {
                    ListUtil.toast(activity, 0, StringHelper.concatPair(activity.wallpaperBitmap.getWidth(), activity.wallpaperBitmap.getHeight(), "Wallpaper resolution: ", " x ")).show();
                } else if (activity.sourceBitmap != null) {
                    ListUtil.toast(activity, 0, StringHelper.concatPair(activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight(), "Wallpaper resolution: ", " x ")).show();
                }
                break;
        }
    }
}
