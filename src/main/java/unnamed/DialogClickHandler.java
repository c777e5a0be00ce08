/*
 * One dialog button listener shared by several screens, with kind choosing the click action. The
 * actions are launching a permission helper screen, closing an activity, or starting a
 * wallpaper-apply task whose mode comes from the clicked button.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.renmeria.RenmeRiaEdit;
import com.example.application.usetime.AppStatsApplicationActivity;
import com.example.application.usetime.PermissionHelperActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;

/**
 * kind fixes what target must be: 0 AppStatsApplicationActivity, 1 RenmeRiaEdit, 2
 * ImageSelectorActivity, 3 VideoSelectorActivity, any other a WallpaperClickListener. A mismatch
 * throws ClassCastException.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0: {
                final AppStatsApplicationActivity appStatsActivity = (AppStatsApplicationActivity) target;
                int launchState = AppStatsApplicationActivity.launchState;
                Intent intent = new Intent(appStatsActivity, PermissionHelperActivity.class);
                intent.setFlags(268435456);
                appStatsActivity.startActivity(intent);
                return;
            }
            case 1: {
                ((RenmeRiaEdit) target).finish();
                return;
            }
            case 2: {
                // Cases 2 and 3 cancel the dialog before finishing, so the dialog is gone while
                // its activity is still running.
                dialog.cancel();
                ((ImageSelectorActivity) target).finish();
                return;
            }
            case 3: {
                dialog.cancel();
                ((VideoSelectorActivity) target).finish();
                return;
            }
            default: {
                // The clicked button sets the task's mode: which 0 gives 1, which 1 gives 2, and
                // any other value gives 3, so a positive button click (which is -1) yields 3.
                ApplyWallpaperTask applyWallpaperTask = new ApplyWallpaperTask(((WallpaperClickListener) target).activity, ((WallpaperClickListener) target).activity, (which == 0 ? 1 : (which == 1 ? 2 : 3)));
                // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
                // queuing behind them on the default serial executor.
                applyWallpaperTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }
        }
    }
}
