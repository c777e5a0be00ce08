package unnamed;

import android.view.SurfaceView;

/**
 * Two surfaces drawn over a preview: they are hidden while a transition plays over them and shown
 * again when it ends or is cancelled (AnimatorCallback of any kind but 0).
 */
public final class SurfaceOverlay {
    public SurfaceView overlaySurface;
    public SurfaceView previewSurface;
}
