package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.theme.IconThemeManager;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

/**
 * The rows of the store's theme list: each theme's name, its likes and the heart that likes it or
 * takes the like back (LikeButtonClickListener mode 0); a tap on the row opens the theme. likeNum
 * and isLiked are the likes last read for a tapped heart.
 */
public final class NewThemeListAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<ThemeData> themes;
    public int likeNum;
    public boolean isLiked;
    /** Opens a tapped row's theme on its download screen (ClickActionListener kind 1). */
    public final ActivityHolder owner = new ActivityHolder();

    public NewThemeListAdapter(Activity activity, ArrayList<ThemeData> themes) {
        this.activity = activity;
        owner.activity = activity;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.new_theme_list_item, parent, false);
        ThemeData theme = themes.get(position);
        TextView count = view.findViewById(R.id.theme_like_num);
        ImageView heart = view.findViewById(R.id.theme_like);
        ((TextView) view.findViewById(R.id.title)).setText(theme.name);
        count.setText(String.valueOf(IconThemeManager.getThemeLikeNum(activity, theme.themeId, theme.likeNum)));
        heart.setImageResource(IconThemeManager.getThemeIsLike(activity, theme.themeId) ? R.drawable.ic_love_selected : R.drawable.ic_love);
        heart.setOnClickListener(new LikeButtonClickListener(this, theme, count, heart, 0));
        view.setOnClickListener(new ClickActionListener(1, owner, theme));
        return view;
    }
}
