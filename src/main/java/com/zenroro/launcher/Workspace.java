package com.zenroro.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * The home screen's pages (CellLayouts) side by side; a horizontal swipe moves to the next or
 * previous page.
 */
public class Workspace extends PagedView {
    /** Finds a view on the workspace by its item. */
    public interface ItemOperator {
        boolean evaluate(ItemInfo info, View view);
    }

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private int mCurrentPage;
    private float mDownX;
    private float mLastX;
    private boolean mIsBeingDragged;
    private VelocityTracker mVelocityTracker;
    private com.zenroro.launcher.effect.IEffect mEffect;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** The home screen does not switch between states with an animation: never switching. */
    public boolean isSwitchingState() {
        return false;
    }

    /**
     * Puts the pages back to no transform and takes the page transition chosen in the settings
     * ("pref_transition_effect") again; with applyNow the pages get its transforms for the current
     * scroll at once, else from the next scroll.
     */
    public void resetEffect(boolean applyNow) {
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.setScaleX(1f);
            page.setPivotX(page.getMeasuredWidth() / 2f);
            page.setPivotY(page.getMeasuredHeight() / 2f);
        }
        mEffect = null;
        if (applyNow) {
            screenScrolled(getScrollX() + getMeasuredWidth() / 2);
        }
    }

    /** The page transition chosen in the settings, by its place in the setting's values. */
    private com.zenroro.launcher.effect.IEffect getChosenEffect() {
        String name = android.preference.PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("pref_transition_effect", "Standard");
        String[] values = getResources().getStringArray(com.zenroro.launcher.heart.R.array.pref_transition_effect_values);
        return com.zenroro.launcher.effect.EffectManager.getInstance()
                .getEffect(java.util.Arrays.asList(values).indexOf(name));
    }

    @Override
    public void screenScrolled(int screenCenter) {
        com.zenroro.launcher.effect.IEffect effect = getChosenEffect();
        if (effect != mEffect) {
            if (mEffect != null) {
                resetEffect(false);
            }
            mEffect = effect;
        }
        if (mEffect != null) {
            mEffect.screenScrolled(this, screenCenter);
        }
    }

    public int getPageCount() {
        return getChildCount();
    }

    /** The page for the screen id, adding pages up to it as needed. */
    public CellLayout getOrCreatePage(int index) {
        while (getChildCount() <= index) {
            addView(new CellLayout(getContext()));
        }
        return (CellLayout) getChildAt(index);
    }

    /** Puts the item's view on its page and cell. */
    public void addInScreenFromBind(View child, ItemInfo info) {
        CellLayout page = getOrCreatePage((int) info.screenId);
        page.addViewToCellLayout(child, new CellLayout.LayoutParams(info.cellX, info.cellY, info.spanX, info.spanY));
    }

    /** The first view on any page whose item the operator accepts, or null. */
    public View getFirstMatch(ItemOperator operator) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup page = (ViewGroup) getChildAt(i);
            for (int j = 0; j < page.getChildCount(); j++) {
                View child = page.getChildAt(j);
                Object tag = child.getTag();
                if (operator.evaluate(tag instanceof ItemInfo ? (ItemInfo) tag : null, child)) {
                    return child;
                }
            }
        }
        return null;
    }

    public void moveToDefaultScreen(boolean animate) {
        if (animate) {
            snapToPage(0);
        } else {
            setCurrentPage(0);
        }
    }

    public void setCurrentPage(int page) {
        mScroller.forceFinished(true);
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        scrollTo(mCurrentPage * getWidth(), 0);
    }

    public void snapToPage(int page) {
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        int dx = mCurrentPage * getWidth() - getScrollX();
        mScroller.startScroll(getScrollX(), 0, dx, 0, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        if (changed && mScroller.isFinished()) {
            scrollTo(mCurrentPage * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mIsBeingDragged = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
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
                float dx = mLastX - ev.getX();
                mLastX = ev.getX();
                int max = Math.max(0, (getChildCount() - 1) * getWidth());
                int x = (int) Math.max(0, Math.min(max, getScrollX() + dx));
                scrollTo(x, 0);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                int page = getWidth() == 0 ? mCurrentPage : (getScrollX() + getWidth() / 2) / getWidth();
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    page = velocity < 0 ? mCurrentPage + 1 : mCurrentPage - 1;
                }
                snapToPage(page);
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mIsBeingDragged = false;
                break;
            }
        }
        return true;
    }
}
