/*
 * Supplies wallpaper thumbnail rows for a list. Each row is inflated from a fixed layout, forced
 * to itemHeight, filled by Glide from its item's imageUrl with a placeholder, and tagged with its
 * WallpaperItem. items, inflater and itemHeight are set from outside before rows are requested.
 * After release, getCount reports 0, so the list asks for no rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.collection.LruCache;

import com.bumptech.glide.Glide;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

public final class WallpaperLatestAdapter extends BaseAdapter {
    public ArrayList items;
    public int itemHeight;
    public LayoutInflater inflater;
    public LruCache cache;

    /**
     * Resets every item's fields, empties and drops the list, and evicts the cache; items must be
     * non-null on entry.
     */
    public final void release(){
        inflater = null;

        int size = items.size();
        for (int i = 0; i < size; i++){
            ((WallpaperItem) items.get(i)).id = null;
            ((WallpaperItem) items.get(i)).imageUrl = null;
            ((WallpaperItem) items.get(i)).title = null;
            ((WallpaperItem) items.get(i)).previewUrl = null;
            ((WallpaperItem) items.get(i)).extra = null;
            ((WallpaperItem) items.get(i)).selected = true;
            ((WallpaperItem) items.get(i)).tag = null;
            ((WallpaperItem) items.get(i)).count = 0;
            ((WallpaperItem) items.get(i)).data = null;
            ((WallpaperItem) items.get(i)).loaded = false;
        }
        // The list is cleared before the reference is dropped, so any other holder of the same
        // list sees it empty as well.
        items.clear();
        items = null;

        if (cache != null){
            cache.evictAll();
        }
    }

    @Override
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        return (WallpaperItem) items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The row position doubles as the id, so ids shift when items are added or removed.
        return i;
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        int itemHeight = this.itemHeight;
        // A recycled row skips inflation. The height is applied in both branches because
        // itemHeight may have changed since the row was made.
        if (view == null) {
            view = inflater.inflate(R.layout.wallpaper_latest_view_item, viewGroup, false);
            view.getLayoutParams().height = itemHeight;
        } else {
            view.getLayoutParams().height = itemHeight;
        }

        WallpaperItem wallpaperItem = (WallpaperItem) items.get(i);
        ImageView imageView = (ImageView) view.findViewById(R.id.wallpaperitem);

        // Glide.with(imageView) ties the load to the view's lifecycle, and loading into a recycled
        // view replaces its earlier request, so a row does not show another item's image.
        Glide.with(imageView)
                .load(wallpaperItem.imageUrl)
                .placeholder(R.drawable.ic_wallpaper_default_images)
                .into(imageView);

        // The item is kept as the row's tag so code that holds the view can recover its item.
        view.setTag(wallpaperItem);
        return view;
    }
}
