package com.zenroro.launcher;

import android.content.ComponentName;
import android.content.Intent;

/**
 * A widget on the home screen: one of the launcher's own, named by the view that shows it
 * (providerName), saved as its intent.
 */
public class LauncherAppWidgetInfo extends ItemInfo {
    public final ComponentName providerName;

    public LauncherAppWidgetInfo(ComponentName providerName) {
        this.providerName = providerName;
        itemType = ITEM_TYPE_APPWIDGET;
    }

    @Override
    public Intent getIntent() {
        return new Intent().setComponent(providerName);
    }
}
