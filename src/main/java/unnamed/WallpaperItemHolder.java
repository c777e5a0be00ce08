/*
 * A RecyclerView holder for a wallpaper item. Its container, rounded preview image and badge
 * fields start null, and the constructor does not look them up.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.test3dwallpaper.utils.RoundRectImageView;

public final class WallpaperItemHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout container;
    public RoundRectImageView preview;
    public ImageView badge;

    public WallpaperItemHolder(View itemView) {
        super(itemView);
    }
}
