package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceControlViewHost;

import androidx.activity.result.ActivityResultCallback;

/**
 * Takes a result that a screen waited for; kind picks the screen. Kind 17: the launcher preview
 * for a PreviewSurfaceCallback, shown in its SurfaceView.
 */
public final class ImageLoadTask implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ImageLoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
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
}
