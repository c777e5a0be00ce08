package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One row of the app picker with its binding. */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public AppListItemBinding binding;

    public AppViewHolder(View itemView) {
        super(itemView);
    }
}
