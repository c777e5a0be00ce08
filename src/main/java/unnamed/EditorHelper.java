package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renmeria.RenmeRiaEdit;
import com.zenroro.launcher.heart.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Works for the sticker editor (activity). As the wallpaper grid's listener, a tapped wallpaper
 * becomes the canvas background.
 */
public final class EditorHelper implements View.OnClickListener {
    public AppCompatActivity activity;

    @Override
    public void onClick(View view) {
        RenmeRiaEdit edit = (RenmeRiaEdit) activity;
        ImageItem item = edit.diyWallpapers.get((Integer) view.getTag());
        Bitmap bitmap = BitmapFactory.decodeFile(localFile(item));
        if (bitmap == null) {
            ListUtil.makeToast(edit, R.string.network_error_toast, 0).show();
            return;
        }
        edit.editCanvas.background = bitmap;
        edit.editCanvas.invalidate();
        edit.hasUnsavedChanges = Boolean.TRUE;
    }

    /** The picture of a listed item on the device: its local copy, else the file its URL names. */
    public static String localFile(ImageItem item) {
        if (item.localPath != null && new File(item.localPath).exists()) {
            return item.localPath;
        }
        return Uri.parse(item.url).getPath();
    }

    /**
     * A picked sticker goes onto the canvas (a live one shows its first frame) and waits for
     * confirm or cancel: the tabs make way for the confirm bar. Without its picture on the device
     * nothing is added and a toast says so.
     */
    public static void addPickedSticker(RenmeRiaEdit edit, ImageItem item, Boolean isLive) {
        String path = item.localPath;
        if (isLive) {
            ArrayList<String> frames = WallpaperPaths.getLiveStickerFiles(item.name);
            path = frames.isEmpty() ? null : frames.get(0);
        }
        Bitmap bitmap = path != null ? BitmapFactory.decodeFile(path) : null;
        if (bitmap == null) {
            ListUtil.makeToast(edit, R.string.network_error_toast, 0).show();
            return;
        }
        edit.pendingStickers.add(RenmeRiaEdit.addSticker(edit, bitmap, item.name, isLive));
        edit.hasUnsavedChanges = Boolean.TRUE;
        if (edit.firstLevelRadioGroup.getVisibility() == View.VISIBLE) {
            RenmeRiaEdit.createHideAnimator(edit).start();
        }
    }
}
