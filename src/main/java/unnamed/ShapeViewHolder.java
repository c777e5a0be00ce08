package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.iconlib.edit.studio.views.PathView;

/** One shape of the shape list; the adapter sets pathView after building it. */
public final class ShapeViewHolder extends RecyclerView.ViewHolder {
    public PathView pathView;

    public ShapeViewHolder(PathView itemView) {
        super(itemView);
    }
}
