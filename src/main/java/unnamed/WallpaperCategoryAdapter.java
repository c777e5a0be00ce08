/*
 * A grid or list adapter that pairs the drawable resource IDs in pictureIds with the matching
 * entries in categoryNames by position. Glide loads each picture into a recycled row. The row
 * count comes only from pictureIds, so categoryNames must be at least that long.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenroro.launcher.heart.R;

public final class WallpaperCategoryAdapter extends BaseAdapter {
    public int[] pictureIds;
    public String[] categoryNames;
    public LayoutInflater inflater;
    public Context context;
    public int itemHeight;

    @Override
    public final int getCount() {
        // A null array gives an empty adapter rather than an exception.
        return pictureIds != null ? pictureIds.length : 0;
    }

    @Override
    public final Object getItem(int i) {
        // Returns the resource ID, autoboxed to an Integer.
        return pictureIds[i];
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.wallpaper_category_view_item, viewGroup, false);
            // The fixed height is set only on newly inflated rows. Recycled rows keep the height
            // they were given when they were inflated.
            view.getLayoutParams().height = itemHeight;
        }

        ImageView imageView = view.findViewById(R.id.wallpaper_category_pic);
        TextView textView = view.findViewById(R.id.wallpaper_category_name);

        // Glide loads the resource ID asynchronously into the reused ImageView.
        Glide.with(context).load(pictureIds[i]).into(imageView);
        textView.setText(categoryNames[i]);
        // The tag carries the category name, so click handlers can read it from the view.
        view.setTag(categoryNames[i]);

        return view;
    }
}
