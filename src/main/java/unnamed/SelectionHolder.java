package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallery.imageselector.entry.Image;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

/**
 * The image selector's grid: one picture a cell; a tap adds the picture to images, the pictures
 * chosen, unless limit of them are chosen already, and tells the listener's screen
 * (ClickActionListener kind 0).
 */
public final class SelectionHolder extends RecyclerView.Adapter<ImageSelectViewHolder> {
    /** Hears of each picture chosen: target is the selector screen. */
    public static final class Listener {
        public final Object target;

        public Listener(Object target) {
            this.target = target;
        }
    }

    public final AppCompatActivity activity;
    public final ArrayList<Image> images;
    public final int limit;
    public Listener listener;
    /** The pictures the grid shows. */
    public final ArrayList<Image> shown = new ArrayList<>();

    public SelectionHolder(AppCompatActivity activity, ArrayList<Image> images, int limit) {
        this.activity = activity;
        this.images = images;
        this.limit = limit;
    }

    @Override
    public ImageSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_image_select_item, parent, false);
        return new ImageSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageSelectViewHolder holder, int position) {
        Image image = shown.get(position);
        Glide.with(activity).load(image.uri != null ? image.uri : image.path).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new ClickActionListener(0, this, image));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
