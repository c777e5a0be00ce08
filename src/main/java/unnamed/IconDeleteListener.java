package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.iconlib.edit.studio.HomeActivity;
import com.iconlib.edit.studio.bean.IconConfig;
import com.zenroro.launcher.heart.R;

public final class IconDeleteListener implements View.OnLongClickListener{
    public final IconPackAdapter adapter;
    /**
     * The position is captured when the listener is built. The item is looked up by that position
     * only when the long click happens.
     */
    public final int position;
    public final HomeActivity activity;

    public IconDeleteListener(IconPackAdapter adapter, int adapterPosition, HomeActivity homeActivity) {
        this.adapter = adapter;
        this.position = adapterPosition;
        this.activity = homeActivity;
    }


    @Override
    public final boolean onLongClick(View it) {
        // Built-in packs, matched by title, get no delete dialog. Returning false leaves the long
        // press unconsumed, so the view may also treat it as a click.
        if (ArrayUtils.contains(HomeActivity.BUILT_IN_TITLES, ((IconConfig) this.adapter.items.get(this.position)).getTitle())) return false;
        Context context = it.getContext();
        IconConfig data = (IconConfig) this.adapter.items.get(this.position);
        // Confirming runs DialogActionListener kind 1 with this pack and the activity. The
        // negative button has no listener, so it only closes the dialog.
        new MaterialAlertDialogBuilder(context, R.style.Lib_M3_Dark_Dialog).setTitle("删除" + " " + data.getTitle()).setMessage("确定要删除这个图标包吗？").setPositiveButton("删除", new DialogActionListener(this.activity, context, data, 1)).setNegativeButton("取消", null).show();
        return false;
    }
}
