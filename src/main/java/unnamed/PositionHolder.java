package unnamed;

import android.opengl.GLSurfaceView;

/** Where a GL scene's view point is and where it is headed; its runnable snaps it there. */
public final class PositionHolder {
    public final GLSurfaceView glView;
    public float currentX;
    public float currentY;
    public float targetX;
    public float targetY;

    public PositionHolder(GLSurfaceView glView) {
        this.glView = glView;
    }
}
