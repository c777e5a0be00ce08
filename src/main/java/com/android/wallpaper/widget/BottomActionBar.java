package com.android.wallpaper.widget;

/**
 * The wallpaper picker's bottom action bar. g is the static that the back button's click reads
 * before it leaves the screen.
 */
public class BottomActionBar {
    public static int g;
}
