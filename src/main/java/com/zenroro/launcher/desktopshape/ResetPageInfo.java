/*
 * Snapshot of one page's screen id, style and star count.
 */
package com.zenroro.launcher.desktopshape;

final class ResetPageInfo {
    long screenId;
    String themeStyle;
    int allStarSize;

    public ResetPageInfo() {
    }
}
