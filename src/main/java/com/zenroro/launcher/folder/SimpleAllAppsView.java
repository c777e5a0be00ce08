/*
 * Paged grid for picking apps, one SimpleCellLayout per page. init builds the app list with the
 * selected apps first, counts the pages, marks the first pages for filling and posts
 * AppsViewRunnable action 0. syncPages creates the pages, but a page gets its cells only when its
 * index is in syncPage or when snapToPage reaches the page before it. onClick toggles an app's
 * selection and reports the counts to the listener. setRootView must run before any scrolling,
 * since onScrollChanged uses the indicator it sets.
 */
package com.zenroro.launcher.folder;

import android.animation.TimeInterpolator;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.PagedView;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.pageindicators.PageIndicator;
import com.zenroro.launcher.pageindicators.PageIndicatorDots;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class SimpleAllAppsView extends PagedView implements View.OnClickListener {

    /**
     * Action code that init passes to AppsViewRunnable to mark the data ready and invalidate the
     * page data.
     */
    public static final int ACTION_DATA_READY = 0;

    private LinearLayout mLinearLayout;
    private int mAllAppsSize;
    private PageIndicator mPageIndicator;
    /**
     * Component names of the chosen apps, kept in insertion order. onClick toggles entries here,
     * and init uses them to put the matching apps first.
     */
    protected final LinkedHashSet<ComponentName> mSelectedApps;
    /**
     * Fixed grid size in pixels: columns times cell width and rows times cell height. onMeasure
     * uses it.
     */
    private final int mWidth, mHeight;
    private final LauncherModel mModel;
    /**
     * Page indexes allowed to fill their cells. Other pages stay empty until snapToPage lands on
     * the page before them.
     */
    private final HashSet<Integer> syncPage = new HashSet<>();
    private int mPages;
    private AppsSelectActivity onAppsSelectListener = null;

    protected ArrayList mApps;

    public SimpleAllAppsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleAllAppsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        mContentIsRefreshable = false;

        LauncherAppState app = LauncherAppState.getInstance(context);
        mModel = app.getModel();

        setAlwaysDrawnWithCacheEnabled(false);

        context.getPackageManager();
        new HashMap<>();

        mSelectedApps = new LinkedHashSet<>();

        Resources res = getResources();
        Configuration config = res.getConfiguration();
        // The grid is 4 columns by 2 rows in landscape and 4 by 4 otherwise; tablets use 7 by 4 in
        // any orientation. For example, a portrait phone with 80 px cells is 320 by 320.
        int numRows = 2;
        int numCols = 4;
        if (config.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            numRows = 4;
        }

        if (getResources().getBoolean(R.bool.is_tablet)) {
            numRows = 4;
            numCols = 7;
        }
        int mCellWidth = res.getDimensionPixelSize(R.dimen.folder_select_cell_width);
        int mCellHeight = res.getDimensionPixelSize(R.dimen.folder_select_cell_height);
        mWidth = numCols * mCellWidth;
        mHeight = numRows * mCellHeight;
    }

    /**
     * Must run after mSelectedApps is filled, since the selection decides the ordering and how
     * many pages are marked. For any other container id, mApps stays empty and there are zero
     * pages.
     */
    public final void init(int containerType) {
        final LinkedHashSet<ComponentName> selectedApps = mSelectedApps;
        ArrayList allApps = new ArrayList();
        // Only these container ids list the installed apps, selected ones first
        if (containerType == -101
                || containerType == -100
                || containerType == -300) {
            // Works on a clone, so removing and sorting entries here leaves the model's own list
            // untouched.
            allApps = (ArrayList) mModel.mBgAllAppsList.data.clone();
            ArrayList<AppInfo> selected = new ArrayList<>();
            // Selected entries are taken from the list as it stands before
            // Launcher.hideAndPfolderAppIfNeeds receives it.
            for (int i = 0; i < allApps.size(); i++) {
                AppInfo cmp = (AppInfo) allApps.get(i);
                if (selectedApps.contains(cmp.componentName))
                    selected.add(cmp);
            }
            Launcher.hideAndPfolderAppIfNeeds(getContext(), allApps);
            getContext();
            List<ComponentName> selectedComponents = new ArrayList<>();
            for (ComponentName cmp : selectedApps) {
                selectedComponents.add(cmp);
            }
            // Removes the selected apps from the rest by component name, so each appears only
            // once, in the front block added after sorting.
            List<AppInfo> removeList = new ArrayList<AppInfo>();
            for (Object app : allApps) {
                AppInfo appInfo = (AppInfo) app;
                for (int i = 0; i < selectedComponents.size(); i++) {
                    if (selectedComponents.get(i).compareTo(appInfo.componentName) == 0) {
                        removeList.add(appInfo);
                        break;
                    }
                }
            }
            allApps.removeAll(removeList);
            removeList.clear();
            // Both groups are sorted by name separately, then the selected block goes in at index
            // 0. For example, selected {Maps, Clock} and others {Zoo, Alarm} become Clock, Maps,
            // Alarm, Zoo.
            Collections.sort((List<AppInfo>) allApps, LauncherModel.getAppNameComparator());
            Collections.sort(selected, LauncherModel.getAppNameComparator());
            allApps.addAll(0, selected);
        }
        mApps = (ArrayList) allApps;

        int numRows = 2;
        int numCols = 4;
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        if (config.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            numRows = 4;
        }
        if (getResources().getBoolean(R.bool.is_tablet)) {
            numRows = 4;
            numCols = 7;
        }
        // Pages needed for all apps: 17 apps on a 4x4 grid give ceil(17/16) = 2 pages.
        mPages = (int) Math.ceil(mApps.size() / (float)(numCols * numRows));
        int num = mSelectedApps.size();
        // Counts the pages taken by the selected apps, rounded up, and marks at least pages 0 and
        // 1. For example, 35 selected on 16 cells mark pages 0 to 2.
        int pageNum = num / (numCols * numRows) + (num % (numCols * numRows) > 0 ? 1 : 0);
        for (int j = 0; j < Math.max(2, pageNum); j++) {
            syncPage.add(j);
        }
        final int pad = res.getDimensionPixelSize(R.dimen.folder_select_view_padding);
        setPadding(pad, 0, pad, 0);
        setPageSpacing(pad);
        // Posted, so the ready flag and the invalidation happen on a later UI-thread pass, after
        // this setup returns.
        post(new AppsViewRunnable(this, 0));

        mAllAppsSize = mApps.size();
        int selectedSize = mSelectedApps.size();
        // Reports the total app count and the selected count to the listener, if one is set.
        if (onAppsSelectListener != null)
            onAppsSelectListener.onAppsSelect(mAllAppsSize, selectedSize);
    }

    /**
     * Only views tagged with an AppInfo change the selection. Clicking the same app again
     * deselects it.
     */
    @Override
    public final void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof AppInfo) {
            AppInfo appInfo = (AppInfo) tag;
            final LinkedHashSet<ComponentName> selectedApps = mSelectedApps;
            ComponentName appComponent = appInfo.componentName;

            if (selectedApps.contains(appComponent)) {
                selectedApps.remove(appComponent);
            } else {
                selectedApps.add(appComponent);
            }

            mAllAppsSize = mApps.size();
            int selectedSize = mSelectedApps.size();
            if (onAppsSelectListener != null)
                onAppsSelectListener.onAppsSelect(mAllAppsSize, selectedSize);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set a fixed size here: the cell grid plus padding.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                mWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                mHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // mPageIndicator is set in setRootView, so scrolling before that call throws
        // NullPointerException.
        mPageIndicator.setScroll(l, mMaxScrollX);
    }

    public final void setOnAppsSelectListener(AppsSelectActivity onAppsSelectListener) {
        this.onAppsSelectListener = onAppsSelectListener;
    }

    public final void setRootView(LinearLayout linearLayout) {
        mLinearLayout = linearLayout;
        // The root layout must contain simple_page_indicator as a PageIndicatorDots, because the
        // next line casts it to that type.
        mPageIndicator = (PageIndicator) mLinearLayout.findViewById(R.id.simple_page_indicator);
        initParentViews(mLinearLayout);
        ((PageIndicatorDots) mPageIndicator).setActiveColor(AppsSelectActivity.sButtonTextColor);
        if (Utilities.IS_NEW_STYLE_LAUNCHER) {
            ((PageIndicatorDots) mPageIndicator).setInActiveColor(
                    getResources().getColor(R.color.white_70));
        }
    }

    @Override
    public final void snapToPage(int whichPage, int delta, int duration, boolean immediate, TimeInterpolator interpolator) {
        super.snapToPage(whichPage, delta, duration, immediate, interpolator);
        // Fills the page after the target ahead of time, clamped to the last child. It is then
        // recorded in syncPage, so it is filled only once.
        int nextPage = Math.min(getChildCount() - 1, mNextPage + 1);
        Integer nextPageWrapper = nextPage;
        if (!syncPage.contains(nextPageWrapper)) {
            syncPageItems(nextPage, true);
            syncPage.add(nextPageWrapper);
        }
    }

    @Override
    public final void syncPageItems(int page, boolean immediate) {
        // The page is filled only when called with immediate set or when its index is already in
        // syncPage.
        SimpleCellLayout layout = (SimpleCellLayout) getChildAt(page);
        if (immediate || syncPage.contains(page)) {
            layout.syncPageItems(page);
        }
    }

    @Override
    public final void syncPages() {
        // Rebuilds every page from scratch: one layout for each page counted in init, each filled
        // only if its index is marked.
        removeAllViews();
        PagedView.LayoutParams params = new PagedView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final Context context = getContext();
        for (int i = 0; i < mPages; i++) {
            SimpleCellLayout layout = new SimpleCellLayout(context, this);
            addView(layout, params);
            syncPageItems(i, false);
        }
    }
}
