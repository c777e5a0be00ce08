package com.zenroro.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.zenroro.launcher.heart.R;

/**
 * The home activity: shows the launcher's home screen.
 */
public class Launcher extends BaseActivity implements ActivityContext {

    /** Set by the settings pages that need the home screen rebuilt when the user comes back. */
    public static boolean mNeedRestart;

    /**
     * The key of the function last chosen in FunctionSelectActivity, to be placed at its
     * mCellX/mCellY/mScreenId; null when the last pick added nothing.
     */
    String mAddFunctionKey;
    private final BroadcastReceiver mAddFunctionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String key = intent.getStringExtra("intent_add_shoutcut");
            mAddFunctionKey = "Nothing add".equals(key) ? null : key;
        }
    };

    public static Launcher getLauncher(Context context) {
        if (context instanceof Launcher) {
            return (Launcher) context;
        }
        return (Launcher) ((ContextWrapper) context).getBaseContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState.getInstance(this);
        setContentView(R.layout.launcher);
        ContextCompat.registerReceiver(this, mAddFunctionReceiver, new IntentFilter("intent_add_shoutcut"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mAddFunctionReceiver);
        super.onDestroy();
    }
}
