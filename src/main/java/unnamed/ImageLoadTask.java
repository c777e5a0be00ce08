package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceControlViewHost;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.renmeria.RenmeRiaEdit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Takes a result that a screen waited for; kind picks the screen. Kind 17: the launcher preview
 * for a PreviewSurfaceCallback, shown in its SurfaceView. Kind 16 is the wallpaper store's
 * "Latest" tab: tapping it shows that page.
 */
public final class ImageLoadTask implements ActivityResultCallback, CompletionCallback {
    public final Object target;
    public final int kind;

    public ImageLoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 3: {
                // The sticker editor's picked picture (null when none was picked) is copied into
                // WallpaperPaths.tempDir and taken as the picker's result (request 301).
                RenmeRiaEdit edit = (RenmeRiaEdit) target;
                Uri uri = (Uri) result;
                if (uri == null) {
                    return;
                }
                File dir = new File(WallpaperPaths.tempDir);
                dir.mkdirs();
                try (InputStream in = edit.getContentResolver().openInputStream(uri)) {
                    Files.copy(in, new File(dir, "pick_" + System.currentTimeMillis()).toPath());
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(edit, "Could not load the picture", Toast.LENGTH_SHORT).show();
                    return;
                }
                edit.onActivityResult(301, Activity.RESULT_OK, null);
                break;
            }
            default: {
                PreviewSurfaceCallback callback = (PreviewSurfaceCallback) target;
                callback.showSpinner(false);
                Bundle bundle = (Bundle) result;
                if (bundle != null) {
                    SurfaceControlViewHost.SurfacePackage surfacePackage = bundle.getParcelable("surface_package");
                    if (surfacePackage != null) {
                        callback.surfaceView.setChildSurfacePackage(surfacePackage);
                    }
                    callback.pendingMessage = (Message) bundle.getParcelable("callback");
                }
                break;
            }
        }
    }

    @Override
    public void onComplete() {
        ((WallpaperStoreFragment) target).selectTab(0);
    }
}
