package com.zenroro.launcher.setting.fragment;

/**
 * Holds the drawer page for the colour listener that stores the picked drawer colour.
 */
final class DrawerFragmentHolder {
    final DrawerPreFragment this$0;

    DrawerFragmentHolder(DrawerPreFragment fragment) {
        this.this$0 = fragment;
    }
}
