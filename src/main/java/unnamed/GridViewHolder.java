/*
 * A RecyclerView holder whose recyclerView field is left null by the constructor.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;

    public GridViewHolder(View itemView) {
        super(itemView);
    }
}
