package com.zenroro.launcher;

import android.content.ComponentName;
import android.content.Intent;

/**
 * An app or shortcut placed on the workspace, the hotseat or in a folder.
 */
public class ShortcutInfo extends ItemInfoWithIcon {
    /** Install status flags. */
    public static final int FLAG_RESTORED_ICON = 1;
    public static final int FLAG_AUTOINTALL_ICON = 2;
    public static final int FLAG_INSTALL_SESSION_ACTIVE = 4;

    public Intent intent;
    /** Where the icon came from when it is a resource of another package. */
    public Intent.ShortcutIconResource iconResource;
    public int status;
    private int mInstallProgress;

    public ShortcutInfo() {
        itemType = ITEM_TYPE_SHORTCUT;
    }

    public ShortcutInfo(AppInfo info) {
        title = info.title;
        contentDescription = info.contentDescription;
        intent = new Intent(info.intent);
        iconBitmap = info.iconBitmap;
        usingLowResIcon = info.usingLowResIcon;
        user = info.user;
        itemType = ITEM_TYPE_APPLICATION;
    }

    /** The app activity cn, with its title and icon from iconCache. */
    public ShortcutInfo(ComponentName cn, IconCache iconCache) {
        intent = AppInfo.makeLaunchIntent(cn);
        itemType = ITEM_TYPE_APPLICATION;
        iconCache.getTitleAndIcon(this, false);
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public boolean hasStatusFlag(int flag) {
        return (status & flag) != 0;
    }

    /** A promise icon stands for an app still being installed or restored. */
    public boolean hasPromiseIconUi() {
        return hasStatusFlag(FLAG_RESTORED_ICON | FLAG_AUTOINTALL_ICON | FLAG_INSTALL_SESSION_ACTIVE);
    }

    public int getInstallProgress() {
        return mInstallProgress;
    }

    public void setInstallProgress(int progress) {
        mInstallProgress = progress;
        status |= FLAG_INSTALL_SESSION_ACTIVE;
    }
}
