package com.zenroro.launcher.setting.fragment;

/**
 * Holds the drawer page for the colour listener that stores the picked drawer colour.
 */
final class DrawerPreFragment$1 {
    final DrawerPreFragment this$0;

    DrawerPreFragment$1(DrawerPreFragment fragment) {
        this.this$0 = fragment;
    }
}
