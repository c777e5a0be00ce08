/*
 * Passes each new checked state straight to the settings activity as the switch changes.
 */
package com.zenroro.launcher.galaxy;

import android.widget.CompoundButton;

/**
 * Only updates the pending flag; nothing is saved until OK.
 */
final class ShowAppNameChangeListener implements CompoundButton.OnCheckedChangeListener {
    final GalaxyPageSettingActivity activity;

    public ShowAppNameChangeListener(GalaxyPageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isShowAppName) {
        // Only the last state set here counts when OK saves it.
        GalaxyPageSettingActivity.setIsShowAppName(this.activity, isShowAppName);
    }
}
