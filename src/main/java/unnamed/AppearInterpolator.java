package unnamed;

import android.view.animation.Interpolator;

/**
 * Eases in an appearing view: quick at the start, overshooting a little and settling at the end.
 */
public class AppearInterpolator implements Interpolator {
    private static final float TENSION = 1.2f;

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * ((TENSION + 1) * t + TENSION) + 1.0f;
    }
}
