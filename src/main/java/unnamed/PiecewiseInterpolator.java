package unnamed;

import android.view.animation.Interpolator;

/**
 * Runs through the given values at equal steps of the input; each segment between two values is
 * linear unless setSegment gives it its own easing. (0, 1, 0) goes up and back down.
 */
public final class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final Interpolator[] segments;

    public PiecewiseInterpolator(float... values) {
        this.values = values;
        this.segments = new Interpolator[Math.max(1, values.length - 1)];
    }

    public void setSegment(Interpolator interpolator, int index) {
        segments[index] = interpolator;
    }

    @Override
    public float getInterpolation(float input) {
        if (values.length < 2) {
            return values.length == 0 ? input : values[0];
        }
        int count = values.length - 1;
        float t = Math.min(1.0F, Math.max(0.0F, input)) * count;
        int index = Math.min((int) t, count - 1);
        float local = t - index;
        if (segments[index] != null) {
            local = segments[index].getInterpolation(local);
        }
        return values[index] + (values[index + 1] - values[index]) * local;
    }
}
