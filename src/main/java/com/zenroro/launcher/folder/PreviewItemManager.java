package com.zenroro.launcher.folder;

/**
 * Lays out and draws the item previews of a folder icon.
 */
public class PreviewItemManager {
    private final FolderIcon mIcon;

    public PreviewItemManager(FolderIcon icon) {
        mIcon = icon;
    }

    /** Lays the previews out again after an item's icon changed, and redraws the folder icon. */
    public void recomputePreviewDrawingParamsFocuse() {
        mIcon.requestLayout();
        mIcon.invalidate();
    }
}
