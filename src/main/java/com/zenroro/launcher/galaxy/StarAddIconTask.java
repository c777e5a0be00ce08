/*
 * Runnable that, when run, replaces a star's target view with a new StarAddView for the stored
 * icon code, unless the star already shows an app icon (BubbleTextView) or a FolderIcon. The view
 * is tagged with the star, wired to the star's GalaxyPage for click and long-click handling, and
 * added to it.
 */
package com.zenroro.launcher.galaxy;

import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.folder.FolderIcon;

public final class StarAddIconTask implements Runnable {

    public final Star star;

    public final int iconCode;

    public StarAddIconTask(Star star, int iconCode) {
        this.star = star;
        this.iconCode = iconCode;
    }

    @Override
    public final void run() {
        final GalaxyPage page = star.galaxyPage;
        if (!(star.targetView instanceof BubbleTextView || star.targetView instanceof FolderIcon)) {
            star.targetView = new StarAddView(page.getContext(), null);
            ((StarAddView) star.targetView).setAddIcon(iconCode);
            star.targetView.setTag(star);
            star.targetView.setOnClickListener(page);
            star.targetView.setOnLongClickListener(page);
            ((StarAddView) star.targetView).setIsAddView(star.starImpl.canAddItem);
            page.addView(star.targetView);
        }
    }
}
