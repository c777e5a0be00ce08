/*
 * Launcher callback registered when a BubbleTextView shows the red point. On a home intent it
 * re-applies the icon and label of the view's ShortcutInfo, which re-checks whether the red point
 * is still needed, and then unregisters itself from the Launcher.
 */
package com.zenroro.launcher;

import pl.droidsonroids.gif.SettingData;

final class RedPointLauncherCallbacks extends SettingData {
    final BubbleTextView textView;

    public RedPointLauncherCallbacks(BubbleTextView object) {
        this.textView = object;
    }

    @Override
    public final void onHomeIntent() {
        BubbleTextView bubbleTextView = this.textView;
        Object object = bubbleTextView.getTag();
        if (object instanceof ShortcutInfo) {
            object = (ShortcutInfo)object;
            BubbleTextView.applyIconAndLabelOf(bubbleTextView, ((ShortcutInfo)object).iconBitmap, (ItemInfo)object);
        }
        ((Launcher)BubbleTextView.getLauncher(bubbleTextView)).setLauncherCallbacks(null);
    }
}
