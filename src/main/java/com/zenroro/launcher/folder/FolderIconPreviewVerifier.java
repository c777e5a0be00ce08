package com.zenroro.launcher.folder;

import com.zenroro.launcher.InvariantDeviceProfile;

/**
 * Tells which items of a folder show in the folder icon's preview: the first few of the first
 * page.
 */
public class FolderIconPreviewVerifier {
    public static final int MAX_NUM_ITEMS_IN_PREVIEW = 4;

    public FolderIconPreviewVerifier(InvariantDeviceProfile profile) {
    }

    public boolean isItemInPreview(int page, int rank) {
        return page == 0 && rank < MAX_NUM_ITEMS_IN_PREVIEW;
    }
}
