/*
 * Supplies the pages of a ViewPager whose pages are picked by tab views. Each tab registered
 * through addTagView gets a page that is inflated on first use and cached in mViews at the same
 * index. Tab clicks and page selections keep tab and page in step through the adapter's own click
 * and page-change listeners. A single-tab mode makes the pager show one freshly inflated effect
 * list, chosen by singleTab, instead of the cached pages. Held list views let
 * notifyLiveEffectChanged push the current effect name into each one, and resetPreviewItem asks
 * every built page, or its first child, to reset its preview.
 */
package com.zenroro.launcher.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.liveeffect.LiveEffectContainerView;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.Checks;
import unnamed.CubePhotoEffectOption;
import unnamed.EffectConfig;
import unnamed.PreviewResettable;

public final class CustomPageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    /**
     * Page roots indexed like mTabs; an entry stays null until instantiateItem first builds that
     * page, and is then reused on later instantiations.
     */
    private final ArrayList<View> mViews = new ArrayList<>();
    /**
     * Tab views in registration order; each tab's tag holds its index here, which onClick uses as
     * the page to show.
     */
    private final ArrayList<View> mTabs = new ArrayList<>();
    /**
     * Held so instantiateItem can take its Context and onClick can switch its page.
     */
    private final ViewPager mViewPager;

    public CustomPageAdapter(ViewPager viewPager) {
        mViewPager = viewPager;
        // Registering here lets onPageSelected mark the tab matching the shown page.
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * The three effect list views stay null until their tab's page is built, and are kept so
     * notifyLiveEffectChanged can update their selection.
     */
    private LiveEffectContainerView mLiveEffectView;
    private LiveEffectContainerView mEdgeEffectView;
    private LiveEffectContainerView mPhotoEffectView;
    /**
     * While singleTabMode is true the pager shows one page, an effect list picked by singleTab (1
     * edge effects, 2 photo effects); singleTabView is that page while it is attached.
     */
    private boolean singleTabMode = false;
    private int singleTab = 0;
    private LiveEffectContainerView singleTabView = null;

    /**
     * Appends a tab and an empty page slot at the same index; the tab's tag is that index, and
     * only the first tab added starts selected. For example the fourth tab gets tag 3 and starts
     * unselected.
     */
    public final void addTagView(View tag) {
        tag.setTag(mTabs.size());
        tag.setSelected(mTabs.size() == 0);
        mTabs.add(tag);
        mViews.add(null);
        tag.setOnClickListener(this);
    }

    /**
     * A non-negative tab turns on single-tab mode and refreshes the pager so getCount drops to 1;
     * a negative value only clears the flag, so the caller must refresh the pager itself, as
     * setCurrentPage does.
     */
    public final void changToSingleMode(int tab) {
        if (tab >= 0) {
            singleTab = tab;
            singleTabMode = true;
            notifyDataSetChanged();
        } else {
            singleTabMode = false;
        }
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cached page is detached but kept in mViews so it can be re-added later; a single-tab
        // page is detached and dropped, so a new one is inflated next time.
        View root = mViews.get(position);
        if (root != null) {
            container.removeView(root);
        }

        if (singleTabView != null) {
            container.removeView(singleTabView);
            singleTabView = null;
        }
    }

    @Override
    public final int getCount() {
        if (singleTabMode) return 1;
        return mTabs.size();
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every notifyDataSetChanged drop and re-instantiate all pages, which
        // is how entering or leaving single-tab mode replaces what is shown.
        return PagerAdapter.POSITION_NONE;
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // In single-tab mode a new list page is inflated on every call and never cached in mViews;
        // singleTab 1 loads edge effects, 2 photo effects, and any other value leaves the list
        // unset.
        if (singleTabMode) {
            View singleTabContainerView = LayoutInflater.from(mViewPager.getContext()).inflate(R.layout.live_effect_container_view, container, false);
            LiveEffectContainerView singleEffectView = (LiveEffectContainerView) singleTabContainerView;
            switch (singleTab) {
                case 1: {
                    ArrayList items = Checks.getEdgeEffects();
                    singleEffectView.setItems(singleTab, items);
                    break;
                }
                case 2: {
                    ArrayList items = Checks.getPhotoEffects();
                    singleEffectView.setItems(singleTab, items);
                    break;
                }
            }
            singleTabView = (LiveEffectContainerView) singleTabContainerView;
            container.addView(singleTabContainerView);
            return singleTabContainerView;
        }

        //处理当前页面
        if (mViews.get(position) == null) {
            LayoutInflater inflater = LayoutInflater.from(mViewPager.getContext());
            View tab = mTabs.get(position);
            View rootView = null;
            if (tab.getId() == R.id.tab0) {
                rootView = inflater.inflate(R.layout.page_shape_container_view, container, false);
            } else if (tab.getId() == R.id.tab1) {
                rootView = inflater.inflate(R.layout.magic_finger_container_view, container, false);
            } else if (tab.getId() == R.id.tab2) {
                rootView = inflater.inflate(R.layout.overview_page_effect, container, false);
            } else if (tab.getId() == R.id.tab3) {
                rootView = inflater.inflate(R.layout.live_effect_container_view, container, false);
                mLiveEffectView = (LiveEffectContainerView) rootView;
                ArrayList liveEffects = Checks.getEffectList();
                // The live effect list is rearranged by fixed swaps that depend on which Utilities
                // flag is set; with none set it keeps the order returned by Checks.
                if (Utilities.IS_13_LAUNCHER) {
                    Collections.swap(liveEffects, 1, 5);
                    Collections.swap(liveEffects, 2, 3);
                    Collections.swap(liveEffects, 4, 8);
                    Collections.swap(liveEffects, 6, 12);
                    Collections.swap(liveEffects, 7, 11);
                } else if (Utilities.IS_NEW_STYLE_LAUNCHER) {
                    Collections.swap(liveEffects, 1, 15);
                    Collections.swap(liveEffects, 2, 13);
                    Collections.swap(liveEffects, 4, 5);
                    Collections.swap(liveEffects, 6, 16);
                    Collections.swap(liveEffects, 7, 19);
                } else if (Utilities.IS_LOVE_LAUNCHER) {
                    Collections.swap(liveEffects, 1, 11);
                    Collections.swap(liveEffects, 3, 12);
                    Collections.swap(liveEffects, 4, 10);
                    Collections.swap(liveEffects, 6, 14);
                    Collections.swap(liveEffects, 8, 17);
                } else if (Utilities.IS_ARIES_LAUNCHER) {
                    Collections.swap(liveEffects, 1, 18);
                    Collections.swap(liveEffects, 3, 17);
                    Collections.swap(liveEffects, 4, 12);
                    Collections.swap(liveEffects, 6, 11);
                    Collections.swap(liveEffects, 8, 15);
                }
                // The first argument is 0 here and 1 and 2 for the edge and photo lists, the same
                // numbers singleTab uses for those lists.
                mLiveEffectView.setItems(0, liveEffects);
            } else if (tab.getId() == R.id.tab4) {
                rootView = inflater.inflate(R.layout.live_effect_container_view, container, false);
                mEdgeEffectView = (LiveEffectContainerView) rootView;
                mEdgeEffectView.setItems(1, Checks.getEdgeEffects());
            } else if (tab.getId() == R.id.tab5) {
                rootView = inflater.inflate(R.layout.live_effect_container_view, container, false);
                mPhotoEffectView = (LiveEffectContainerView) rootView;
                ArrayList effects = Checks.getPhotoEffects();
                // The list is copied before removal so the one returned by Checks is not altered;
                // the loop drops only the first CubePhotoEffectOption it finds.
                effects = new ArrayList<>(effects);
                for (int i = 0; i < effects.size(); i++) {
                    if (effects.get(i) instanceof CubePhotoEffectOption) {
                        effects.remove(effects.get(i));
                        break;
                    }
                }
                mPhotoEffectView.setItems(2, effects);
                mPhotoEffectView.setItems(2, effects);
            }
            mViews.set(position, rootView);
        }
        // Every call adds the page to the container, matching destroyItem which removes it, and
        // returns the view itself so isViewFromObject can compare by identity.
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Each list view built so far gets the same effect name from EffectConfig; views not yet
     * inflated are skipped.
     */
    public final void notifyLiveEffectChanged(Context context) {
        if (mLiveEffectView != null) {
            mLiveEffectView.updateSelected(EffectConfig.getEffectName(context));
        }

        if (mEdgeEffectView != null) {
            mEdgeEffectView.updateSelected(EffectConfig.getEffectName(context));
        }

        if (mPhotoEffectView != null) {
            mPhotoEffectView.updateSelected(EffectConfig.getEffectName(context));
        }

        // The single-tab page is updated only when singleTab is 1 or 2, the cases instantiateItem
        // fills.
        if (singleTabView != null) {
            switch (singleTab) {
                case 1:
                    singleTabView.updateSelected(EffectConfig.getEffectName(context));
                    break;
                case 2:
                    singleTabView.updateSelected(EffectConfig.getEffectName(context));
                    break;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // The tag set in addTagView is the tab's page index, so a click scrolls smoothly to that
        // tab's page.
        int index = (int) v.getTag();
        mViewPager.setCurrentItem(index, true);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Only the tab at the selected position stays marked selected; all others are cleared.
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setSelected(i == position);
        }
    }

    /**
     * Returns true if any page reported a reset. Pages not yet built are null and skipped, and a
     * page that is not itself PreviewResettable is checked through its first child.
     */
    public final boolean resetPreviewItem() {
        boolean result = false;
        for (int i = 0; i < mViews.size(); i++) {
            ViewGroup view = (ViewGroup) mViews.get(i);
            if (view instanceof PreviewResettable) {
                result |= ((PreviewResettable) view).resetPreviewItem();
            } else if (view != null && view.getChildCount() > 0 && view.getChildAt(0) instanceof PreviewResettable) {
                result |= ((PreviewResettable) view.getChildAt(0)).resetPreviewItem();
            }
        }
        return result;
    }
}
