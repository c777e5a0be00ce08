/*
 * Draws a divider drawable around grid items. getItemOffsets reserves space to the right of and
 * below each item, using the divider's intrinsic size, with exceptions for the last column and the
 * last partial row. onDraw paints a horizontal strip under every attached child, then a vertical
 * strip to its right. The divider field must be set before layout, since both methods read it
 * without a null check.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridDividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        Drawable d = divider;

        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildViewHolder(view).getBindingAdapterPosition();

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // A layout manager other than a grid gives -1; the checks below test instanceof before any
        // modulo result is used.
        int spanCount = layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount()
                : -1;

        int itemCount = parent.getAdapter().getItemCount();

        // Items in a trailing partial row get only a right gap. With 10 items and 3 spans, 10 - 10
        // % 3 = 9, so position 9 matches. When the count divides evenly, the threshold equals
        // itemCount and no position matches.
        if (parent.getLayoutManager() instanceof GridLayoutManager &&
                position >= itemCount - (itemCount % spanCount)) {
            outRect.set(0, 0, d.getIntrinsicWidth(), 0);
            return;
        }

        // Last-column items get only a bottom gap, e.g. positions 2, 5 and 8 with 3 spans. Every
        // other item gets both a right and a bottom gap.
        if ((position + 1) % spanCount == 0 && parent.getLayoutManager() instanceof GridLayoutManager) {
            outRect.set(0, 0, 0, d.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }

    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);
        Drawable d = divider;
        int childCount = recyclerView.getChildCount();

        int index;
        View view;
        RecyclerView.LayoutParams params;

        // Horizontal dividers below each child
        for (index = 0; index < childCount; ++index) {
            view = recyclerView.getChildAt(index);
            params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int left = view.getLeft() - params.leftMargin;
            // The strip runs one divider width past the child's right margin so it also covers the
            // corner under the vertical strip.
            int right = view.getRight() + params.rightMargin + d.getIntrinsicWidth();
            int top = view.getBottom() + params.bottomMargin;
            d.setBounds(left, top, right, top + d.getIntrinsicHeight());
            d.draw(canvas);
        }

        int count = recyclerView.getChildCount();

        // Vertical dividers right of each child
        for (index = 0; index < count; ++index) {
            view = recyclerView.getChildAt(index);
            params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int top = view.getTop() - params.topMargin;
            int bottom = view.getBottom() + params.bottomMargin;
            // The vertical strip starts at the right margin edge and spans the child's height
            // including its top and bottom margins.
            int left = view.getRight() + params.rightMargin;
            int right = left + d.getIntrinsicWidth();
            d.setBounds(left, top, right, bottom);
            d.draw(canvas);
        }

    }

}
