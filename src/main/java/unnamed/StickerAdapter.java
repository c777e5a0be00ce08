/*
 * Shows each sticker's file in a square image cell, half the editor's item height on each side. A
 * file is decoded only on its first bind, and later binds reuse the shared ImageCache bitmap for
 * that path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.RenmeRiaEdit;

import java.util.ArrayList;

/**
 * The stickers of one category in the pick list; thumbnails are kept in ImageCache. A tap (the
 * view's tag is the sticker's index) goes to listener.
 */
public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RenmeRiaEdit edit;
    public final ArrayList<ImageItem> items;
    public View.OnClickListener listener;

    public StickerAdapter(RenmeRiaEdit edit, ArrayList<ImageItem> items) {
        this.edit = edit;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(edit);
        // Integer halving: an itemHeight of 101 gives 50-pixel cells.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(edit.itemHeight / 2, edit.itemHeight / 2));
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = items.get(position).localPath;
        Bitmap bitmap = ImageCache.entries.get(path);
        // A file that fails to decode is not cached, so it is decoded again on every bind and the
        // cell shows no picture.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                ImageCache.entries.put(path, bitmap);
            }
        }
        ((ImageView) holder.itemView).setImageBitmap(bitmap);
        // The tag is the adapter position at bind time, which lets one shared listener tell which
        // sticker was tapped.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
