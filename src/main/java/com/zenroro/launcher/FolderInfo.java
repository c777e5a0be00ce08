package com.zenroro.launcher;

import java.util.ArrayList;

/**
 * A folder on the workspace and the shortcuts in it.
 */
public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();

    /** Bit flags of the folder's options. */
    public int options;

    public FolderInfo() {
        itemType = ITEM_TYPE_FOLDER;
    }

    /** Sets or clears the option bit and saves the folder. */
    public void setOption(int option, boolean isEnabled, com.zenroro.launcher.model.ModelWriter writer) {
        int oldOptions = options;
        if (isEnabled) {
            options |= option;
        } else {
            options &= ~option;
        }
        if (writer != null && oldOptions != options) {
            writer.updateItemInDatabase(this);
        }
    }
}
