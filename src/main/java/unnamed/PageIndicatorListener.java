/*
 * Marks the indicator for the selected ViewPager2 page as selected at full opacity and dims every
 * other indicator to 45 percent.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class PageIndicatorListener extends ViewPager2.OnPageChangeCallback {
    public final LinearLayout indicatorLayout;

    public PageIndicatorListener(LinearLayout layout) {
        super();
        this.indicatorLayout = layout;
    }

    @Override
    public final void onPageSelected(int position) {
        int index;
        for(index = 0; index < this.indicatorLayout.getChildCount(); ++index) {
            // Every child must be an ImageView or the cast throws. A position at or past the child
            // count leaves all indicators dimmed.
            ImageView child = (ImageView) this.indicatorLayout.getChildAt(index);

            child.setSelected(index == position);
            child.setAlpha(index == position ? 1f : 0.45f);
        }
    }
}
