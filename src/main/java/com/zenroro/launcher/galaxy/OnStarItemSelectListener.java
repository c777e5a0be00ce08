/*
 * Callback through which a star menu reports the star it was opened on and the id of the chosen
 * item.
 */
package com.zenroro.launcher.galaxy;

public interface OnStarItemSelectListener {
    void onItemClick(Star star, int i);
}
