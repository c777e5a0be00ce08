package unnamed;

import android.widget.ImageView;

import com.extra.iconshape.activity.IconShapeSettingActivity;

/**
 * Shows one rebuilt preview on the icon shape screen (posted to the UI thread by TaskRunnable
 * kind 10); after the last item the rebuild is over.
 */
public final class IconUpdateTask implements Runnable {
    public final TaskRunnable owner;
    public final ListItem item;
    public final int index;

    public IconUpdateTask(TaskRunnable owner, ListItem item, int index) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public void run() {
        IconShapeSettingActivity activity = (IconShapeSettingActivity) owner.target;
        ImageView view;
        if (index < activity.previews.getChildCount()) {
            view = (ImageView) activity.previews.getChildAt(index);
        } else {
            view = new ImageView(activity);
            activity.previews.addView(view);
        }
        view.setImageBitmap(item.bitmap);
        if (index >= IconShapeSettingActivity.ITEMS.size() - 1) {
            activity.refreshing = false;
        }
    }
}
