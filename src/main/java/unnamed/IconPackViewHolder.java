/*
 * A RecyclerView holder that keeps a link back to its IconPackAdapter. It looks up the icon pack
 * name TextView once, at construction, and leaves binding null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

public final class IconPackViewHolder extends RecyclerView.ViewHolder {

    public final IconPackAdapter adapter;
    public final TextView iconPackName;
    public IconPackEditItemBinding binding;

    public IconPackViewHolder(IconPackAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.iconPackName = view.findViewById(R.id.tv_iconpack_name);
    }
}
