package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** One border type: its frame (the click target), its picture and its selection mark. */
public final class BorderItemHolder extends RecyclerView.ViewHolder {
    public View itemFrame;
    public ImageView itemImage;
    public ImageView selectIcon;

    public BorderItemHolder(View itemView) {
        super(itemView);
    }
}
