/*
 * Shows the app drawer as horizontally swiped pages of icon grids. A master list of apps is kept
 * in name order. It is copied into a filtered list that drops components named in the
 * "protected_components" secure setting. The page count comes from that list plus a block of
 * suggested apps padded to whole rows at the top of page 0. syncPages rebuilds empty page layouts,
 * recycling old icons into a cache, and syncAppsPageItems then fills one page at a time from the
 * lists. setup must run before clicks or page syncing, since those paths call into the launcher it
 * stores, and setParentView supplies the page indicator that scrolling updates.
 */
package com.zenroro.launcher.allapps.horizontal;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.zenroro.launcher.Alarm;
import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.CellLayout;
import com.zenroro.launcher.DeviceProfile;
import com.zenroro.launcher.DragSource;
import com.zenroro.launcher.DropTarget;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.PagedView;
import com.zenroro.launcher.ShortcutAndWidgetContainer;
import com.zenroro.launcher.SuggestAppInfo;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.Workspace;
import com.zenroro.launcher.allapps.AllAppsContainerView;
import com.zenroro.launcher.allapps.AlphabeticalAppsList;
import com.zenroro.launcher.allapps.AppInfoComparator;
import com.zenroro.launcher.dragndrop.DragController;
import com.zenroro.launcher.dragndrop.DragOptions;
import com.zenroro.launcher.effect.EffectManager;
import com.zenroro.launcher.effect.IEffect;
import com.zenroro.launcher.fontdata.UserFonts;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.pageindicators.PageIndicator;
import com.zenroro.launcher.pageindicators.PageIndicatorDots;
import com.zenroro.launcher.pageindicators.PageIndicatorDots2;
import com.zenroro.launcher.userevent.nano.LauncherLogProto;
import com.zenroro.launcher.views.RulerView;

import java.util.ArrayList;
import java.util.Collections;

import pl.droidsonroids.gif.SettingData;

import unnamed.ListUtil;
import unnamed.CheckUtils;
import unnamed.LetterIndexer;

/**
 * Serves as the click, touch and key listener for every regular app icon it binds, and as a drag
 * source; as a drop target it reports drops disabled and does nothing on drag-over or drop.
 */
