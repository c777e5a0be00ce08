/*
 * Shows each ImageItem's local file in a square, centre-cropped ImageView, decoding files through
 * an LruCache keyed by path so that cells scrolled back into view reuse the decoded bitmaps. All
 * fields must be set before the adapter is attached. Every cell shares one click listener, which
 * can find the tapped item through the position stored in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

/** The sticker editor's wallpaper row: one square cell a wallpaper; a tap goes to listener. */
public final class WallpaperGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public View.OnClickListener listener;
    public Context context;
    public ArrayList<ImageItem> items;
    public LruCache<String, Bitmap> cache;
    public LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same dimension is used for both width and height, which makes every cell square.
        int size = context.getResources().getDimensionPixelSize(R.dimen.image_pick_item_height);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the view.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = EditorHelper.localFile(items.get(position));
        Bitmap bitmap = cache.get(path);
        // A file is decoded only on a cache miss. A file that cannot be decoded is not cached, so
        // it is tried again on each bind and the cell shows no picture.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                cache.put(path, bitmap);
            }
        }
        ((ImageView) holder.itemView).setImageBitmap(bitmap);
        // The tag is the adapter position at bind time, and it is refreshed on every rebind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
