/*
 * Spaces a two-column grid by adapter position parity, giving every item spacing on top.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration2(int spacing) {
        super();
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With spacing 16, even positions get left 16 and right 8, and odd ones get left 8 and
        // right 16, so the middle gap is also 16. A position of -1 (no position) gives -1 % 2 = -1
        // and takes the odd branch.
        if ((parent.getChildAdapterPosition(view) % 2) == 0) {
            int spacing = this.spacing;

            outRect.top = spacing;
            outRect.left = spacing;
            outRect.right = spacing / 2;
            return;
        }

        outRect.top = this.spacing;
        outRect.left = this.spacing / 2;
        outRect.right = this.spacing;
    }
}
