/*
 * Finishes one page-indicator animation and starts the next queued one. On end it detaches the
 * indicator's own callback from an animated vector drawable, clears the animating flag, then takes
 * the oldest queued position, if any, and passes it to setPosition, so queued moves play one per
 * finished animation in arrival order.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import com.android.wallpaper.widget.PageIndicator;

public final class PageIndicatorAnimationCallback extends Animatable2.AnimationCallback {
    public final PageIndicator indicator;

    public PageIndicatorAnimationCallback(PageIndicator pageIndicator) {
        this.indicator = pageIndicator;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        super.onAnimationEnd(drawable);
        if (drawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) drawable).unregisterAnimationCallback(this.indicator.animationCallback);
        }
        this.indicator.animating = false;
        // remove(0) takes the oldest entry, so positions queued as 2 then 5 are applied as 2
        // first.
        if (this.indicator.queuedPositions.size() != 0) {
            this.indicator.setPosition((Integer) this.indicator.queuedPositions.remove(0));
        }
    }
}
