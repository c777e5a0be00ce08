package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the picture effect's stroke colours; parent is the colour list it belongs to.
 */
public final class Holder extends RecyclerView.ViewHolder {
    public final ColorAdapter parent;

    public Holder(View view, ColorAdapter parent) {
        super(view);
        this.parent = parent;
    }
}
