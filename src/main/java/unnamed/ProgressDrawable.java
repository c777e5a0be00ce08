package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A drawable that shows progress (0 to 1) running up linearly over duration ms; TaskRunnable
 * kind 13 (updater) steps it about every 16 ms.
 */
public abstract class ProgressDrawable extends Drawable {
    public float progress;
    public long startTime;
    public int duration = 300;
    public boolean running;
    public final Runnable updater = new TaskRunnable(this, 13);
}
