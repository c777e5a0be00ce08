package com.zenroro.launcher;

import android.content.Context;

import com.zenroro.launcher.galaxy.Star;

/**
 * What a galaxy page offers to the actions started from its stars' menus.
 */
public interface StarResultCallback {
    /** Asks whether the page's shape should be removed. */
    void confirmRemoveShapeDialog(Context context);

    /** Shows or hides the names of the page's apps and folders. */
    void updatePageTextVisible(boolean visible);

    Star getStarById(int id);

    String getThemeStyle();

    /** Redraws the stars' icons after the theme changed. */
    void updateStar();
}
