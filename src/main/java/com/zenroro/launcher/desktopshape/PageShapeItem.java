/*
 * Fixed entry of the shape list, holding a display title, a preview drawable, a number and a style
 * key for updateLovePath.
 */
package com.zenroro.launcher.desktopshape;

final class PageShapeItem {

    final String shapeTitle;
    final int iconId;
    final int itemNum;
    final String themeStyle;

    public PageShapeItem(String shapeTitle, int iconId, int itemNum, String themeStyle) {
        this.shapeTitle = shapeTitle;
        this.iconId = iconId;
        this.itemNum = itemNum;
        this.themeStyle = themeStyle;
    }
}
