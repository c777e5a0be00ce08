/*
 * Keeps the tab strip in step with a ViewPager: when a page is selected, the tab at the same
 * position is selected too.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.iconlib.edit.studio.MainActivity;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity $activity;

    public TabPageChangeListener(MainActivity activity) {
        this.$activity = activity;
    }

    /**
     * Scroll offsets and scroll state changes are ignored; only the settled page selection updates
     * the tabs.
     */
    @Override
    public final void onPageScrolled(int pos, float arg1, int arg2) {
    }

    @Override
    public final void onPageSelected(int position) {
        MainActivity activity = this.$activity;
        activity.getBinding().tabLayout.selectTab(activity.getBinding().tabLayout.getTabAt(position));
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
    }
}
