/*
 * Splits the presenter's mask options into pages, each a nested grid presenter.columns wide
 * holding up to columns x rows options. The outer adapter makes one page per chunk and gives each
 * page an inner adapter that starts at its offset. Options and selection live in the presenter and
 * are shared by all pages.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.mask.IconMaskOption;

/**
 * The pages of the icon mask section: each page a grid of rows x columns mask options (picture
 * and title). A tapped option becomes the selected one.
 */
public final class IconMaskPagerAdapter extends RecyclerView.Adapter {
    public final IconMaskSectionPresenter presenter;
    public final Context context;

    public IconMaskPagerAdapter(IconMaskSectionPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    private int pageSize() {
        return presenter.columns * presenter.rows;
    }

    @Override
    public int getItemCount() {
        int size = presenter.options.size();
        // Ceiling division: 10 options with 3 columns and 2 rows give (10 + 5) / 6 = 2 pages, and
        // no options give 0 pages. Columns and rows must both be above zero, or this divides by
        // zero.
        return (size + pageSize() - 1) / pageSize();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView page = new RecyclerView(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setLayoutManager(new GridLayoutManager(context, presenter.columns));
        return new RecyclerView.ViewHolder(page) {
        };
    }

    /**
     * A new inner adapter is set on each bind because page views are recycled across positions;
     * page 1 with a page size of 6 starts at option 6.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecyclerView) holder.itemView).setAdapter(new PageAdapter(position * pageSize()));
    }

    /** One page's options, from index start of the presenter's list. */
    private final class PageAdapter extends RecyclerView.Adapter {
        private final int start;

        PageAdapter(int start) {
            this.start = start;
        }

        @Override
        public int getItemCount() {
            // The last page holds only the remainder: with 10 options and a page size of 6, the
            // page starting at 6 shows min(6, 4) = 4.
            return Math.min(pageSize(), presenter.options.size() - start);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.addView(new ImageView(context));
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            item.addView(title);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final IconMaskOption option = (IconMaskOption) presenter.options.get(start + position);
            LinearLayout item = (LinearLayout) holder.itemView;
            ((ImageView) item.getChildAt(0)).setImageResource(option.drawableId);
            ((TextView) item.getChildAt(1)).setText(option.title);
            // The selected state comes from the shared set on every bind, so a recycled item never
            // keeps another option's highlight.
            item.setSelected(presenter.selectedOptions.contains(option));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first keeps at most one option selected, and notifying the outer
                    // adapter rebinds every page, so the old option loses its highlight even on
                    // another page.
                    presenter.selectedOptions.clear();
                    presenter.selectedOptions.add(option);
                    IconMaskPagerAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
