package unnamed;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Marks the shown page among a row of indicator images: full for it, faint for the others.
 */
public final class PageIndicatorCallback extends ViewPager2.OnPageChangeCallback {
    public final LinearLayout indicator;

    public PageIndicatorCallback(LinearLayout indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
        }
    }
}
