package com.zenroro.launcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.zenroro.launcher.heart.R;

/**
 * The home activity: shows the launcher's home screen.
 */
public class Launcher extends BaseActivity implements ActivityContext {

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
    }
}
