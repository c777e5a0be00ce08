package com.zenroro.launcher.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;

/**
 * The app drawer.
 */
public class AllAppsContainerView extends FrameLayout implements View.OnClickListener {
    /** The drawer is in select mode: its icons show select marks. */
    public boolean mIsSelectMode;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap on an entry of the drawer starts its app. */
    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof ItemInfo) {
            Launcher.getLauncher(getContext()).startAppShortcutOrInfoActivity(v);
        }
    }
}
