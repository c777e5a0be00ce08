package com.zenroro.launcher.setting.fragment;

/**
 * Holds the drawer page for the colour listener that stores the picked drawer colour.
 */
final class DrawerFragmentHolder {
    final DrawerPreFragment fragment;

    DrawerFragmentHolder(DrawerPreFragment fragment) {
        this.fragment = fragment;
    }
}
