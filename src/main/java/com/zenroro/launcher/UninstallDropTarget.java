package com.zenroro.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.zenroro.launcher.galaxy.Star;

/**
 * Uninstalling the app of a home screen item.
 */
public class UninstallDropTarget {
    private UninstallDropTarget() {
    }

    /**
     * Opens the system's uninstall screen for the item's app; false when the item names no app
     * or the screen cannot be opened. callback and star are the galaxy page and star the item
     * sits on; the item leaves them through the model once its package is gone.
     */
    public static boolean startUninstallActivity(Launcher launcher, ItemInfo info,
            StarResultCallback callback, Star star) {
        ComponentName cn = info.getTargetComponent();
        if (cn == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", cn.getPackageName(), cn.getClassName()))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra(Intent.EXTRA_USER, info.user);
        try {
            launcher.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
