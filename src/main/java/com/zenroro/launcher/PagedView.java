/*
 * Lays out child views as pages side by side and moves between them by dragging, flinging or
 * animated snaps. Touch moves scroll the view directly, clamped to the range 0 to mMaxScrollX that
 * onLayout computes. On release a target page is chosen and snapToPage drives a Scroller, which
 * computeScroll steps each frame until the target becomes mCurrentPage. Page content is filled
 * lazily: invalidatePageData rebuilds the pages and marks each one dirty, and loadAssociatedPages
 * fills the dirty pages near a target through syncPageItems. A PageIndicator found in the parent
 * view is kept in step with the child count.
 */
package com.zenroro.launcher;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.pageindicators.PageIndicator;

import java.util.ArrayList;

/**
 * Pages side by side that a horizontal swipe moves through. Logical page i is getPageAt(i), laid
 * out at i page widths; subclasses that fill their pages from data build them in syncPages and
 * fill them in syncPageItems once the data is ready.
 */
public class PagedView extends ViewGroup implements ViewGroup.OnHierarchyChangeListener {
    /**
     * As mNextPage it means no snap is pending, and getNextPage then reports mCurrentPage.
     */
    protected static final int INVALID_PAGE = -1;
    private static final int PAGE_SNAP_ANIMATION_DURATION = 300;

    protected int mCurrentPage;
    /**
     * Target of a running snap. computeScroll commits it to mCurrentPage when the scroller stops,
     * and setCurrentPage and invalidatePageData cancel it.
     */
    protected int mNextPage = INVALID_PAGE;
    /**
     * Scroll x of the last page, set in onLayout; touch dragging never scrolls below 0 or past
     * this value.
     */
    protected int mMaxScrollX;
    protected boolean mIsRtl;
    /** When true, invalidatePageData fills the pages near the current one through loadAssociatedPages. */
    protected boolean mContentIsRefreshable = true;
    protected final int[] mTempVisiblePagesRange = new int[2];
    protected PageIndicator mPageIndicator;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    /**
     * One flag per page, true until syncPageItems has filled that page. invalidatePageData
     * rebuilds the list to match the page count, so before data first arrives it is empty and
     * loadAssociatedPages fills nothing.
     */
    private final ArrayList<Boolean> mDirtyPageContent = new ArrayList<>();
    private boolean mIsDataReady;
    private boolean mEnableLooper;
    private int mPageSpacing;
    private float mDownX;
    private float mLastX;
    private boolean mIsBeingDragged;
    /**
     * Obtained on the first touch event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker mVelocityTracker;

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The decelerating interpolator makes each snap slow down as it reaches the page.
        mScroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mIsRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        setOnHierarchyChangeListener(this);
        // init runs inside this constructor, before a subclass's own field initializers and
        // constructor body, so a subclass's fields are still unset when it runs.
        init();
    }

    /** Called once from the constructor. */
    public void init() {
    }

    // ---- Pages ----

    public int getPageCount() {
        return getChildCount();
    }

    /**
     * The identity mapping used by getPageAt; layout, visibility and scroll positions all go
     * through it, so an override changes which child sits in which slot.
     */
    public int indexToPage(int index) {
        return index;
    }

