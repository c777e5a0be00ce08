package com.zenroro.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

import unnamed.FunctionItemClickListener;
import unnamed.ThemeUtils;

/**
 * Lists launcher functions the user can add and reports the choice, or the lack of one, by
 * broadcast.
 */
public class FunctionSelectActivity extends Activity {
    public static int mCellX = -1;
    public static int mCellY = -1;
    public static long mScreenId = -1;
    private ArrayList<FunctionBean> mDataList;
    private boolean isAddItem = false;

    /**
     * i is a list position and must lie within mDataList, whose order is set in onCreate. The
     * negative button has no listener, so it only closes the dialog.
     */
    public static void showConfirmDialog(FunctionSelectActivity functionSelectActivity, int i) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(functionSelectActivity, ThemeUtils.getDialogTheme(functionSelectActivity));
        FunctionBean functionBean = functionSelectActivity.mDataList.get(i);
        builder.setMessage(functionBean.title + functionSelectActivity.getResources().getString(R.string.function_dialog_message))
                .setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null)
                .setPositiveButton(R.string.confirm, new ConfirmClickListener(functionSelectActivity, functionBean));
        builder.show();
    }

    public static void confirmAddItem(FunctionSelectActivity functionSelectActivity, FunctionBean functionBean, DialogInterface dialogInterface) {
        String key = functionBean.key;
        Intent intent = new Intent();
        // 268435456 is the value of Intent.FLAG_ACTIVITY_NEW_TASK. The action and the extra share
        // one name, and the extra carries the bean key.
        intent.setFlags(268435456).putExtra("intent_add_shoutcut", key).setPackage("com.zenroro.launcher.heart").setAction("intent_add_shoutcut");
        functionSelectActivity.sendBroadcast(intent);
        // Set before finish() so that onDestroy skips the "Nothing add" broadcast; otherwise the
        // receiver would get both messages.
        functionSelectActivity.isAddItem = true;
        dialogInterface.dismiss();
        functionSelectActivity.finish();
    }

    public static ArrayList getDataList(FunctionSelectActivity functionSelectActivity) {
        return functionSelectActivity.mDataList;
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_function_select);
        // Keys are fixed strings sent in the broadcast, while titles come from resources and may
        // be translated. The order here fixes the positions the adapter and dialog use.
        mDataList = new ArrayList<>();
        mDataList.add(new FunctionBean("Tool box", getResources().getString(R.string.tool_box), R.drawable.function_tool_box_icon));
        mDataList.add(new FunctionBean("Pie setting", getResources().getString(R.string.launcher_setting), R.drawable.function_launcher_setting_icon));
        mDataList.add(new FunctionBean("Theme", getResources().getString(R.string.theme), R.drawable.function_desktop_theme_icon));
        mDataList.add(new FunctionBean("System folder", getResources().getString(R.string.system_folder), R.drawable.function_system_folder_icon));
        mDataList.add(new FunctionBean("Game box", getResources().getString(R.string.game_box), R.drawable.ic_game_box));

        mDataList.add(new FunctionBean("magic_finger", getResources().getString(R.string.magic_finger), R.drawable.ic_magic_finger));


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
