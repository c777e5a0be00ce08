/*
 * Pages a flat item list: each adapter position is one page, shown as an inner RecyclerView laid
 * out as a vertical grid whose IconPageAdapter receives the page index. The page count and column
 * count both come from the shared PagerState.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

public final class IconGridAdapter extends RecyclerView.Adapter {
    public final PagerState pagerState;
    public final Context context;

    public IconGridAdapter(PagerState pagerState, Context context) {
        this.pagerState = pagerState;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        PagerState pagerState = this.pagerState;
        ArrayList items = pagerState.items;
        int spanCount = pagerState.spanCount;
        // Ceiling of items over page size: 25 items at 4 columns by 3 rows is 12 per page, 25 / 12
        // = 2 with remainder 1, so 3 pages; no items gives 0. A page size of zero throws
        // ArithmeticException.
        int pages = items.size() / (pagerState.rowsPerPage * spanCount);
        return items.size() % (spanCount * pagerState.rowsPerPage) > 0 ? pages + 1 : pages;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        GridViewHolder holder = (GridViewHolder) rawHolder;
        // A fresh page adapter on every bind, so a recycled holder never keeps the page index it
        // showed before.
        IconPageAdapter pageAdapter = new IconPageAdapter(this.pagerState, this.context);
        pageAdapter.position = position;
        RecyclerView view = holder.recyclerView;
        view.setAdapter(pageAdapter);
        // Orientation 1 is vertical, not reversed; spanCount sets the number of columns.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(this.context, this.pagerState.spanCount, 1, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must itself be a RecyclerView, or this cast throws ClassCastException.
        RecyclerView view = (RecyclerView) LayoutInflater.from(this.context).inflate(R.layout.simple_recycleview, parent, false);
        GridViewHolder viewHolder = new GridViewHolder(view);
        viewHolder.recyclerView = view;
        return viewHolder;
    }
}
