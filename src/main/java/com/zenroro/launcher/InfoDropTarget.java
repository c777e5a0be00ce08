package com.zenroro.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Opening the system's details screen of a home screen item's app.
 */
public class InfoDropTarget {
    private InfoDropTarget() {
    }

    /**
     * Opens the app details settings of the item's app; false when the item names no app or the
     * screen cannot be opened. callback runs once the screen was started; sourceBounds and opts
     * go with the start as the launch animation's bounds and options.
     */
    public static boolean startDetailsActivityForInfo(ItemInfo info, Launcher launcher, Runnable callback,
            Rect sourceBounds, Bundle opts) {
        ComponentName cn = info.getTargetComponent();
        if (cn == null) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", cn.getPackageName(), null))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setSourceBounds(sourceBounds);
        try {
            launcher.startActivity(intent, opts);
        } catch (Exception e) {
            return false;
        }
        if (callback != null) {
            callback.run();
        }
        return true;
    }
}
