/*
 * Lays out SelectRahmenActivity's frames as square preview cells in a three-column grid. The
 * constructor works out the cell size from the activity's screenWidth and itemMargin and stores it
 * back in rahmenHeight, which onCreateViewHolder reads later. Binding shows the item's preview and
 * opens the crop screen for it, passing on the extras of the intent that opened this screen.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.photoframe.CropPhotoActivity;
import com.midelor.photoframe.SelectRahmenActivity;
import com.zenroro.launcher.heart.R;

/**
 * The frame list's grid: one preview per frame, three to a row. A tap opens the crop screen for
 * that frame with the photos and widget that this screen was opened for; the list closes when it
 * returns (request 24906).
 */
public final class RahmenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final SelectRahmenActivity activity;

    public RahmenAdapter(SelectRahmenActivity activity) {
        this.activity = activity;
        // Three columns take four margins between them. For example, with screenWidth 1080 and
        // itemMargin 30 this gives (1080 - 120) / 3 = 320, and integer division drops any
        // remainder.
        int itemWidth = (activity.screenWidth - activity.itemMargin * 4) / 3;
        // The height equals the width, so the cells are square. This must be set before any holder
        // is created.
        activity.rahmenHeight = itemWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rahmen_item, parent, false);
        // Only the height is forced here; the width comes from the layout.
        view.getLayoutParams().height = activity.rahmenHeight;
        // ViewHolder is abstract, so an empty anonymous subclass is needed.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RahmenItem item = activity.rahmenItems.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.rahmen_preview)).setImageResource(item.previewResId);
        // The listener is set again on every bind, so a recycled cell opens the item it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CropPhotoActivity.class);
            Intent from = activity.getIntent();
            intent.putExtra("is_select_images", from.getStringArrayListExtra("is_select_images"));
            intent.putExtra("is_select_images_uri", from.getParcelableArrayListExtra("is_select_images_uri"));
            // If the extra is absent, 0 is passed.
            intent.putExtra("widget_id", from.getIntExtra("widget_id", 0));
            intent.putExtra("type_frame", item.name);
            activity.startActivityForResult(intent, 24906);
        });
    }

    @Override
    public int getItemCount() {
        return activity.rahmenItems.size();
    }
}
