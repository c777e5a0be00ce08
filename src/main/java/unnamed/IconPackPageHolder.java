package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.widget.PageIndicator;

/**
 * One icon pack's page set: its option grid and page indicator.
 */
public final class IconPackPageHolder extends RecyclerView.ViewHolder {
    public RecyclerView pageContainer;
    public PageIndicator pageIndicator;

    public IconPackPageHolder(View view) {
        super(view);
    }
}
