/*
 * Each call to syncPageItems turns this page's slice of the picker's app list into text views.
 * Measuring and layout then give every view one fixed cell, filling rows left to right. Clicks go
 * to the picker, then the page repaints. After the children draw, a dot is painted on each item
 * whose app is in the picker's selection, so the marks always follow that shared state.
 */
package com.zenroro.launcher.folder;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.heart.R;

/**
 * One page of the add-apps picker: a grid of app icons with their names; a selected app has a
 * check mark. The grid is 4 columns by 4 rows (2 in landscape), 7 by 4 on a tablet, as in
 * SimpleAllAppsView.
 */
public class SimpleCellLayout extends ViewGroup implements View.OnClickListener {
    private final SimpleAllAppsView mAppsView;
    private final int mNumCols;
    private final int mNumRows;
    private final int mCellWidth;
    private final int mCellHeight;
    private final Paint mCheckPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleCellLayout(Context context, SimpleAllAppsView appsView) {
        super(context);
        mAppsView = appsView;
        Resources res = getResources();
        int numRows = 2;
        int numCols = 4;
        // Rows start at 2 and become 4 unless landscape. A tablet overrides both counts.
        if (res.getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            numRows = 4;
        }
        if (res.getBoolean(R.bool.is_tablet)) {
            numRows = 4;
            numCols = 7;
        }
        mNumRows = numRows;
        mNumCols = numCols;
        mCellWidth = res.getDimensionPixelSize(R.dimen.folder_select_cell_width);
        mCellHeight = res.getDimensionPixelSize(R.dimen.folder_select_cell_height);
        mCheckPaint.setColor(AppsSelectActivity.sButtonTextColor);
        setWillNotDraw(false);
    }

    /** Shows the apps of the page: its cells' share of the picker's app list. */
    public void syncPageItems(int page) {
        // Old items are dropped first, so a call for another page replaces the items rather than
        // adding to them.
        removeAllViews();
        int cells = mNumCols * mNumRows;
        int start = page * cells;
        // For example, a 4 by 4 page holds 16 cells, so page 2 starts at 32. With 40 apps it ends
        // at 40 and shows 8 items. A page past the list shows none, because start is not below
        // end.
        int end = Math.min(start + cells, mAppsView.mApps.size());
        for (int i = start; i < end; i++) {
            AppInfo app = (AppInfo) mAppsView.mApps.get(i);
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setSingleLine(true);
            item.setText(app.title);
            if (app.iconBitmap != null) {
                BitmapDrawable icon = new BitmapDrawable(getResources(), app.iconBitmap);
                // The icon is half the cell width, drawn above the title.
                int size = mCellWidth / 2;
                icon.setBounds(0, 0, size, size);
                item.setCompoundDrawables(null, icon, null, null);
            }
            // isChecked reads the app back from this tag.
            item.setTag(app);
            item.setOnClickListener(this);
            addView(item);
        }
    }

    /** The picker takes the click; the page then shows the new check marks. */
    @Override
    public void onClick(View v) {
        mAppsView.onClick(v);
        // Redraws so that dispatchDraw picks up the changed selection.
        invalidate();
    }

    /** Whether the app of the item is among the picker's selected apps. */
    public boolean isChecked(View item) {
        // A view without an AppInfo tag counts as unchecked. Apps match by component name.
        return item.getTag() instanceof AppInfo
                && mAppsView.mSelectedApps.contains(((AppInfo) item.getTag()).componentName);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is forced to exactly one cell, whatever its content.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.EXACTLY));
        }
        // The parent's measure specs are ignored. The size is always the full grid, even on a
        // part-filled page.
        setMeasuredDimension(mNumCols * mCellWidth, mNumRows * mCellHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // For example, with 4 columns, child 5 goes to column 1 of row 1.
            int left = (i % mNumCols) * mCellWidth;
            int top = (i / mNumCols) * mCellHeight;
            getChildAt(i).layout(left, top, left + mCellWidth, top + mCellHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the dots sit on top of them.
        super.dispatchDraw(canvas);
        float radius = mCellWidth / 10f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isChecked(child)) {
                // The radius is a tenth of the cell width. A 100 px cell gives radius 10, centred
                // 15 px in from the item's top-right corner.
                canvas.drawCircle(child.getRight() - radius * 1.5f, child.getTop() + radius * 1.5f, radius, mCheckPaint);
            }
        }
    }
}
