package com.zenroro.launcher.iconshape;

import com.zenroro.launcher.AppInfo;

/**
 * Shows an app's new icon on its preview view, unless the preview pass was stopped meanwhile.
 */
final class IconUpdateRunnable implements Runnable {
    private final IconShapeSettingActivity.MyRunnable pass;
    private final int index;
    private final AppInfo info;

    IconUpdateRunnable(IconShapeSettingActivity.MyRunnable pass, int index, AppInfo info) {
        this.pass = pass;
        this.index = index;
        this.info = info;
    }

    @Override
    public void run() {
        if (!pass.stop && index < pass.activity.icons.size()) {
            pass.activity.icons.get(index).applyFromApplicationInfo(info);
        }
    }
}
