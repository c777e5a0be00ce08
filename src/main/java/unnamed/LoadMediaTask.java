/*
 * Decodes each saved path into a bitmap and appends it, in path order, to the given list. For each
 * bitmap it also appends a compress format to activity.imagePaths and, unless the effect is
 * picture_disc, a thumbnail of activity.shapeSize to activity.thumbnailList. The work holds the
 * lock on activity.pendingImages, so code holding that lock never sees the lists half filled. The
 * dialog is dismissed even when paths is null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.lib.liveeffect.PictureEffectSettingActivity;

import java.util.ArrayList;

/**
 * Reads the pictures saved for the effect (paths) back into the activity's picture list
 * (bitmaps), with their thumbnails and formats, then closes the loading dialog. Paths that cannot
 * be read are skipped.
 */
public final class LoadMediaTask implements Runnable {
    public final PictureEffectSettingActivity activity;
    public final String[] paths;
    public final ArrayList<Bitmap> bitmaps;
    public final AlertDialog dialog;
    public final int kind;

    public LoadMediaTask(PictureEffectSettingActivity activity, String[] paths, ArrayList<Bitmap> bitmaps, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.paths = paths;
        this.bitmaps = bitmaps;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (paths != null) {
            synchronized (activity.pendingImages) {
                for (String path : paths) {
                    // An empty path, or a file that does not decode, gives null and is skipped, so
                    // after a skip bitmaps index i no longer matches paths[i].
                    Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
                    if (bitmap == null) {
                        continue;
                    }
                    bitmaps.add(bitmap);
                    // Only a lowercase ".jpg" ending counts as JPEG; ".jpeg" or ".JPG" are given
                    // PNG.
                    boolean jpeg = path.endsWith(".jpg");
                    activity.imagePaths.add(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG);
                    // For picture_disc no thumbnail is added, so thumbnailList can be shorter than
                    // bitmaps.
                    if (!TextUtils.equals(activity.effectName, "picture_disc")) {
                        activity.thumbnailList.add(BitmapUtil.resizeBitmap(bitmap, activity.shapeSize));
                    }
                }
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