    public View getPageAt(int index) {
        return getChildAt(indexToPage(index));
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getNextPage() {
        return mNextPage != INVALID_PAGE ? mNextPage : mCurrentPage;
    }

    public void setPageSpacing(int pageSpacing) {
        mPageSpacing = pageSpacing;
        requestLayout();
    }

    /** With the looper on, a snap past the last page goes to the first and back. */
    public void setEnableLooper(boolean enable) {
        mEnableLooper = enable;
    }

    private int getContentWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** The scroll x at which the page lies in sight. */
    public int getScrollForPage(int page) {
        View v = getPageAt(page);
        // Measured from the left padding edge, so page 0 gives 0. For example, with a content
        // width of 1000 and spacing of 20, page 2 gives 2040. A missing page also gives 0.
        return v == null ? 0 : v.getLeft() - getPaddingLeft();
    }

    /**
     * How far the page is from the middle of the screen, in page widths: 0 when it is in sight,
     * -1 one page to the right of the screen centre, 1 one page to its left; clamped to [-1, 1].
     */
    public float getScrollProgress(View v, int screenCenter, int page) {
        int halfScreenSize = getMeasuredWidth() / 2;
        int totalDistance = v.getMeasuredWidth() + mPageSpacing;
        // Guards against dividing by zero when the page has no width and there is no spacing.
        if (totalDistance <= 0) {
            return 0;
        }
        // Example with width 1080 and no spacing: scrolled to page 0 the centre is 540, and for
        // page 1 the delta is 540 - (1080 + 540) = -1080, giving a progress of -1.
        int delta = screenCenter - (getScrollForPage(page) + halfScreenSize);
        float scrollProgress = delta / (totalDistance * 1.0f);
        return Math.max(-1.0f, Math.min(1.0f, scrollProgress));
    }

    /** The first and last page that show at the current scroll. */
    public void getVisiblePages(int[] range) {
        int count = getChildCount();
        range[0] = -1;
        range[1] = -1;
        int left = getScrollX();
        int right = left + getMeasuredWidth();
        for (int i = 0; i < count; i++) {
            View page = getPageAt(i);
            int pageLeft = page.getLeft() - getPaddingLeft();
            // The gap after a page counts as part of it, so a page stays in the range while only
            // that gap is on screen.
            if (pageLeft < right && pageLeft + page.getMeasuredWidth() + mPageSpacing > left) {
                if (range[0] < 0) {
                    range[0] = i;
                }
                range[1] = i;
            }
        }
        // When no page overlaps, for example before layout, both ends fall back to the current
        // page clamped to a valid index. With no pages at all this gives [0, 0].
        if (range[0] < 0) {
            range[0] = range[1] = Math.max(0, Math.min(mCurrentPage, count - 1));
        }
    }

    /** Sets the pages' transforms for the scroll; the screen centre is in scroll coordinates. */
    public void screenScrolled(int screenCenter) {
    }

    protected void overScroll(float amount) {
    }

    public String getCurrentPageDescription() {
        // getNextPage is shown 1-based, so during a snap the target page is announced.
        return String.format(getContext().getString(R.string.default_scroll_format),
                getNextPage() + 1, getChildCount());
    }

    // ---- Data ----

    public boolean isDataReady() {
        return mIsDataReady;
    }

    public void setDataIsReady() {
        mIsDataReady = true;
    }

    /** Makes the pages; subclasses that show data override it. */
    public void syncPages() {
    }

    /** Fills a page with its items. */
    public void syncPageItems(int page, boolean immediate) {
    }

    public int getAssociatedLowerPageBound(int page) {
        return Math.max(0, page - 1);
    }

    public int getAssociatedUpperPageBound(int page) {
        // With no pages this returns -1, so no index is in range.
        return Math.min(page + 1, getChildCount() - 1);
    }

    /** Fills the pages around the page that are not filled yet; only the page itself when immediate. */
    public void loadAssociatedPages(int page, boolean immediate) {
        if (!mContentIsRefreshable) {
            return;
        }
        int count = getChildCount();
        if (page >= count) {
            return;
        }
        int lower = getAssociatedLowerPageBound(page);
        int upper = getAssociatedUpperPageBound(page);
        // Also bounded by the flag list, because pages added after the last invalidatePageData
        // have no flag.
        for (int i = 0; i < count && i < mDirtyPageContent.size(); i++) {
            // An immediate load fills only the target page, and its neighbours stay dirty for a
            // later call.
            if (immediate && i != page) {
                continue;
            }
            if (lower <= i && i <= upper && mDirtyPageContent.get(i)) {
                syncPageItems(i, i == page && immediate);
                mDirtyPageContent.set(i, false);
            }
        }
    }

    /** Makes the pages again from the data, once the data is ready. */
    public void invalidatePageData() {
        if (!mIsDataReady) {
            return;
        }
        // The snap is stopped first so that computeScroll cannot later commit a target that may
        // not exist once the pages are rebuilt.
        mScroller.forceFinished(true);
        mNextPage = INVALID_PAGE;
        syncPages();
        // The clamp runs after syncPages because the page count may have shrunk. With zero pages,
        // min(current, -1) is -1 and max brings it back to 0.
        mCurrentPage = Math.max(0, Math.min(mCurrentPage, getChildCount() - 1));
        mDirtyPageContent.clear();
        for (int i = 0; i < getChildCount(); i++) {
            mDirtyPageContent.add(true);
        }
        // Passing false fills the current page and both of its neighbours.
        loadAssociatedPages(mCurrentPage, false);
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getChildCount());
        }
        requestLayout();
    }

    /** Takes the page indicator from the view that holds this one. */
    public void initParentViews(View parent) {
        // An indicator already set is kept. Otherwise the search is depth-first from the parent,
        // including the parent itself, and takes the first match in child order.
        if (mPageIndicator == null) {
            mPageIndicator = findPageIndicator(parent);
        }
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getChildCount());
        }
    }

    private static PageIndicator findPageIndicator(View v) {
        if (v instanceof PageIndicator) {
            return (PageIndicator) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                PageIndicator found = findPageIndicator(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getChildCount());
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getChildCount());
        }
    }

    // ---- Scrolling ----

    public void setCurrentPage(int page) {
        // Any running snap is cancelled even when there are no pages, in which case mCurrentPage
        // is left unchanged.
        mScroller.forceFinished(true);
        mNextPage = INVALID_PAGE;
        if (getChildCount() == 0) {
            return;
        }
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        scrollTo(getScrollForPage(mCurrentPage), 0);
        invalidate();
    }

    public void snapToPage(int whichPage) {
        snapToPage(whichPage, 0, PAGE_SNAP_ANIMATION_DURATION, false, null);
    }

    public void snapToPage(int whichPage, int delta, int duration, boolean immediate, TimeInterpolator interpolator) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        if (mEnableLooper && count > 1) {
            // Java's % keeps the sign of the dividend, hence the second modulo. With 5 pages, -1
            // wraps to (-1 % 5 + 5) % 5 = 4 and 5 wraps to 0.
            whichPage = (whichPage % count + count) % count;
        } else {
            whichPage = Math.max(0, Math.min(whichPage, count - 1));
        }
        mNextPage = whichPage;
        // The target is filled before the animation starts, so it has content when it scrolls into
        // view.
        loadAssociatedPages(whichPage, immediate);
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // A non-zero delta is used as the scroll distance in place of the distance to the page.
        int dx = delta != 0 ? delta : getScrollForPage(whichPage) - getScrollX();
        // With a duration of 0 the next computeScroll jumps straight to the end position.
        mScroller.startScroll(getScrollX(), 0, dx, 0, immediate ? 0 : duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // The final step still returns true and applies the end position; the page is committed on
        // the following call, clamped because the pages may have changed meanwhile.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        } else if (mNextPage != INVALID_PAGE) {
            mCurrentPage = Math.max(0, Math.min(mNextPage, getChildCount() - 1));
            mNextPage = INVALID_PAGE;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The screen centre in scroll coordinates is the left scroll edge plus half the view
        // width.
        screenScrolled(l + getMeasuredWidth() / 2);
    }

    // ---- Measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int contentHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // WRAP_CONTENT pages may be up to the content size. Every other page, including one
            // with a fixed size, is forced to exactly the content size.
            int wMode = lp.width == LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY;
            int hMode = lp.height == LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY;
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, contentWidth), wMode),
                    MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight), hMode));
        }
        // The spec sizes are taken whatever their mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = (r - l) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View page = getPageAt(i);
            // Example with padding 10, content width 1000 and spacing 20: page 1 starts at 1030
            // and page 2 at 2050, and with 3 pages mMaxScrollX is 2040.
            int left = getPaddingLeft() + i * (contentWidth + mPageSpacing);
            page.layout(left, getPaddingTop(), left + page.getMeasuredWidth(),
                    getPaddingTop() + page.getMeasuredHeight());
        }
        mMaxScrollX = count > 0 ? (count - 1) * (contentWidth + mPageSpacing) : 0;
        // The view is snapped back to the current page only when no snap is running, so a relayout
        // during an animation doesn't cut it short.
        if (mScroller.isFinished() && mNextPage == INVALID_PAGE && count > 0) {
            mCurrentPage = Math.max(0, Math.min(mCurrentPage, count - 1));
            scrollTo(getScrollForPage(mCurrentPage), 0);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false makes ViewGroup convert a child's params through generateLayoutParams
        // when the child is added.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    // ---- Touch ----

    /** Called on each move before the pages are dragged; subclasses start item drags here. */
    public void determineDraggingStart(MotionEvent ev) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // A press during a running snap is intercepted at once, so the user can catch the
                // moving pages.
                mIsBeingDragged = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                determineDraggingStart(ev);
                // mLastX restarts from this point, so the drag begins here instead of jumping by
                // the slop distance.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mIsBeingDragged = true;
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        // Returning true routes the rest of the gesture to onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mDownX = mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE: {
                // A finger moving right gives a negative dx, which scrolls toward lower pages.
                float dx = mLastX - ev.getX();
                mLastX = ev.getX();
                int x = (int) (getScrollX() + dx);
                if (x < 0 || x > mMaxScrollX) {
                    // The overshoot is passed in screen widths, negative past the start and
                    // positive past the end; for example, a width of 1000 and x = -250 gives
                    // -0.25.
                    overScroll((x < 0 ? x : x - mMaxScrollX) / (float) Math.max(1, getMeasuredWidth()));
                }
                scrollTo(Math.max(0, Math.min(mMaxScrollX, x)), 0);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                int pageWidth = Math.max(1, getContentWidth() + mPageSpacing);
                // Rounds to the nearest page: with a page width of 1020 and a scroll of 1600,
                // (1600 + 510) / 1020 = 2.
                int page = (getScrollX() + pageWidth / 2) / pageWidth;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // A fling counts from mCurrentPage rather than from the scroll position, and a
                    // leftward finger (negative velocity) goes to the next page. snapToPage clamps
                    // or wraps a result that is out of range.
                    page = velocity < 0 ? mCurrentPage + 1 : mCurrentPage - 1;
                }
                snapToPage(page);
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mIsBeingDragged = false;
                break;
            }
        }
        // Every event is consumed, including those that start here without being intercepted.
        return true;
    }

    /** The layout params of a page. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
