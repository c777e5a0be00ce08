package unnamed;

import android.animation.TimeInterpolator;

/**
 * How a floating menu's icon turns when the menu opens: from startValue to endValue degrees with
 * the interpolator, on the animator that dispatcher holds.
 */
public final class MenuIconAnimation {
    public final ModeDispatcher dispatcher;
    public final float startValue;
    public final float endValue;
    public final TimeInterpolator interpolator;

    public MenuIconAnimation(ModeDispatcher dispatcher, float startValue, float endValue, TimeInterpolator interpolator) {
        this.dispatcher = dispatcher;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }
}
