package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CompletionCallback;

/**
 * The store's tab strip: one title a tab, in index order; tapping a title tells that tab's
 * callback. The current tab is shown selected (its indicator); once a pager is attached the strip
 * follows the pager's page.
 */
public class ThemeTab extends LinearLayout implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public int currentIndex;
    public boolean pagerAttached;

    public ThemeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(int index, String title, final CompletionCallback callback) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onComplete();
            }
        });
        addView(tab, index, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setCurrentTab(int index) {
        currentIndex = index;
        updateIndicator(getChildAt(index));
    }

    /** Marks the given tab as the current one. */
    public void updateIndicator(View tab) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i) == tab);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pagerAttached) {
            setCurrentTab(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
