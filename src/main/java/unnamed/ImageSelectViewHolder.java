package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One picture of the image selector's grid. */
public final class ImageSelectViewHolder extends RecyclerView.ViewHolder {
    public ImageSelectViewHolder(View itemView) {
        super(itemView);
    }
}
