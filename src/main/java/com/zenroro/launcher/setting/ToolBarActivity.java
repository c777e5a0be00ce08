/*
 * Base activity for the settings screens. It sets the toolbar background to the settings
 * background color and the title and icon color to the theme's colorOnBackground. In the Aries
 * flavour, onPostCreate registers a receiver for "action_theme_color_change" that recolors the
 * toolbar, and onDestroy unregisters it.
 */
package com.zenroro.launcher.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.midelor.ToolbarActivity;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.util.AppUtil;

public class ToolBarActivity extends ToolbarActivity {
    /**
     * Created only in the Aries flavour; in other flavours it stays null and is never
     * unregistered.
     */
    private BroadcastReceiver broadcastReceiver;

    @Override
    public int updateThemeColor() {
        return getResources().getColor(R.color.setting_color_background);
    }

    @Override
    public void setTitleIconColor(int color) {
        super.setTitleIconColor(AppUtil.getAttrColor(R.attr.colorOnBackground, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Utilities.IS_ARIES_LAUNCHER) {
            // This runs under the same flavour check that created the receiver in onPostCreate, so
            // the unregister always matches a registration.
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (Utilities.IS_ARIES_LAUNCHER) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (TextUtils.equals(action, "action_theme_color_change")) {
                        updateToolbarBackgroundColor();
                    }
                }
            };
            // Registered as not exported, so only broadcasts sent from inside this app can recolor
            // the toolbar.
            ContextCompat.registerReceiver(this, broadcastReceiver,
                    new IntentFilter("action_theme_color_change"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }
}
