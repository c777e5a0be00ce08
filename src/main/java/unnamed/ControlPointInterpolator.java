package unnamed;

import android.view.animation.Interpolator;

/**
 * A fade curve: rises from 0 to 1 up to the first control point, holds 1, and falls back to 0
 * from the second control point (1 when only one is given) to the end.
 */
public final class ControlPointInterpolator implements Interpolator {
    public final float riseEnd;
    public final float fallStart;

    public ControlPointInterpolator(float riseEnd) {
        this(riseEnd, 1.0F);
    }

    public ControlPointInterpolator(float riseEnd, float fallStart) {
        this.riseEnd = riseEnd;
        this.fallStart = fallStart;
    }

    @Override
    public float getInterpolation(float input) {
        if (input < riseEnd) {
            return Math.max(0.0F, input / riseEnd);
        }
        if (input > fallStart && fallStart < 1.0F) {
            return Math.max(0.0F, (1.0F - input) / (1.0F - fallStart));
        }
        return 1.0F;
    }
}