public class AppsCustomizePagedView extends PagedViewWithDraggableItems
        implements View.OnClickListener, View.OnKeyListener, DragSource, DropTarget,
        DragController.DragListener {

    // Refs
    public static int ALLAPPS_PAGE_COUNTX;

    /**
     * Static, so shared by every instance: set from the device profile column count in the
     * constructor, then overwritten with mCellCountY on every syncAppsPageItems call, just as
     * ALLAPPS_PAGE_COUNTX is overwritten with mCellCountX.
     */
    public static int ALLAPPS_PAGE_COUNTY;
    /**
     * Stand-alone grid built in onFinishInflate and sized from the static page counts rather than
     * from the drawer grid preference.
     */
    protected CellLayout mContent;
    String drawerColorStyle;
    /**
     * Decoded lazily on the first suggestion with infoType 101, then reused as the corner badge
     * for every such icon.
     */
    Bitmap mDownloadSuggestBitmap;
    private int mEffectIndex;
    /**
     * Only assigned on 3D builds in init; otherwise it stays null, which screenScrolled checks
     * before use.
     */
    private IEffect mEffect;
    /**
     * Looked up by id inside this view's own subtree and used only for the hit rectangle reported
     * to the drag layer.
     */
    private AppsCustomizePagedView mCustomizePagedView;

    /**
     * Rebuilt by filterApps from the secure setting whenever the launcher is known; while it is
     * null, filterApps removes no app.
     */
    private ArrayList<ComponentName> mProtectedApps;
    /**
     * Filled alongside mProtectedApps, but filterApps matches only against the full component
     * names.
     */
    private ArrayList<String> mProtectedPackages;
    /**
     * Set once to Applications in the constructor; every Widgets branch below tests this field.
     */
    private final ContentType mContentType;
    private DeviceProfile mGrid;
    /**
     * Equal to the all-apps column count, or one less in landscape, and copied into
     * ALLAPPS_PAGE_COUNTY.
     */
    private int mMaxCountY;
    /**
     * Attached as the long-click listener of every bound app icon and of suggestion icons that
     * have an intent.
     */
    private AllAppsContainerView mIconLongClickListener;
    /**
     * Receives page indicator clicks forwarded from onClick; may be null, in which case they are
     * dropped.
     */
    private AllAppsContainerView mPageIndicatorListener;
    /**
     * Kept in app-name order because addApps inserts with a binary search. setApps stores the
     * caller's list itself, so addApps and removeApps then modify that same list.
     */
    private ArrayList<AppInfo> mApps;
    /**
     * What the pages show after the suggestions: a fresh copy of mApps minus protected components,
     * re-sorted by name on every filterApps.
     */
    private ArrayList<AppInfo> mFilteredApps;
    /**
     * Updated by setup from the "ui_drawer_sort_mode" preference; starts as Title.
     */
    private SortMode mSortMode = SortMode.Title;

    // Dimens
    private int mContentWidth, mContentHeight;

    /**
     * Columns per page, read from the last character of the drawer grid preference in
     * onFinishInflate and again in onMeasure.
     */
    protected int mCellCountX = 0;
    /**
     * Rows per page, read from the first character of the same preference string.
     */
    protected int mCellCountY = 0;
    /**
     * Rounded-up count of filtered apps plus padded suggestions over cells per page, recomputed by
     * updatePageCounts; syncPages creates this many pages.
     */
    private int mNumAppsPages;
    /**
     * Always -1, so the saved-position calculation in onMeasure always resolves to page 0.
     */
    private final int mSaveInstanceStateItemIndex = -1;
    /**
     * Suggested apps padded with blank entries to one, two or three whole rows. They take the
     * first cells of page 0 and push every filtered app forward by their count.
     */
    ArrayList<AppInfo> mSuggestApps = new ArrayList<>();
    /**
     * Fixed at NORMAL, so onTouch never consumes an event.
     */
    private final State mState = State.NORMAL;
    /**
     * One entry per page, rebuilt at the end of syncPages in logical page order so the list index
     * equals the page number; jumpToPositionForLetterInApps walks it to move the highlight.
     */
    private final ArrayList<ShortcutAndWidgetContainer> mShortcutAndWidgetContainers = new ArrayList<>();
    /**
     * Grid index of the highlighted icon, or -1 when none; cleanActive resets it and
     * jumpToPositionForLetterInApps skips the work when the index is unchanged.
     */
    private int lastActivePosition = -1;
    /**
     * Number of real suggestions before padding, used to map a letter position past the blank
     * cells.
     */
    private int mPredictedAppSize = 0;
    /**
     * Icons detached from old pages by syncPages; syncAppsPageItems takes them from the end of
     * this list before inflating new ones.
     */
    private final ArrayList<BubbleTextView> mCacheBubbleTextView = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    private Launcher mLauncher;

    public enum ContentType {Applications, Widgets}

    enum State {NORMAL, OVERVIEW}

    public enum SortMode {Title, LaunchCount, InstallTime}

    /**
     * Derives the static page size from the profile's all-apps column count. The grid is square in
     * portrait and one row shorter in landscape, so 5 columns give 5 by 5 pages in portrait and 5
     * by 4 in landscape. The per-instance cell counts used for paging are set later from the
     * drawer grid preference.
     */
    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Alarm();
        new Alarm();
        new ArrayList<>();
        new Rect();
        new Rect();
        new Rect();
        new AccelerateInterpolator(0.9f);
        new DecelerateInterpolator(4f);
        /*-------------------------------------------Refs*/
        mContentIsRefreshable = true;
        mContentType = ContentType.Applications;

        /*-------------------------------------------Views*/
        mLayoutInflater = LayoutInflater.from(context);
        context.getPackageManager();
        mApps = new ArrayList<>();
        mFilteredApps = new ArrayList<>();
        new ArrayList<>();
        new Canvas();

        /*-------------------------------------------Stuf*/
        setEnableLooper(true);

        /*-------------------------------------------Grid init*/
        LauncherAppState app = LauncherAppState.getInstance(context);
        DeviceProfile grid = app.getInvariantDeviceProfile().getDeviceProfile(context);

        /*-------------------------------------------Accessibility*/
        if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        android.content.res.Resources resources = getResources();

        int numColumns = grid.allAppsNumCols;
        mMaxCountY = numColumns;

        ALLAPPS_PAGE_COUNTX = numColumns;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mMaxCountY = numColumns - 1;
        }
        ALLAPPS_PAGE_COUNTY = mMaxCountY;
    }

    /**
     * Binds one suggestion cell on page 0. Entries without an intent get every listener removed,
     * so those cells cannot be clicked, long-pressed, touched or keyed through this view. Entries
     * with one share the handlers of regular app icons. For SuggestAppInfo entries, infoType 101
     * adds the shared corner bitmap and infoType 102 shows the update point; other values clear
     * the corner bitmap and the update point, and plain entries clear the corner bitmap.
     */
    private void applySuggestApp(BubbleTextView icon, AppInfo suggestApp, int index) {
        if (mSuggestApps.size() > mCellCountX && (index < mCellCountX || (mSuggestApps.size() > mCellCountX * 2)) && (index < (mCellCountX * 2))) {
            icon.setBottomLine();
        } else {
            icon.setBottomLine();
        }
        if (suggestApp.intent != null) {
            icon.setOnClickListener(this);
            icon.setOnLongClickListener(mIconLongClickListener);
            icon.setOnTouchListener(this);
            icon.setOnKeyListener(this);
        } else {
            icon.setOnClickListener(null);
            icon.setOnLongClickListener(null);
            icon.setOnTouchListener(null);
            icon.setOnKeyListener(null);
        }
        if (suggestApp instanceof SuggestAppInfo) {
            SuggestAppInfo info = (SuggestAppInfo) suggestApp;
            if (info.infoType == 101) {
                // Decoded from launcher resources only once; later calls reuse it.
                if (mDownloadSuggestBitmap == null) {
                    mDownloadSuggestBitmap = BitmapFactory.decodeResource(mLauncher.getResources(), R.drawable.ic_app_new_installed);
                }
                icon.setCornerBitmap(mDownloadSuggestBitmap);
                icon.applyFromApplicationInfo(suggestApp);
            } else {
                icon.applyFromApplicationInfo(suggestApp);
                icon.setCornerBitmap(null);
            }

            if (info.infoType == 102) {
                icon.setUpdatePoint(true);
            } else {
                icon.setUpdatePoint(false);
            }
        } else {
            icon.setCornerBitmap(null);
            icon.applyFromApplicationInfo(suggestApp);
        }

    }

    /**
     * Keeps hardware layers only on pages in and next to the visible range. When one page is
     * visible, the range grows by one neighbour, the right one if it exists, else the left. That
     * neighbour is forced on even if its icons are fully transparent; with a wider range the page
     * after the left edge is forced. Example with 4 pages and only page 3 visible: there is no
     * page to the right, so the range becomes 2 to 3 and page 2 is forced. Pages outside the range
     * get no layer.
     */
    private void enableHwLayersOnVisiblePages() {
        final int screenCount = getChildCount();
        final int[] visiblePages = mTempVisiblePagesRange;
        getVisiblePages(visiblePages);
        int leftScreen = visiblePages[0];
        int rightScreen = visiblePages[1];
        // page that keeps its hardware layer even when its content is transparent
        int forcedScreen;
        if (leftScreen == rightScreen) {
            if (rightScreen < screenCount - 1) {
                rightScreen++;
                forcedScreen = rightScreen;
            } else if (leftScreen > 0) {
                leftScreen--;
                forcedScreen = leftScreen;
            } else {
                forcedScreen = -1;
            }
        } else {
            forcedScreen = leftScreen + 1;
        }
        for (int i = 0; i < screenCount; i++) {
            final View layout = getPageAt(i);
            // Inside the range, a CellLayout page keeps a layer only if it is forced or its icon
            // container is not fully transparent; non-CellLayout pages always keep one.
            final boolean enableHwLayers = (i >= leftScreen && i <= rightScreen) &&
                    ((i == forcedScreen) || !(layout instanceof CellLayout) ||
                            (((CellLayout) layout).getShortcutsAndWidgets().getAlpha() > 0f));
            if (enableHwLayers) {
                // Skips resetting a layer that is already hardware, which would otherwise rebuild
                // it.
                if (layout.getLayerType() != LAYER_TYPE_HARDWARE) {
                    layout.setLayerType(LAYER_TYPE_HARDWARE, null);
                }
            } else {
                layout.setLayerType(LAYER_TYPE_NONE, null);
            }
        }
    }

    /**
     * Computes pages as a rounded-up division of filtered apps plus padded suggestions by the
     * cells per page. Example: 37 apps and 5 suggestion cells on a 5 by 4 grid give 42 / 20 = 2.1,
     * so 3 pages; no apps and no suggestions give 0 pages. The suggestion call passes the current
     * list with immediate false, so it neither re-pads nor rebinds.
     */
    private void updatePageCounts() {
        // get suggestapp icons
        updateSuggestAppInfos(mSuggestApps, false);
        int totalItems = mFilteredApps.size();
        totalItems += mSuggestApps.size();
        int items = mCellCountX * mCellCountY;
        mNumAppsPages = (int) Math.ceil((float) totalItems / items);
    }

    /**
     * Accepts only drag items whose itemType is 0.
     */
    @Override
    public boolean acceptDrop(DropTarget.DragObject dragObject) {
        return dragObject.dragInfo.itemType == 0;
    }

    /**
     * Inserts each new app at its name-sorted position, keeping mApps ordered for the binary
     * search. Items already present per equals are skipped, and so is any item the comparator
     * finds equal to an existing name. Pass refresh false to batch several calls and filter once
     * afterwards.
     */
    public final void addApps(ArrayList<AppInfo> list, final boolean refresh) {
        final int N = list.size();
        for (int i = 0; i < N; ++i) {
            final AppInfo applicationInfo = list.get(i);
            if (!mApps.contains(applicationInfo)) {
                int index = Collections.binarySearch(mApps, applicationInfo,
                        new AppInfoComparator(getContext()).getAppNameComparator());
                if (index < 0) {
                    // A missing key comes back as minus its insertion point minus one, e.g. -3
                    // inserts at index 2.
                    mApps.add(-(index + 1), applicationInfo);
                }

            }
        }

        if (refresh) {
            filterApps();
        }
    }

    @Override
    public boolean beginDragging(View v) {
        if (!super.beginDragging(v)) {
            return false;
        }
        return true;
    }

    /**
     * Clears the letter-jump highlight on every page and resets the stored index, so the next jump
     * applies again even to the same cell.
     */
    public final void cleanActive() {
        lastActivePosition = -1;
        for (ShortcutAndWidgetContainer container : mShortcutAndWidgetContainers) {
            int count = container.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = container.getChildAt(i);
                if (child instanceof BubbleTextView) {
                    child.setActivated(false);
                }
            }
        }
    }

    @Override
    public void determineDraggingStart(MotionEvent ev) {
        //nothing
    }

    @Override
    public void fillInLogContainerData(View v, ItemInfo info, LauncherLogProto.Target target,
                                       LauncherLogProto.Target targetParent) {

    }

    /**
     * Rebuilds the filtered list. When the launcher is set, it re-reads the "protected_components"
     * secure setting as a '|'-separated list and keeps only entries that parse as component names.
     * It then copies mApps, drops those components, sorts by name and recomputes pages. Without a
     * launcher the previous protected lists are reused.
     */
    public final void filterApps() {
        if (mLauncher != null) {
            String filter = Settings.Secure.getString(mLauncher.getContentResolver(), "protected_components");
            // A missing setting is treated as listing no components.
            if (filter == null) {
                filter = "";
            }
            String[] strings = filter.split("\\|");
            mProtectedApps = new ArrayList<>(strings.length);
            mProtectedPackages = new ArrayList<>(strings.length);
            for (String string : strings) {
                ComponentName component = ComponentName.unflattenFromString(string);
                if (component != null) {
                    mProtectedApps.add(component);
                    mProtectedPackages.add(component.getPackageName());
                }
            }
        }

        mFilteredApps = new ArrayList<>(mApps);
        if (mProtectedApps != null) {
            // Walks backwards so removing an element does not shift the indices still to be
            // visited.
            for (int j = mFilteredApps.size() - 1; j >= 0; j--) {
                if (mProtectedApps.contains(mFilteredApps.get(j).componentName)) {
                    mFilteredApps.remove(j);
                }
            }
        }
        Collections.sort(mFilteredApps, new AppInfoComparator(getContext()).getAppNameComparator());
        // Triggers either a layout pass or a page rebuild, depending on whether data is ready.
        updatePageCountsAndInvalidateData();
    }

    /**
     * For applications the lower bound is always page 0, so every page stays loaded; the widget
     * branch keeps a window of up to three pages. Example for widgets with 6 pages at page 0:
     * min(-1, 3) is -1, clamped to 0.
     */
    @Override
    public int getAssociatedLowerPageBound(int page) {
        final int count = getChildCount();
        int windowSize = Math.min(count, 3);
        int windowMinIndex = 0;
        if (mContentType == ContentType.Widgets) {
            int lowerPageBound = Math.max((int) Math.min(page - 1, count - windowSize), 0);
            return lowerPageBound;
        } else {
            return windowMinIndex;
        }
    }

    /**
     * Applications use the last page as the upper bound. For widgets with 6 pages at page 0,
     * max(1, 2) is 2 and min(2, 5) keeps 2, giving the window 0 to 2.
     */
    @Override
    public int getAssociatedUpperPageBound(int page) {
        final int count = getChildCount();
        int windowSize = Math.min(count, 3);
        int windowMaxIndex = count - 1;
        if (mContentType == ContentType.Widgets) {
            int upperPageBound = Math.min(Math.max(page + 1, windowSize - 1), count - 1);
            return upperPageBound;
        } else {
            return windowMaxIndex;
        }
    }

    /**
     * Reports the target page while a scroll is settling, otherwise the current one, as a
     * one-based page of the total; other content types report an error and return null.
     */
    @Override
    public String getCurrentPageDescription() {
        int page = (mNextPage != -1) ? mNextPage : mCurrentPage;
        int stringId = R.string.default_scroll_format;
        if (mContentType == ContentType.Applications) {
            return String.format(getContext().getString(stringId), (page + 1), mNumAppsPages);
        }
        CheckUtils.reportError("Invalid ContentType");
        return null;
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        AppsCustomizePagedView overscrollContainerView = mCustomizePagedView;
        overscrollContainerView.getHitRect(outRect);
    }

    /**
     * Ratio of drawer icon size to workspace icon size, e.g. 60 px over 48 px gives 1.25.
     */
    @Override
    public float getIntrinsicIconScaleFactor() {
        DeviceProfile profile = LauncherAppState.getInstance(getContext())
                .getInvariantDeviceProfile().getDeviceProfile(getContext());
        return (float) profile.allAppsIconSizePx / profile.iconSizePx;
    }

    @Override
    public View getPageAt(int index) {
        return getChildAt(indexToPage(index));
    }

    /**
     * Pages are stored in reverse: with 3 children, logical page 0 is child 2 and page 2 is child
     * 0. getPageAt and every caller of it rely on this mapping.
     */
    @Override
    public int indexToPage(int index) {
        return (getChildCount() - index - 1);
    }

    /**
     * After the base init, non-3D builds stop here and keep no effect; 3D builds load effect 13
     * from EffectManager for screenScrolled.
     */
    @Override
    public void init() {
        super.init();

        // apply effect init
        int percentage = getContext().getResources().getInteger(R.integer.config_workspaceOverviewShrinkPercentage);
        if (!Utilities.IS_3D_LAUNCHER && !Utilities.IS_3D_EFFECT_LAUNCHER) return;
        mEffectIndex = 13;
        mEffect = EffectManager.getInstance().getEffect(mEffectIndex);
    }

    @Override
    public boolean isDropEnabled() {
        return false;
    }

    /**
     * Moves to the page holding a letter's first app and highlights its icon. The page is chosen
     * from the raw position. The highlighted cell is then shifted past padding: the suggestion
     * block is rounded up to one, two or three rows, and positions at or after the real suggestion
     * count move forward by the number of blanks. Example with 5 columns and 3 predictions: the
     * block is 5 cells, so position 7 becomes cell 9. Icons are then activated only at the
     * matching page and cell.
     */
    public final void jumpToPositionForLetterInApps(int position) {
        int page = 0;
        int itemsPerPage = (mCellCountX * mCellCountY);
        // Guards the division before the grid size is known; page 0 is used then.
        if (itemsPerPage > 0) {
            page = position / itemsPerPage;
        }
        if (page != mCurrentPage) {
            setCurrentPage(page);
            loadAssociatedPages(page, true);
        }

        int maxSuggestShow = mCellCountX;
        if (mPredictedAppSize <= maxSuggestShow) {
            maxSuggestShow = mCellCountX;
        } else if (mPredictedAppSize <= (2 * mCellCountX)) {
            maxSuggestShow = 2 * mCellCountX;
        } else {
            maxSuggestShow = 3 * mCellCountX;
        }
        int index = position;
        if (mPredictedAppSize > 0 && mPredictedAppSize < maxSuggestShow) {
            if (index >= mPredictedAppSize) {
                index = index + (maxSuggestShow - mPredictedAppSize);
            }
        }
        // Skips the loop when the same cell is already highlighted; cleanActive resets this.
        if (lastActivePosition != index) {
            lastActivePosition = index;
            int cellsPerPage = mCellCountX * mCellCountY;
            int activePage = cellsPerPage > 0 ? index / cellsPerPage : 0;
            int activeIndex = index % cellsPerPage;
            for (int pageIndex = 0; pageIndex < mShortcutAndWidgetContainers.size(); pageIndex++) {
                ShortcutAndWidgetContainer container = mShortcutAndWidgetContainers.get(pageIndex);
                for (int i = 0; i < container.getChildCount(); i++) {
                    // Looks up by grid cell rather than child order, so the cell index maps
                    // directly to a column and row.
                    View child = container.getChildAt(i % mCellCountX, i / mCellCountX);
                    if (child instanceof BubbleTextView) {
                        child.setActivated(pageIndex == activePage && i == activeIndex);
                    }
                }
            }
        }
    }

    /**
     * After loading, updates the letter ruler when it is shown and not transparent. The titles of
     * the first and last icons on the page give the range of letters to light. On page 0 the first
     * mSuggestApps.size() children are skipped, so the range starts past the suggestion cells.
     */
    @Override
    public final void loadAssociatedPages(int page, boolean immediate) {
        super.loadAssociatedPages(page, immediate);
        if (mContentType == ContentType.Applications) {
            // check indexRuler
            AllAppsContainerView appsView = mLauncher.getAppsView();
            RulerView indexRuler = appsView.getRulerView();
            if (indexRuler != null && indexRuler.getVisibility() == View.VISIBLE && indexRuler.getAlpha() != 0) {
                AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) getPageAt(page);
                if (layout != null) {
                    ShortcutAndWidgetContainer view = layout.getShortcutsAndWidgets();
                    if (view != null) {
                        View first, latest;
                        int firstIndex = page == 0 ? mSuggestApps.size() : 0;
                        first = view.getChildAt(firstIndex);
                        latest = view.getChildAt(view.getChildCount() - 1);
                        String firstLetter = "";
                        String latestLetter = "";
                        if (first != null && first.getTag() instanceof ItemInfo) {
                            ItemInfo firstInfo = (ItemInfo) first.getTag();
                            firstLetter = LetterIndexer.getInstance().getIndexLetter((String) firstInfo.title);
                        }
                        if (latest != null && latest.getTag() instanceof ItemInfo) {
                            ItemInfo info = (ItemInfo) latest.getTag();
                            latestLetter = LetterIndexer.getInstance().getIndexLetter((String) info.title);
                        }
                        if (Utilities.IS_NOTE_LAUNCHER) {
                            indexRuler.lightRuler(firstLetter, latestLetter, false);
                        } else {
                            indexRuler.lightRuler(firstLetter, latestLetter, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each CellLayout page routes intercepted touches to this view and is made clickable before
     * the base class handles the new child.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof CellLayout) {
            CellLayout layout = (CellLayout) child;
            layout.setOnInterceptTouchListener(this);
            layout.setClickable(true);
        }
        super.onChildViewAdded(parent, child);
    }

    /**
     * Checks run in order: select mode in the apps view takes every click. Otherwise clicks are
     * ignored while the drawer is hidden or the workspace is switching state. An app icon launches
     * and clears its update point, and a page indicator click is forwarded to the listener.
     */
    @Override
    public void onClick(View v) {
        AllAppsContainerView appsCustomize = mLauncher.getAppsView();
        if (appsCustomize.mIsSelectMode) {
            appsCustomize.onClick(v);
            return;
        }

        if (!mLauncher.isAppsViewVisible() ||
                mLauncher.getWorkspace().isSwitchingState()) {
            return;
        }

        if (v instanceof BubbleTextView) {
            AppInfo info = (AppInfo) v.getTag();
            mLauncher.startAppShortcutOrInfoActivity(v);
            ((BubbleTextView) v).setUpdatePoint(false);

        }

        if (v.getId() == R.id.apps_customize_page_indicator && mPageIndicatorListener != null) {
            mPageIndicatorListener.onClickPageIndicator();
        }
    }

    @Override
    public void onDragEnd() {

    }

    @Override
    public void onDragEnter(DropTarget.DragObject dragObject) {
    }

    @Override
    public void onDragExit(DropTarget.DragObject dragObject) {

    }

    @Override
    public void onDragOver(DropTarget.DragObject dragObject) {

    }

    @Override
    public void onDragStart(DropTarget.DragObject dragObject, DragOptions options) {

    }

    @Override
    public void onDrop(DropTarget.DragObject dragObject) {

    }

    /**
     * On a failed drop that was not deferred, clears deferDragViewCleanupPostAnimation so the drag
     * view is not kept for a post-animation cleanup.
     */
    @Override
    public void onDropCompleted(View target, DropTarget.DragObject d, boolean success, boolean fromDeferredDrop) {
        if (!success && !fromDeferredDrop) {
            if (target instanceof Workspace) {
                ItemInfo item = d.dragInfo;
            }
            d.deferDragViewCleanupPostAnimation = false;
        }
    }

    /**
     * Resolves the grid once the view is inflated. The profile column count is read first, then
     * replaced by the drawer grid preference: its last character gives columns and its first gives
     * rows. A string starting with 4 and ending with 5 thus yields 5 columns by 4 rows. Only
     * single-digit values fit, and a non-digit at either end makes Integer.parseInt throw.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile().getDeviceProfile(getContext());
        mGrid = grid;

        /****************grid init custom***************/
        mCellCountX = mGrid.inv.numColumns;

        String drawerGrid = SettingData.getPrefDrawerPortraitGrid(getContext());
        mCellCountX = Integer.parseInt("" + drawerGrid.charAt(drawerGrid.length() - 1));
        mCellCountY = Integer.parseInt(drawerGrid.charAt(0) + "");

        mCustomizePagedView = (AppsCustomizePagedView) findViewById(R.id.apps_customize_pane_content);
        mContent = new CellLayout(getContext(), null);
        mContent.setHapticFeedbackEnabled(false);
        mContent.setCellDimensions(grid.allAppsIconSizePx, grid.allAppsIconSizePx);
        mContent.setGridSize(ALLAPPS_PAGE_COUNTX, ALLAPPS_PAGE_COUNTY);

        /***************grid init custom*****************/

        ShortcutAndWidgetContainer widgetsContainer = mContent.getShortcutsAndWidgets();
        // Turns off motion event splitting for the icon container, so pointers are not dispatched
        // separately to different icons.
        widgetsContainer.setMotionEventSplittingEnabled(false);
        mContent.setInvertIfRtl();
    }

    /**
     * Never consumes a key, so key handling falls through to the default behaviour.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Performs first-time page setup from inside measurement. The first pass after filtered apps
     * exist marks data ready, re-reads the grid preference and recomputes page counts. It stores
     * the content area inside the padding, which syncPages measures each page against, and
     * invalidates page data to rebuild. While the filtered list is empty nothing is marked ready,
     * so updatePageCountsAndInvalidateData keeps requesting layout instead. The base measure runs
     * on every pass.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        final boolean wasInSync = !isDataReady() && !mFilteredApps.isEmpty();
        if (wasInSync) {
            setDataIsReady();
            // Must come before the content size below, which reads getMeasuredWidth and
            // getMeasuredHeight.
            setMeasuredDimension(widthSpecSize, heightSpecSize);

            DeviceProfile profile = LauncherAppState.getInstance(getContext())
                    .getInvariantDeviceProfile()
                    .getDeviceProfile(getContext());


            String drawerGrid = SettingData.getPrefDrawerPortraitGrid(getContext());
            mCellCountX = Integer.parseInt("" + drawerGrid.charAt(drawerGrid.length() - 1));
            mCellCountY = Integer.parseInt(drawerGrid.charAt(0) + "");

            updatePageCounts();

            mContentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            mContentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

            int contentWidthSpec = MeasureSpec.makeMeasureSpec(mContentWidth, MeasureSpec.AT_MOST);

            int contentHeightSpec = MeasureSpec.makeMeasureSpec(mContentHeight, MeasureSpec.AT_MOST);

            AppsCustomizeLayout layout = (AppsCustomizeLayout) mLauncher.findViewById(R.id.apps_customize_pane);


            int index = mSaveInstanceStateItemIndex;
            int page = Math.max(0, (index < 0 || index >= mFilteredApps.size())
                    ? 0 : index / (mCellCountX * mCellCountY));

            invalidatePageData();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Feeds the scroll offset and range to the page indicator; relies on setParentView having
     * assigned it before the first scroll.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // scroll bar
        mPageIndicator.setScroll(l, mMaxScrollX);
    }

    /**
     * Returning false lets icon clicks and long clicks go through.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return (mState == State.OVERVIEW);
    }

    @Override
    public void overScroll(float amount) {
        // nothing
    }

    @Override
    public void prepareAccessibilityDrop() {
        // nothing
    }

    /**
     * For each given app, removes the first entry in mApps with the same intent component, by
     * linear scan; apps not present are ignored. Every item in both lists needs a non-null intent,
     * and mApps entries a non-null component, or the comparison throws. Pass refresh false to
     * batch calls before a single filterApps.
     */
    public void removeApps(ArrayList<AppInfo> appInfos, boolean refresh) {
        final int N = appInfos.size();
        for (int i = 0; i < N; ++i) {
            final AppInfo info = appInfos.get(i);
            ComponentName component = info.intent.getComponent();
            int removeIndex = -1;
            final int count = mApps.size();
            for (int j = 0; j < count; j++) {
                if (mApps.get(j).intent.getComponent().equals(component)) {
                    removeIndex = j;
                    break;
                }
            }
            if (removeIndex > -1) {
                mApps.remove(removeIndex);
            }
        }

        if (refresh) {
            filterApps();
        }
    }

    /**
     * Applies the page transition effect, when one was loaded, before updating hardware layers for
     * the new visible range.
     */
    @Override
    public void screenScrolled(int screenCenter) {
        if (mEffect != null) {
            mEffect.screenScrolled(this, screenCenter);
        }
        enableHwLayersOnVisiblePages();
    }

    /**
     * Keeps the caller's list as the master list without copying, then filters and recomputes
     * pages.
     */
    public void setApps(ArrayList<AppInfo> list) {
        mApps = list;
        filterApps();
    }

    public void setOnClickPageIndicatorListener(AllAppsContainerView listener) {
        mPageIndicatorListener = listener;
    }

    public void setOnIconLongClickListener(AllAppsContainerView iconLongClickListener) {
        mIconLongClickListener = iconLongClickListener;
    }

    /**
     * Connects the page indicator from the parent layout and colors it by drawer background style.
     * For dot indicators, the Light and Black styles use the search text color as active, with a
     * light or dark inactive color. Other styles use -1, opaque white, as active. Any other
     * indicator is cast to PageIndicatorDots2 and recolored here only for Light; updateIndicator
     * also covers the remaining styles.
     */
    public void setParentView(View parentView) {
        mPageIndicator = (PageIndicator) parentView.findViewById(R.id.apps_customize_page_indicator);
        if (Utilities.IS_NOTE_LAUNCHER) {
            // Only note builds route indicator clicks to onClick, which forwards them to
            // mPageIndicatorListener.
            mPageIndicator.setOnClickListener(this);
        }
        initParentViews(parentView);
        drawerColorStyle = SettingData.getDrawerBgColorStyle(getContext());
        if (mPageIndicator != null) {
            if (mPageIndicator instanceof PageIndicatorDots) {
                //IndicatorDots
                if (TextUtils.equals("Light", drawerColorStyle)||TextUtils.equals("Black", (drawerColorStyle))) {
                    //  PageIndicatorDots
                    ((PageIndicatorDots) mPageIndicator).setActiveColor(getResources().getColor(R.color.all_apps_search_text));
                    if (TextUtils.equals("Light", drawerColorStyle)) {
                        ((PageIndicatorDots) mPageIndicator).setInActiveColor(getResources().getColor(R.color.page_indicator_inactive_color_light));
                    } else {
                        ((PageIndicatorDots) mPageIndicator).setInActiveColor(getResources().getColor(R.color.page_indicator_inactive_color_dark));
                    }
                } else {
                    //  PageIndicatorDots
                    ((PageIndicatorDots) mPageIndicator).setActiveColor(-1);
                    ((PageIndicatorDots) mPageIndicator).setInActiveColor(getResources().getColor(R.color.page_indicator_inactive_color_dark));
                }

            } else {//  PageIndicatorDots2
                if (TextUtils.equals("Light", drawerColorStyle)) {
                    ((PageIndicatorDots2) mPageIndicator).setActiveColor(0xff333333);
                    ((PageIndicatorDots2) mPageIndicator).setInActiveColor(getResources().getColor(R.color.page_indicator_inactive_color_light));
                }
            }
        }
    }

    /**
     * Stores the launcher, which onClick, loadAssociatedPages and syncAppsPageItems dereference,
     * then applies the "ui_drawer_sort_mode" preference. -1 means unset and changes nothing, 1
     * selects LaunchCount, 2 InstallTime and any other value Title. Only a change of mode re-sorts
     * the filtered list and re-fills every existing page; the launcher is assigned first because
     * that re-fill needs it.
     */
    public void setup(Launcher launcher) {
        mLauncher = launcher;
        int draw_sort_mode_int = SettingData.getIntCustomDefault(launcher, "ui_drawer_sort_mode", -1);
        if (draw_sort_mode_int != -1) {
            SortMode draw_sort_mode;
            switch (draw_sort_mode_int) {
                case 1:
                    draw_sort_mode = SortMode.LaunchCount;
                    break;
                case 2:
                    draw_sort_mode = SortMode.InstallTime;
                    break;
                default:
                    draw_sort_mode = SortMode.Title;
                    break;
            }
            if (mSortMode != draw_sort_mode) {
                mSortMode = draw_sort_mode;
                Collections.sort(mFilteredApps, new AppInfoComparator(getContext()).getAppNameComparator());
                if (mContentType == ContentType.Applications) {
                    for (int i = 0; i < getChildCount(); i++) {
                        syncAppsPageItems(i);
                    }
                }
            }
        }
    }

    /**
     * Drop targets offered while dragging from here: app info only, not delete or to-desktop.
     */
    @Override
    public boolean supportsAppInfoDropTarget() {
        return true;
    }

    @Override
    public boolean supportsDeleteDropTarget() {
        return false;
    }

    @Override
    public boolean supportsToDesktopDropTarget() {
        return false;
    }

    /**
     * Fills one logical page from the lists. Page 0 holds the suggestions first, then filtered
     * apps from index 0; later pages start after the apps page 0 could fit. Example with 20 cells
     * and 5 suggestion cells: page 0 shows apps 0 to 14, page 1 apps 15 to 34, page 2 apps 35 to
     * 54, each capped by the list size. Icons come from the cache before new ones are inflated.
     * Each app records its column, a global row of page times rows plus row, and its page as rank.
     */
    public final void syncAppsPageItems(int page) {
        int position;
        int cols = mCellCountX;
        // From here on the static page counts follow the preference grid.
        ALLAPPS_PAGE_COUNTX = cols;
        ALLAPPS_PAGE_COUNTY = mCellCountY;
        int numCells = (ALLAPPS_PAGE_COUNTX * ALLAPPS_PAGE_COUNTY);
        position = page * numCells;

        int startIndex = position;
        // Page 0 loses one app cell per suggestion.
        int endIndex = Math.min((position + numCells - mSuggestApps.size()), mFilteredApps.size());
        if (page > 0) {
            // Later pages shift back by the suggestion count, since page 0 gave those cells to
            // suggestions.
            startIndex = position - mSuggestApps.size();
            endIndex = Math.min(startIndex + numCells, mFilteredApps.size());
        }
        // only add suggest app to the first screen
        final AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) getPageAt(page);
        // clear the layout
        layout.removeAllViewsOnPage();
        ArrayList<Object> items = new ArrayList<Object>();
        ArrayList<Bitmap> images = new ArrayList<Bitmap>();

        // Read once per page fill: label visibility defaults to true, and the user font and style
        // are applied only when a font is set.
        final boolean textVisible = SettingData.getBooleanCustomDefault(
                mLauncher, "ui_drawer_text_visible", true);
        Typeface customFont = UserFonts.getTypefaceFromPref(mLauncher);
        int customStyle = UserFonts.getTypefaceStyleFromPref(mLauncher);
        int col = 0;
        int row = 0;
        final LayoutInflater inflater = mLayoutInflater;
        final ArrayList<BubbleTextView> cacheBubbleTextView = mCacheBubbleTextView;
        final boolean rtl = mIsRtl;
        // Suggestions appear only on page 0; the j-th fills cell j in row-major order.
        if (page == 0 && mSuggestApps.size() > 0) {
            for (int j = 0; j < mSuggestApps.size(); j++) {
                AppInfo app = mSuggestApps.get(j);

                BubbleTextView icon = null;
                // A cached icon may still be attached to an old parent, which must release it
                // before it can be added here.
                if (ListUtil.isNotEmpty(cacheBubbleTextView)) {
                    icon = cacheBubbleTextView.remove(cacheBubbleTextView.size() - 1);
                    ViewParent viewParent = icon.getParent();
                    if (viewParent != null) {
                        ((ViewGroup) viewParent).removeView(icon);
                    }
                } else {
                    icon = (BubbleTextView) inflater.inflate(R.layout.all_apps_icon,layout, false);
                }
                col = j % mCellCountX;
                row = j / mCellCountX;
                int rtlCol = col;
                // Mirrors columns in right-to-left layouts, so the first cell sits at the right
                // edge.
                if (rtl) {
                    rtlCol = mCellCountX - col - 1;
                }
                applySuggestApp(icon, app, j);
                if (mGrid != null) {
                    if (mGrid.isLandscape) {
                        // Landscape uses a fixed 0.7 scale; portrait uses the profile's icon
                        // scale.
                        icon.updateIconScale(0.7f);
                    } else {
                        icon.updateIconScale(mGrid.iconSizeScale);
                    }
                }
                app.cellX = rtlCol;
                app.cellY = page * ALLAPPS_PAGE_COUNTY + row;
                app.rank = page;

                layout.addViewToCellLayout(icon, -1, j, new CellLayout.LayoutParams(rtlCol, row, 1, 1), false);
            }
        }

        for (int i = startIndex; i < endIndex; ++i) {
            AppInfo app = null;
            try {
                // Failed reads are caught and leave app null, so the cell is skipped and stays
                // empty.
                app = mFilteredApps.get(i);
            } catch (Exception e) {
            }
            if ((app != null)) {
                long updateTime = app.lastUpdateTime;
                BubbleTextView icon = null;
                if (ListUtil.isNotEmpty(cacheBubbleTextView)) {
                    icon = cacheBubbleTextView.remove(cacheBubbleTextView.size() - 1);
                    ViewParent viewParent = icon.getParent();
                    if (viewParent != null) {
                        ((ViewGroup) viewParent).removeView(icon);
                    }
                } else {
                    icon = (BubbleTextView) inflater.inflate(R.layout.all_apps_icon,layout, false);
                }

                icon.setTag(app);
                icon.applyFromApplicationInfo(app);
                // Keeps the selection mark of apps chosen in the apps view's select mode.
                icon.setSelected(mLauncher.getAppsView().mSelectedApps.contains(app.componentName));
                if (mGrid != null) {
                    if (mGrid.isLandscape) {
                        icon.updateIconScale(0.7f);
                    } else {
                        icon.updateIconScale(mGrid.iconSizeScale);
                    }
                }
                if (customFont != null) {
                    icon.setTypeface(customFont, customStyle);
                }

                // Update point rule: for an app in the last-click map, the dot shows only when its
                // last update is newer than its last click and within two days (2 × 24 × 3600 ×
                // 1000 = 172,800,000 ms). A missing click time counts as now, which normally hides
                // the dot. Apps not in the map show it when updated within two days and
                // launcherUpdateTime is positive, except this launcher's own package or a missing
                // component name.
                if (mLauncher.getLastClickMap().containsKey(app.componentName)) {
                    Long lastClickTime = (Long) mLauncher.getLastClickMap().get(app.componentName);
                    if(lastClickTime==null){
                        lastClickTime = Long.valueOf(System.currentTimeMillis());
                    }
                    if (updateTime > lastClickTime && updateTime > System.currentTimeMillis() - 2L * 24L * 3600L * 1000L) {
                        icon.setUpdatePoint(true);
                    } else {
                        icon.setUpdatePoint(false);
                    }
                } else if (AlphabeticalAppsList.launcherUpdateTime > 0 && updateTime > System.currentTimeMillis() - 2L * 24L * 3600L * 1000L) {
                        if (app.componentName == null || TextUtils.equals("com.zenroro.launcher.heart", app.componentName.getPackageName())) {
                            icon.setUpdatePoint(false);
                        } else {
                            icon.setUpdatePoint(true);
                        }
                } else {
                    icon.setUpdatePoint(false);
                }

                icon.setTextVisibility(textVisible);
                icon.setOnClickListener(this);
                icon.setOnLongClickListener(mIconLongClickListener);
                icon.setOnTouchListener(this);
                icon.setOnKeyListener(this);

                // Page 0 offsets app cells by the suggestion count. Example: 5 suggestions on 5
                // columns put the first app, localIndex 5, at column 0 of row 1.
                int localIndex = i - startIndex;
                if (page == 0) {
                    localIndex += mSuggestApps.size();
                }
                col = localIndex % mCellCountX;
                row = localIndex / mCellCountX;

                // cellX stores the unmirrored column, while the layout params below use the
                // mirrored one.
                app.cellX = col;
                app.cellY = page * ALLAPPS_PAGE_COUNTY + row;
                app.rank = page;

                int rtlCol = col;
                if (rtl) {
                    rtlCol = mCellCountX - col - 1;
                }
                CellLayout.LayoutParams lp = new CellLayout.LayoutParams(rtlCol, row, 1, 1);
                layout.addViewToCellLayout(icon, -1, i, lp, false);
                items.add(app);
                images.add(app.iconBitmap);
            }
        }
        // Refreshes hardware layers, since the page content changed.
        enableHwLayersOnVisiblePages();
    }

    /**
     * Widget pages have no fill logic; applications delegate to syncAppsPageItems.
     */
    @Override
    public void syncPageItems(int page, boolean immediate) {
        if (mContentType == ContentType.Widgets) {
            return;
        }
        syncAppsPageItems(page);
    }

    /**
     * Rebuilds empty pages. Icons of every current page are first moved into the cache so the
     * following syncAppsPageItems calls reuse them. Then all pages are removed and mNumAppsPages
     * new grid layouts are created with the preference grid size, measured against the content
     * area from onMeasure and padded. Finally the container list is rebuilt through getPageAt, so
     * its index matches the logical page.
     */
    @Override
    public void syncPages() {
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout cl = (CellLayout) getPageAt(i);
            mCacheBubbleTextView.addAll(cl.removeAllViewAndCacheBubbleTextView());
        }
        super.removeAllViews();
        Context context = getContext();
        if (mContentType == ContentType.Applications) {
            for (int j = 0; j < mNumAppsPages; j++) {
                AppsCustomizeCellLayout layout =
                        new AppsCustomizeCellLayout(context);
                layout.setGridSize(mCellCountX, mCellCountY);
                layout.setOnClickListener(mLauncher);

                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    layout.getChildAt(i).setVisibility(GONE);
                }

                int widthSpec = MeasureSpec.makeMeasureSpec(mContentWidth, MeasureSpec.AT_MOST);
                int heightSpec = MeasureSpec.makeMeasureSpec(mContentHeight, MeasureSpec.AT_MOST);
                layout.setMinimumWidth((int) (mContentWidth));
                layout.measure(widthSpec, heightSpec);
                int paddingBottom = getResources()
                        .getDimensionPixelOffset(R.dimen.fastscroll_track_max_width);
                int padding = getResources()
                        .getDimensionPixelOffset(R.dimen.all_apps_recycleview_padding_start_end);
                // Padding: half the start/end value on the left, the full value on the right and
                // the fast-scroll track width at the bottom.
                layout.setPadding(padding / 2, 0, padding, paddingBottom);


                childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    layout.getChildAt(i).setVisibility(VISIBLE);
                }

                LayoutParams lp = new PagedView.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                addView(layout, lp);
            }
            mShortcutAndWidgetContainers.clear();
            int pageCount = getChildCount();
            for (int i = 0; i < pageCount; i++) {
                CellLayout cl = (CellLayout) getPageAt(i);
                ShortcutAndWidgetContainer container = cl.getShortcutsAndWidgets();
                mShortcutAndWidgetContainers.add(container);
            }
        } else {
            CheckUtils.reportError("Invalid ContentType");
        }
    }

    /**
     * Re-reads the drawer background style and recolors the indicator, matching setParentView for
     * dot indicators. PageIndicatorDots2 gets dark active and light inactive colors for Light and
     * fixed light colors for every other style.
     */
    public void updateIndicator() {
        drawerColorStyle = SettingData.getDrawerBgColorStyle(getContext());
        if (mPageIndicator != null) {
            if (mPageIndicator instanceof PageIndicatorDots) {
                // IndicatorDots
                if (TextUtils.equals("Light", drawerColorStyle)||TextUtils.equals("Black", (drawerColorStyle))) {
                    //  PageIndicatorDots
                    ((PageIndicatorDots) mPageIndicator).setActiveColor(getResources().getColor(R.color.all_apps_search_text));
                    if (TextUtils.equals("Light", drawerColorStyle)) {
                        ((PageIndicatorDots) mPageIndicator).setInActiveColor(getResources().getColor(R.color.page_indicator_inactive_color_light));
                    } else {
                        ((PageIndicatorDots) mPageIndicator).setInActiveColor(getResources().getColor(R.color.page_indicator_inactive_color_dark));
                    }
                } else {
                    //  PageIndicatorDots
                    ((PageIndicatorDots) mPageIndicator).setActiveColor(-1);
                    ((PageIndicatorDots) mPageIndicator).setInActiveColor(getResources().getColor(R.color.page_indicator_inactive_color_dark));
                }

            } else {// PageIndicatorDots2
                if (TextUtils.equals("Light", drawerColorStyle)) {
                    ((PageIndicatorDots2) mPageIndicator).setActiveColor(0xff333333);
                    ((PageIndicatorDots2) mPageIndicator).setInActiveColor(getResources().getColor(R.color.page_indicator_inactive_color_light));
                } else {
                    ((PageIndicatorDots2) mPageIndicator).setActiveColor(0xffffffff);
                    ((PageIndicatorDots2) mPageIndicator).setInActiveColor(0x88ffebee);
                }
            }
        }
    }

    /**
     * Before the first measure has marked data ready, only requests layout so onMeasure performs
     * the initial setup; afterwards it invalidates page data so pages are rebuilt with the new
     * counts.
     */
    public final void updatePageCountsAndInvalidateData() {
        updatePageCounts();
        if (!isDataReady()) {
            requestLayout();
        } else {
            invalidatePageData();
        }
    }

    /**
     * Takes a new suggestion list, or rebinds the current one when it is passed again. A different
     * list is copied and padded with blank AppInfo entries up to one, two or three full rows.
     * Example with 5 columns: 7 suggestions pad to 10 and 12 pad to 15, while 17 exceed three rows
     * and are kept without padding. If the row count changes, pages are recounted and rebuilt and
     * the method returns without rebinding. Otherwise, when immediate and non-empty, each
     * suggestion is re-applied in place on page 0.
     */
    public final void updateSuggestAppInfos(ArrayList<AppInfo> suggestApps, boolean immediate) {
        if (suggestApps != mSuggestApps) {
            // The unpadded count, later used by jumpToPositionForLetterInApps.
            mPredictedAppSize = suggestApps.size();
            ArrayList<AppInfo> appinfos = new ArrayList<>();
            appinfos.addAll(suggestApps);
            if (appinfos.size() > 0) {
                int max = mCellCountX;
                if (appinfos.size() > max) {
                    max = mCellCountX * 2;
                    if (appinfos.size() > max) {
                        max = 3 * mCellCountX;
                    }
                }
                if (appinfos.size() < max) {
                    for (int i = appinfos.size(); i < max; i++) {
                        appinfos.add(new AppInfo());
                    }

                }
            }
            // Row counts are compared by integer division, e.g. 5 versus 10 cells on 5 columns is
            // 1 versus 2 rows.
            if (mSuggestApps != null && ((mSuggestApps.size() / mCellCountX) != appinfos.size() / mCellCountX)) {
                mSuggestApps = appinfos;
                updatePageCountsAndInvalidateData();
                return;
            }
            mSuggestApps = appinfos;
        }

        // only rebind the suggest app icons on the first page
        if (mSuggestApps.size() == 0 || !immediate) {
            return;
        }
        // getPageAt(0) is logical page 0, the last child under the reversed order.
        final View currentPage = getPageAt(0);
        if (currentPage instanceof AppsCustomizeCellLayout) {
            AppsCustomizeCellLayout page = (AppsCustomizeCellLayout) currentPage;
            int suggestAppIndex = 0;
            int row;
            int col;
            for (int i = 0; i < mSuggestApps.size(); i++) {
                AppInfo app = mSuggestApps.get(i);
                col = suggestAppIndex % mCellCountX;
                row = suggestAppIndex / mCellCountX;
                BubbleTextView icon = null;
                try {
                    // A failed lookup or cast leaves icon null, and a new icon is inflated
                    // instead.
                    icon = (BubbleTextView) page.getChildAt(col, row);
                } catch (Exception e) {
                }
                if (icon == null) {
                    icon = (BubbleTextView) mLayoutInflater.inflate(R.layout.all_apps_icon, page, false);
                }
                int rtlCol = col;
                if (mIsRtl) {
                    rtlCol = mCellCountX - col - 1;
                }


                app.cellX = rtlCol;
                app.cellY = row;
                app.rank = 0;
                // apply the suggestapp info
                app.toString();
                applySuggestApp(icon, app, i);
                // The icon is detached first, so it can be re-added at its cell with fresh layout
                // params.
                page.removeView(icon);
                page.addViewToCellLayout(icon, -1, suggestAppIndex, new CellLayout.LayoutParams(rtlCol, row, 1, 1), false);
                suggestAppIndex++;
            } //for
        } //if
    }
}
