/*
 * Links a TabLayout with a ViewPager2 in both directions: a selected tab moves the pager, and a
 * selected page is passed, through a ForwardingCallback built on this layout, toward select. Each
 * side checks whether the other is already on that index, so the link does not loop.
 */
package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import unnamed.ForwardingCallback;
import unnamed.IndexCallback;
import unnamed.TabSelector;

/**
 * Tabs over a ViewPager2: picking a tab shows its page, and a shown page selects its tab.
 */
public class SeparatedTabLayout extends TabLayout implements TabSelector {
    public SeparatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Links the tabs with the pager. */
    public void a(final ViewPager2 viewPager) {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Skips the move when the pager already shows this page, and jumps without smooth
                // scrolling.
                if (viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition(), false);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
        // Each position the pager reports is handed to this callback, which holds this layout.
        final IndexCallback pageShown = new ForwardingCallback(this);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pageShown.dispatch(position);
            }
        });
    }

    /** Selects the tab of the page shown. */
    @Override
    public void select(int index) {
        Tab tab = getTabAt(index);
        // An index with no tab gives null and is ignored; an already selected tab is left alone,
        // so a page shown by a tab click does not select that tab again.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }
}
