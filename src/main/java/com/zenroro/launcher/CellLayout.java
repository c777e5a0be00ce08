package com.zenroro.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.launcher.galaxy.GalaxyPage;

/**
 * One page of the workspace: a grid of countX x countY cells; each child covers the cells its
 * LayoutParams name.
 */
public class CellLayout extends ViewGroup implements ShortcutAndWidgetContainer {
    private int mCountX;
    private int mCountY;
    private int mCellWidth;
    private int mCellHeight;
    private int mFixedCellWidth = -1;
    private int mFixedCellHeight = -1;
    private boolean mInvertIfRtl;
    private View.OnTouchListener mInterceptTouchListener;
    /** A workspace page's drop preview: grown under an icon that a drop would make a folder with. */
    public com.zenroro.launcher.folder.PreviewBackground mFolderCreationPreview;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        InvariantDeviceProfile inv = LauncherAppState.getInstance(context).getInvariantDeviceProfile();
        mCountX = inv.numColumns;
        mCountY = inv.numRows;
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    public void setGridSize(int x, int y) {
        mCountX = x;
        mCountY = y;
        requestLayout();
    }

    /** The galaxy page laid over this page, or null when it has none. */
    public GalaxyPage getGalaxyPage() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof GalaxyPage) {
                return (GalaxyPage) getChildAt(i);
            }
        }
        return null;
    }

    /** The shortcuts and widgets of this page sit directly in it. */
    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return this;
    }

    /** The listener sees each touch first; when it takes one, the children do not get it. */
    public void setOnInterceptTouchListener(View.OnTouchListener listener) {
        mInterceptTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        return mInterceptTouchListener != null && mInterceptTouchListener.onTouch(this, ev);
    }

    /** Cells of this size, instead of the page size divided by the grid. */
    public void setCellDimensions(int width, int height) {
        mFixedCellWidth = width;
        mFixedCellHeight = height;
        requestLayout();
    }

    /** In a right-to-left layout the columns are mirrored. */
    public void setInvertIfRtl() {
        mInvertIfRtl = true;
    }

    /** Adds the child at its cell, at the index among the children; false outside the grid. */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams lp, boolean markCells) {
        if (lp.cellX < 0 || lp.cellY < 0 || lp.cellX + lp.cellHSpan > mCountX
                || lp.cellY + lp.cellVSpan > mCountY) {
            return false;
        }
        if (childId != -1) {
            child.setId(childId);
        }
        addView(child, index, lp);
        return true;
    }

    /** The view that covers the cell, or null; the galaxy page under the grid takes no cell. */
    public View getChildAt(int cellX, int cellY) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof GalaxyPage) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (cellX >= lp.cellX && cellX < lp.cellX + lp.cellHSpan
                    && cellY >= lp.cellY && cellY < lp.cellY + lp.cellVSpan) {
                return child;
            }
        }
        return null;
    }

    /**
     * Takes every child off the page and returns its item icons (text views that carry an item),
     * so a paged view can put them on its new pages instead of inflating new ones.
     */
    public java.util.ArrayList removeAllViewAndCacheBubbleTextView() {
        java.util.ArrayList icons = new java.util.ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof android.widget.TextView && child.getTag() instanceof ItemInfo) {
                icons.add(child);
            }
        }
        removeAllViews();
        return icons;
    }

    /** Adds the child at its cell; false when the cell lies outside the grid. */
    public boolean addViewToCellLayout(View child, LayoutParams lp) {
        if (lp.cellX < 0 || lp.cellY < 0 || lp.cellX + lp.cellHSpan > mCountX
                || lp.cellY + lp.cellVSpan > mCountY) {
            return false;
        }
        addView(child, lp);
        return true;
    }

    /** The cell under the point (in this view's coordinates), clamped to the grid. */
    public int[] pointToCell(int x, int y) {
        int cellX = mCellWidth == 0 ? 0 : (x - getPaddingLeft()) / mCellWidth;
        int cellY = mCellHeight == 0 ? 0 : (y - getPaddingTop()) / mCellHeight;
        return new int[]{Math.max(0, Math.min(mCountX - 1, cellX)), Math.max(0, Math.min(mCountY - 1, cellY))};
    }

    /** The drop preview, while grown, under the page's items. */
    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        if (mFolderCreationPreview != null && mFolderCreationPreview.mScale > 1f) {
            mFolderCreationPreview.drawBackground(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        mCellWidth = mFixedCellWidth > 0 ? mFixedCellWidth
                : (width - getPaddingLeft() - getPaddingRight()) / Math.max(1, mCountX);
        mCellHeight = mFixedCellHeight > 0 ? mFixedCellHeight
                : (height - getPaddingTop() - getPaddingBottom()) / Math.max(1, mCountY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(mCellWidth * lp.cellHSpan, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mCellHeight * lp.cellVSpan, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int column = mInvertIfRtl && getLayoutDirection() == LAYOUT_DIRECTION_RTL
                    ? mCountX - lp.cellX - lp.cellHSpan : lp.cellX;
            int left = getPaddingLeft() + column * mCellWidth;
            int top = getPaddingTop() + lp.cellY * mCellHeight;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, 1, 1);
    }

    /** Where a child sits in the grid. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        /** One cell at (0, 0), with the given width and height. */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            this.cellHSpan = 1;
            this.cellVSpan = 1;
        }
    }
}
