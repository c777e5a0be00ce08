package com.zenroro.launcher.allapps;

import com.zenroro.launcher.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's apps in name order.
 */
public class AlphabeticalAppsList {
    /**
     * When this launcher was installed or last updated (ms); 0 while unknown. Apps updated since
     * then get the update point in the drawer.
     */
    public static long launcherUpdateTime;

    private final ArrayList<AppInfo> mApps = new ArrayList<>();

    public void setApps(List<AppInfo> apps) {
        mApps.clear();
        mApps.addAll(apps);
    }

    public ArrayList<AppInfo> getApps() {
        return mApps;
    }
}
