package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.photoframe.SelectRahmenActivity;

/**
 * Spaces the frame grid: half the item margin on each side of an item, a whole one above it.
 */
public final class RahmenItemDecoration extends RecyclerView.ItemDecoration {
    private final SelectRahmenActivity activity;

    public RahmenItemDecoration(SelectRahmenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = activity.itemMargin / 2;
        outRect.set(half, activity.itemMargin, half, 0);
    }
}
