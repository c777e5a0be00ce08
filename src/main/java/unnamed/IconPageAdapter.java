/*
 * Shows one page of a paged icon grid as square image cells, reading items, rowsPerPage and
 * spanCount from the shared pager state. position picks the page and must be set before binding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of the paged icon grid: the items of page position, rowsPerPage rows of spanCount.
 */
public final class IconPageAdapter extends RecyclerView.Adapter {
    public final PagerState pagerState;
    public final Context context;
    public int position;

    public IconPageAdapter(PagerState pagerState, Context context) {
        this.pagerState = pagerState;
        this.context = context;
    }

    private int pageSize() {
        return this.pagerState.rowsPerPage * this.pagerState.spanCount;
    }

    @Override
    public int getItemCount() {
        int start = this.position * pageSize();
        // A partial last page shows only the remainder, and a page past the end shows none: 10
        // items in 2 rows of 4 give min(8, 2) = 2 on page 1 and 0 on page 2.
        return Math.max(0, Math.min(pageSize(), this.pagerState.items.size() - start));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        Object item = this.pagerState.items.get(this.position * pageSize() + index);
        ImageView view = (ImageView) holder.itemView;
        // An item that is neither a Drawable nor a Bitmap leaves the recycled view's old image.
        if (item instanceof Drawable) {
            view.setImageDrawable((Drawable) item);
        } else if (item instanceof Bitmap) {
            view.setImageBitmap((Bitmap) item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(this.context);
        // Cells are square, one span's share of the parent's width; before layout that width is 0,
        // so the cell wraps its content.
        int size = parent.getWidth() > 0 ? parent.getWidth() / this.pagerState.spanCount : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(view) { };
    }
}
