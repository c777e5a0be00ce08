package unnamed;

import android.opengl.GLSurfaceView;

/** Holds the GL surface of an effect; its runnable pauses it. */
public final class MagicSurfaceHolder {
    public final GLSurfaceView surfaceView;

    public MagicSurfaceHolder(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }
}
