package com.zenroro.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zenroro.launcher.CellLayout;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.PagedView;
import com.zenroro.launcher.ShortcutInfo;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

/**
 * The items of an open folder on pages of 3 x 3 cells, in rank order.
 */
public class FolderPagedView extends PagedView {
    static final int COLUMNS = 3;
    static final int ROWS = 3;

    private final ArrayList<View> mItems = new ArrayList<>();

    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the folder's items, each at its rank. */
    public void bindItems(ArrayList<ShortcutInfo> items) {
        mItems.clear();
        removeAllViews();
        for (ShortcutInfo item : items) {
            mItems.add(Launcher.getLauncher(getContext()).createShortcut(item));
        }
        arrangeChildren();
    }

    /** Adds a view for the item at the rank, moving the items from that rank on one step later. */
    public View createAndAddViewForRank(ShortcutInfo item, int rank) {
        View view = Launcher.getLauncher(getContext()).createShortcut(item);
        mItems.add(Math.max(0, Math.min(rank, mItems.size())), view);
        arrangeChildren();
        return view;
    }

    public int getItemCount() {
        return mItems.size();
    }

    /** The rank the empty cell moves to; the items between the two ranks each move one step. */
    public void realTimeReorder(int empty, int target) {
        if (empty < 0 || empty >= mItems.size() || target < 0 || target >= mItems.size() || empty == target) {
            return;
        }
        mItems.add(target, mItems.remove(empty));
        arrangeChildren();
    }

    /** Puts each item on its page and cell by its place in the list, and writes that rank back. */
    private void arrangeChildren() {
        int perPage = COLUMNS * ROWS;
        int pages = Math.max(1, (mItems.size() + perPage - 1) / perPage);
        while (getChildCount() > pages) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < pages) {
            CellLayout page = new CellLayout(getContext());
            page.setGridSize(COLUMNS, ROWS);
            addView(page);
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((CellLayout) getChildAt(i)).removeAllViews();
        }
        for (int rank = 0; rank < mItems.size(); rank++) {
            View view = mItems.get(rank);
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            int index = rank % perPage;
            CellLayout page = (CellLayout) getChildAt(rank / perPage);
            page.addViewToCellLayout(view, new CellLayout.LayoutParams(index % COLUMNS, index / COLUMNS, 1, 1));
            Object tag = view.getTag();
            if (tag instanceof ShortcutInfo) {
                ShortcutInfo info = (ShortcutInfo) tag;
                info.rank = rank;
                info.cellX = index % COLUMNS;
                info.cellY = index / COLUMNS;
            }
        }
    }

    /** The rank of the cell under the point, in this view's coordinates, on the current page. */
    public int findNearestArea(int x, int y) {
        CellLayout page = (CellLayout) getChildAt(getNextPage());
        if (page == null) {
            return 0;
        }
        int[] cell = page.pointToCell(x - page.getLeft() + getScrollX(), y - page.getTop());
        int rank = getNextPage() * COLUMNS * ROWS + cell[1] * COLUMNS + cell[0];
        return Math.min(rank, mItems.size());
    }

    public String getAccessibilityDescription() {
        return getContext().getString(R.string.folder_opened, COLUMNS, ROWS);
    }
}
