/*
 * Adds spacing to grid items by column: the left inset shrinks as the column index grows, and the
 * top and bottom insets are each half the spacing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public final int spanCount;

    public GridSpacingDecoration(int spanCount,int spacing){
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        super.getItemOffsets(outRect,view,parent,state);
        int spanCount = this.spanCount;
        int spacing = this.spacing;
        int column = parent.getChildAdapterPosition(view);
        // Taking position modulo spanCount assumes every item fills one span; position 7 with 3
        // spans is column 1.
        column %= spanCount;
        // Example: spanCount 3 and spacing 12 give (4*12/3)-12 = 4, so columns 0, 1 and 2 get left
        // insets of 12, 8 and 4.
        int left = spacing - (((spanCount + 1) * spacing / spanCount) - spacing) * column;
        int p = spacing / 2;
        outRect.set(left,p,0,p);
    }
}
