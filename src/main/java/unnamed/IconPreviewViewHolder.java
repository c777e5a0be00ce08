package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the icon preview grid and the adapter that made it.
 */
public final class IconPreviewViewHolder extends RecyclerView.ViewHolder {
    public final IconPreviewAdapter adapter;
    public final IconPreviewItemBinding binding;

    public IconPreviewViewHolder(IconPreviewAdapter adapter, IconPreviewItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
