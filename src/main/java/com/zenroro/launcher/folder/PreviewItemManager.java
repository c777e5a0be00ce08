package com.zenroro.launcher.folder;

import java.util.ArrayList;

/**
 * Lays out and draws the item previews of a folder icon.
 */
public class PreviewItemManager {
    private final FolderIcon mIcon;
    /** How far the previews have moved between their closed and open places, 0 to 1. */
    private float mAnimationProgress;
    /** The previews whose move is running. */
    private final ArrayList<PreviewItemDrawingParams> mAnimatingItems = new ArrayList<>();

    public PreviewItemManager(FolderIcon icon) {
        mIcon = icon;
    }

    /** Lays the previews out again after an item's icon changed, and redraws the folder icon. */
    public void recomputePreviewDrawingParamsFocuse() {
        mIcon.requestLayout();
        mIcon.invalidate();
    }

    public static void setAnimationProgress(PreviewItemManager manager, float progress) {
        manager.mAnimationProgress = progress;
    }

    public static ArrayList<PreviewItemDrawingParams> getAnimatingItems(PreviewItemManager manager) {
        return manager.mAnimatingItems;
    }

    public void onParamsChanged() {
        mIcon.invalidate();
    }
}
