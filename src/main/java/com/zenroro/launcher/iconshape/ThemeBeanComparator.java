package com.zenroro.launcher.iconshape;

import java.util.Comparator;

/**
 * Orders theme folders newest first, by the time their folder was last changed.
 */
final class ThemeBeanComparator implements Comparator<IconShapeSettingActivity.ThemeBean> {
    @Override
    public int compare(IconShapeSettingActivity.ThemeBean a, IconShapeSettingActivity.ThemeBean b) {
        return Long.compare(b.mThemeFileLastModified, a.mThemeFileLastModified);
    }
}
