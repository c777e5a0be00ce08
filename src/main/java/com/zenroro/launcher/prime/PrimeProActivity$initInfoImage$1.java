/*
 * Keeps the indicator in step with the info pager. Each newly selected position is passed to
 * primeInfoIndicator.setCurrentItem, and scroll-state changes do nothing. It holds the activity
 * only to reach its binding.
 */
package com.zenroro.launcher.prime;

import androidx.viewpager2.widget.ViewPager2;

public final class PrimeProActivity$initInfoImage$1 extends ViewPager2.OnPageChangeCallback {
    final PrimeProActivity this$0;

    public PrimeProActivity$initInfoImage$1(PrimeProActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.this$0.getBinding().primeInfoIndicator.setCurrentItem(position);
    }
}
