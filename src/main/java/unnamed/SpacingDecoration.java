/*
 * Gives every grid item the same gap on all four sides, converted from 4dp to whole pixels using
 * the screen density.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves 4dp around each item of a grid.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingDecoration(Context context) {
        // Rounds to the nearest pixel: at density 2.75, 4 × 2.75 + 0.5 = 11.5, which the cast
        // truncates to 11.
        space = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
