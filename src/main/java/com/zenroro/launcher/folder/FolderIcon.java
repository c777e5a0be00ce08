package com.zenroro.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The icon of a folder on the workspace, showing previews of its first items.
 */
public class FolderIcon extends FrameLayout {
    private final PreviewItemManager mPreviewItemManager = new PreviewItemManager(this);

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewItemManager getPreviewItemManager() {
        return mPreviewItemManager;
    }
}
