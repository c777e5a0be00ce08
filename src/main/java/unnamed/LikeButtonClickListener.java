/*
 * Toggles a theme's like state when the heart button is tapped, updating the shown count, the
 * heart icon, the values kept by IconThemeManager and the ThemeData item together. The mode given
 * at construction decides how the adapter is cast: 0 means NewThemeListAdapter and its activity,
 * any other value means ThemeListAdapter and its context; both branches then run the same steps.
 * Each click first reads the stored count and like flag into the adapter's likeNum and isLiked
 * fields, then writes the toggled values back, so those adapter fields hold whatever the last
 * clicked row read.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.theme.IconThemeManager;
import com.zenroro.launcher.heart.R;

public final class LikeButtonClickListener implements View.OnClickListener {

    /**
     * Picks the adapter type; the adapter passed in must match it, or the cast in onClick throws
     * ClassCastException.
     */
    public final int mode;
    public final BaseAdapter adapter;
    public final ThemeData item;
    public final TextView likeCount;
    public final ImageView likeIcon;

    public LikeButtonClickListener(BaseAdapter adapter, ThemeData item, TextView likeCount, ImageView likeIcon, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                NewThemeListAdapter adapter = (NewThemeListAdapter) this.adapter;
                // The stored count is fetched with item.likeNum passed as well, and the returned
                // value drives every number written below in this branch.
                int likeNum = IconThemeManager.getThemeLikeNum(adapter.activity, item.themeId, item.likeNum);
                adapter.likeNum = likeNum;

                boolean isThemeLike = IconThemeManager.getThemeIsLike(adapter.activity, item.themeId);
                adapter.isLiked = isThemeLike;

                // Not yet liked, so like it: a stored count of 12 shows "13", saves 13, sets
                // item.likeNum to 13 and switches to the selected heart.
                if (isThemeLike == false) {
                    IconThemeManager.setLikeNumAdd(item);
                    likeCount.setText(String.valueOf(adapter.likeNum + 1));
                    IconThemeManager.setThemeLikeNum(adapter.activity, item.themeId, adapter.likeNum + 1);
                    // item.likeNum is assigned from the adapter field after setLikeNumAdd has run,
                    // so the item ends up with the stored count plus one.
                    item.likeNum = adapter.likeNum + 1;

                    likeIcon.setImageResource(R.drawable.ic_love_selected);
                    IconThemeManager.setThemeIsLike(adapter.activity, item.themeId, true);
                    item.isLiked = true;

                } else {
                    // Already liked, so unlike it: a stored count of 13 shows "12", saves 12, sets
                    // item.likeNum to 12 and restores the plain heart.
                    IconThemeManager.setLikeNumMin(item);
                    likeCount.setText(String.valueOf(adapter.likeNum - 1));
                    IconThemeManager.setThemeLikeNum(adapter.activity, item.themeId, adapter.likeNum - 1);
                    item.likeNum = adapter.likeNum - 1;

                    likeIcon.setImageResource(R.drawable.ic_love);
                    IconThemeManager.setThemeIsLike(adapter.activity, item.themeId, false);
                    item.isLiked = false;
                }

                // The animation plays on every click, whichever way the state flipped.
                Animation animation = AnimationUtils.loadAnimation(adapter.activity, R.anim.like_icon_anim);
                likeIcon.startAnimation(animation);
            }
            break;
            default: {
                // Same sequence as mode 0, except the Context comes from ThemeListAdapter.context.
                ThemeListAdapter adapter = (ThemeListAdapter) this.adapter;
                int likeNum = IconThemeManager.getThemeLikeNum(adapter.context, item.themeId, item.likeNum);
                adapter.likeNum = likeNum;

                boolean isThemeLike = IconThemeManager.getThemeIsLike(adapter.context, item.themeId);
                adapter.isLiked = isThemeLike;

                if (isThemeLike == false) {
                    IconThemeManager.setLikeNumAdd(item);
                    likeCount.setText(String.valueOf(adapter.likeNum + 1));
                    IconThemeManager.setThemeLikeNum(adapter.context, item.themeId, adapter.likeNum + 1);
                    item.likeNum = adapter.likeNum + 1;

                    likeIcon.setImageResource(R.drawable.ic_love_selected);
                    IconThemeManager.setThemeIsLike(adapter.context, item.themeId, true);
                    item.isLiked = true;

                } else {
                    IconThemeManager.setLikeNumMin(item);
                    likeCount.setText(String.valueOf(adapter.likeNum - 1));
                    IconThemeManager.setThemeLikeNum(adapter.context, item.themeId, adapter.likeNum - 1);
                    item.likeNum = adapter.likeNum - 1;

                    likeIcon.setImageResource(R.drawable.ic_love);
                    IconThemeManager.setThemeIsLike(adapter.context, item.themeId, false);
                    item.isLiked = false;
                }

                Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.like_icon_anim);
                likeIcon.startAnimation(animation);
            }
            break;
        }
    }
}
