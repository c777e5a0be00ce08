package com.zenroro.launcher.slidingmenu.lib;

/**
 * Marks a listener of the sliding menu's pages. The files implement it but call none of its
 * methods.
 */
public interface OnPageChangeListener {
}
