package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts a screen listens for; kind 11: the workspace changed, so a PreviewSurfaceCallback
 * asks for a new preview at once.
 */
public final class PreviewReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public PreviewReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            default: {
                PreviewSurfaceCallback callback = (PreviewSurfaceCallback) target;
                // forget the surface and the time of the last request, so the next call renders
                callback.surface = null;
                callback.lastCreatedTime = -1L;
                callback.surfaceCreated(callback.surfaceView.getHolder());
                break;
            }
        }
    }
}
