/*
 * RecyclerView holder that keeps the CardItem bound to its row next to the item view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public CardItem item;
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
