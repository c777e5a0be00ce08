package com.android.customization.model.color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.PageScrollListener;

/**
 * Lays options out in rows x columns pages side by side, scrolled sideways; a single row when
 * rows is 1. Tells pageChangeListener the page the grid settled on.
 */
public class PageGridLayoutManager extends GridLayoutManager {
    public final int rows;
    public final int columns;
    public final int pageMode;
    public PageScrollListener pageChangeListener;

    public PageGridLayoutManager(int rows, int columns, int pageMode) {
        super(null, Math.max(rows, 1), RecyclerView.HORIZONTAL, false);
        this.rows = Math.max(rows, 1);
        this.columns = columns;
        this.pageMode = pageMode;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && pageChangeListener != null) {
            int first = findFirstVisibleItemPosition();
            if (first != RecyclerView.NO_POSITION) {
                pageChangeListener.onPageChanged(first / (rows * columns));
            }
        }
    }
}
