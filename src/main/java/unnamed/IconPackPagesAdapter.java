/*
 * Adapter for an outer list whose items are the controller's icon-pack keys, where each row shows
 * that pack's entries as a horizontally paged grid. For each row it looks up the entries in
 * iconPackCache and binds them through a ColorSectionBinder. It then lays them out two rows by
 * four columns per page with snapping, and drives a page indicator. The items, cache, manager and
 * page adapter all come from the shared IconPackSectionController, so that controller must be
 * filled before rows are bound.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.PageGridLayoutManager;
import com.android.wallpaper.widget.PageIndicator;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;
import java.util.List;

public final class IconPackPagesAdapter extends RecyclerView.Adapter {
    public final IconPackSectionController section;

    public IconPackPagesAdapter(IconPackSectionController iconPackSectionController) {
        this.section = iconPackSectionController;
    }

    @Override
    public final int getItemCount() {
        return this.section.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row uses the same layout, so there is one view type.
        return R.layout.icon_pack_pages_view;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        IconPackPageHolder holder2 = (IconPackPageHolder) holder;
        IconPackSectionController iconPackSectionController = this.section;
        String str = (String) iconPackSectionController.items.get(position);
        List list = (List) iconPackSectionController.iconPackCache.get(str);
        // A key with no cached entries leaves a reused holder showing whatever it was last bound
        // to.
        if (list != null) {
            RecyclerView recyclerView = holder2.pageContainer;
            PageIndicator pageIndicator = holder2.pageIndicator;
            final Context context = iconPackSectionController.activity;
            ColorSectionBinder bind = new ColorSectionBinder(recyclerView, list);
            bind.bind(iconPackSectionController.iconPackManager);
            // When the controller has a page adapter, it is handed to the binder as a one-item
            // sectionTwo list, and the binder's adapter is refreshed to show it.
            if (iconPackSectionController.pageAdapter != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(iconPackSectionController.pageAdapter);
                bind.sectionTwo = arrayList;
                bind.adapter.notifyDataSetChanged();
            }
            OptionSelectedListener selectedListener = new OptionSelectedListener(iconPackSectionController, bind, 1);
            bind.selectedKeys.add(selectedListener);
            PageGridLayoutManager pageGridLayoutManager = new PageGridLayoutManager(2, 4, 1);
            recyclerView.setLayoutManager(pageGridLayoutManager);
            // Holders are recycled, so a row may already have a fling listener from an earlier
            // bind; this check keeps a second snap helper from being attached.
            if (recyclerView.getOnFlingListener() == null) {
                new PageSnapHelper().attachToRecyclerView(recyclerView);
            }
            Resources resources = context.getResources();
            // This is the width left over after the section padding on both sides and four tile
            // widths. For example, 1080 px minus 2×40 minus 4×200 leaves 200 px.
            int freeWidth = resources.getDisplayMetrics().widthPixels - (((int) (resources.getDimension(R.dimen.wallpaper_section_horizontal_padding) * 2.0f)) + (((int) context.getResources().getDimension(R.dimen.option_tile_width)) * 4));
            // The leftover is split into five gaps around the four columns, and half a gap goes on
            // each side: 200 / 5 / 2 = 20 px.
            int padding = freeWidth / 5 / 2;
            recyclerView.setPadding(padding, 0, padding, 0);
            // Each page holds eight entries (2×4). So 17 entries give ceil(2.125) = 3 pages, 8
            // entries give 1 page, and an empty list gives 0 pages.
            final int pageCount = (int) Math.ceil(list.size() / 8.0f);
            pageIndicator.setPageCount(pageCount);
            // The indicator is visible only when there is more than one page to move between.
            if (pageCount > 1) {
                pageIndicator.setVisibility(0);
            } else {
                pageIndicator.setVisibility(View.GONE);
            }
            // The listener captures this row's position at bind time.
            pageGridLayoutManager.pageChangeListener = new PageScrollListener(iconPackSectionController, position, pageIndicator, 2);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.icon_pack_pages_view, viewGroup, false);
        IconPackPageHolder pageHolder = new IconPackPageHolder(inflate);
        pageHolder.pageContainer = (RecyclerView) inflate.findViewById(R.id.icon_pack_page_container);
        pageHolder.pageIndicator = (PageIndicator) inflate.findViewById(R.id.icon_pack_page_indicator);
        return pageHolder;
    }
}
