package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.iconlib.edit.studio.HomeActivity;
import com.iconlib.edit.studio.bean.IconConfig;

import java.io.File;

/**
 * A button of the icon studio's dialogs. Kind 1 (delete) removes the pack's config file from the
 * studio's config folder; the folder watcher then refreshes the home list.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public final Context context;
    public final IconConfig data;
    public final int kind;

    public DialogActionListener(HomeActivity activity, Context context, IconConfig data, int kind) {
        this.activity = activity;
        this.context = context;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new File(HomeActivity.configDir(context), data.getTitle() + ".json").delete();
    }
}
