/*
 * Shows the launcher's fixed set of functions in a list and reports the chosen one by broadcast.
 * onCreate builds the list and attaches the adapter and click listener. showConfirmDialog asks the
 * user to confirm a row. confirmAddItem broadcasts that row's key, marks the choice and closes the
 * screen. If the screen is destroyed without that mark, onDestroy broadcasts "Nothing add"
 * instead; shortcutOf separately turns a function key back into a home-screen shortcut.
 */
package com.zenroro.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenroro.launcher.graphics.LauncherIcons;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.util.AppUtil;

import java.util.ArrayList;

import unnamed.FunctionItemClickListener;
import unnamed.ThemeUtils;

public class FunctionSelectActivity extends Activity {
    /**
     * Static, so shared by every instance in the process; all three start at -1.
     */
    public static int mCellX = -1;
    public static int mCellY = -1;
    public static long mScreenId = -1;
    private ArrayList<FunctionBean> mDataList;
    /**
     * Set only by confirmAddItem; onDestroy reads it to decide whether to send the "Nothing add"
     * broadcast.
     */
    private boolean isAddItem = false;

    public static void showConfirmDialog(FunctionSelectActivity functionSelectActivity, int i) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(functionSelectActivity, ThemeUtils.getDialogTheme(functionSelectActivity));
        FunctionBean functionBean = functionSelectActivity.mDataList.get(i);
        // The title and the resource text are joined with no separator, so any spacing must come
        // from the resource string.
        builder.setMessage(functionBean.title + functionSelectActivity.getResources().getString(R.string.function_dialog_message))
                .setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null)
                .setPositiveButton(R.string.confirm, new ConfirmClickListener(functionSelectActivity, functionBean));
        builder.show();
    }

    public static void confirmAddItem(FunctionSelectActivity functionSelectActivity, FunctionBean functionBean, DialogInterface dialogInterface) {
        String key = functionBean.key;
        Intent intent = new Intent();
        intent.setFlags(268435456).putExtra("intent_add_shoutcut", key).setPackage("com.zenroro.launcher.heart").setAction("intent_add_shoutcut");
        functionSelectActivity.sendBroadcast(intent);
        // Must be set before finish, because finishing leads to onDestroy, which would otherwise
        // send a second broadcast saying nothing was added.
        functionSelectActivity.isAddItem = true;
        dialogInterface.dismiss();
        functionSelectActivity.finish();
    }

    /**
     * The functions, in the list's order. Keys are fixed strings sent in the broadcast, while
     * titles come from resources and may be translated. The system folder's item is a folder.
     */
    static ArrayList<FunctionBean> functions(Context context) {
        ArrayList<FunctionBean> list = new ArrayList<>();
        list.add(new FunctionBean("Tool box", context.getString(R.string.tool_box), R.drawable.function_tool_box_icon, "toolbox"));
        list.add(new FunctionBean("Pie setting", context.getString(R.string.launcher_setting), R.drawable.function_launcher_setting_icon, "shortcut_launcher_setting"));
        list.add(new FunctionBean("Theme", context.getString(R.string.theme), R.drawable.function_desktop_theme_icon, "theme"));
        list.add(new FunctionBean("System folder", context.getString(R.string.system_folder), R.drawable.function_system_folder_icon, null));
        list.add(new FunctionBean("Game box", context.getString(R.string.game_box), R.drawable.ic_game_box, "game_box"));
        list.add(new FunctionBean("magic_finger", context.getString(R.string.magic_finger), R.drawable.ic_magic_finger, "launcher_magic_finger"));
        return list;
    }

    /** The home-screen shortcut of the function with the key: its title, icon and package://host/ intent. */
    static ShortcutInfo shortcutOf(Context context, String key) {
        // Rebuilds the list on each call and matches keys exactly and case-sensitively; for
        // example "Theme" yields the theme title and an intent built from host "theme", while an
        // unknown key falls through to null.
        for (FunctionBean bean : functions(context)) {
            if (bean.key.equals(key)) {
                ShortcutInfo info = new ShortcutInfo();
                info.title = bean.title;
                info.intent = AppUtil.getIntentURI(context.getPackageName(), bean.host);
                info.iconResource = Intent.ShortcutIconResource.fromContext(context, bean.drawable);
                info.iconBitmap = LauncherIcons.createIconBitmap(info.iconResource, context);
                return info;
            }
        }
        return null;
    }

    /**
     * Returns the live list, not a copy; it is null until onCreate has run.
     */
    public static ArrayList getDataList(FunctionSelectActivity functionSelectActivity) {
        return functionSelectActivity.mDataList;
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_function_select);
        // Filled before the adapter is set, since the adapter reads this list on every count and
        // row request.
        mDataList = functions(this);

        ListView listView = (ListView) findViewById(R.id.function_list);
        listView.setAdapter(new FunctionAdapter(this, this));
        listView.setOnItemClickListener(new FunctionItemClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Tell the launcher that nothing was chosen when the screen closes without a selection
        if (!isAddItem) {
            Intent intent = new Intent();
            intent.setFlags(268435456).putExtra("intent_add_shoutcut", "Nothing add").setPackage("com.zenroro.launcher.heart").setAction("intent_add_shoutcut");
            sendBroadcast(intent);
        }
    }
}
