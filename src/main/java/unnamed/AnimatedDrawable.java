package unnamed;

import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * A drawable that animates from its state to targetState over duration ms; TaskRunnable kind 12
 * (updater) steps it about every 16 ms and hands each step to applyProgress.
 */
public abstract class AnimatedDrawable extends Drawable {
    public long startTime;
    public int duration = 300;
    public int targetState;
    public Interpolator interpolator = new LinearInterpolator();
    public boolean running;
    public final Runnable updater = new TaskRunnable(this, 12);

    /** Draws the step progress (0 to 1) of the way to the state. */
    public abstract void applyProgress(float progress, int state);
}
