/*
 * Runnable that, when run, gives a star a StarAddView showing the given icon code, unless its
 * target view is already a BubbleTextView or FolderIcon. The new view is tagged with the star,
 * sends clicks and long clicks to the star's GalaxyPage, and is added to that page.
 */
package com.zenroro.launcher.galaxy;

import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.folder.FolderIcon;

public final class StarAddIconCallback implements Runnable {

    public final Star star;

    public final int iconCode;

    public StarAddIconCallback(Star star, int iconCode) {
        this.star = star;
        this.iconCode = iconCode;
    }

    @Override
    public final void run() {
        final GalaxyPage page = star.galaxyPage;
        // A null target view fails both instanceof tests, so a star with no view yet also gets
        // one.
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
