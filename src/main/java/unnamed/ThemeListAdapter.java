/*
 * Shows the picker's themes as rows of icon and label. Each row is inflated with the picker's
 * inflater, or a recycled row is reused, and then filled from the ThemeInfo at that position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.launcher.heart.R;

import java.util.List;

/**
 * The rows of the icon theme picker: each theme's icon and label.
 */
public final class ThemeListAdapter extends BaseAdapter {
    public final ThemePicker picker;
    public final Context context;
    public final List themes;
    /** The likes last read for a tapped heart (LikeButtonClickListener mode 1). */
    public int likeNum;
    public boolean isLiked;

    public ThemeListAdapter(ThemePicker picker, Context context, List themes) {
        this.picker = picker;
        this.context = context;
        this.themes = themes;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public Object getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so a row's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps its old views, but both the icon and the label are set again below,
        // so nothing from the previous theme stays on screen.
        View view = convertView != null ? convertView : picker.inflater.inflate(R.layout.icon_title_item, parent, false);
        // Every entry must be a ThemeInfo; any other object fails this cast with a
        // ClassCastException.
        ThemeInfo theme = (ThemeInfo) themes.get(position);
        ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(theme.icon);
        ((TextView) view.findViewById(R.id.title)).setText(theme.label);
        return view;
    }
}
