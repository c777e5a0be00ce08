/*
 * Holds an ImageTextBinding for a RecyclerView row and uses the binding's root as the item view,
 * so callers reach child views through the binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final ImageTextBinding binding;

    public BindingViewHolder(ImageTextBinding binding){
        super(binding.getRoot());
        this.binding = binding;
    }
}
