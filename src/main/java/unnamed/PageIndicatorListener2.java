/*
 * Keeps a row of dot ImageViews in step with a ViewPager2 by updating every dot each time a page
 * is selected.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class PageIndicatorListener2 extends ViewPager2.OnPageChangeCallback {

    public final LinearLayout indicators;

    public PageIndicatorListener2(LinearLayout indicators) {
        this.indicators = indicators;
    }

    @Override
    public final void onPageSelected(int position) {
        // Every child must be an ImageView or the cast throws. With position 2 of 4 dots, dot 2 is
        // selected at alpha 1.0 and the others get 0.45.
        for (int i = 0; i < indicators.getChildCount(); i++) {
            ImageView dot = (ImageView) indicators.getChildAt(i);
            dot.setSelected(i == position);
            dot.setAlpha(i == position ? 1.0f : 0.45f);
        }
    }
}
