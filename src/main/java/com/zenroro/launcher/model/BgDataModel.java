package com.zenroro.launcher.model;

import android.util.LongSparseArray;

import com.zenroro.launcher.FolderInfo;
import com.zenroro.launcher.ItemInfo;

import java.util.ArrayList;

/**
 * The loaded items of the home screen, as kept in memory between the database and the views.
 */
public class BgDataModel {
    /** All folders, by id. */
    public static final LongSparseArray<FolderInfo> folders = new LongSparseArray<>();

    /** All items, by id. */
    public final LongSparseArray<ItemInfo> itemsIdMap = new LongSparseArray<>();
    /** The items directly on the workspace pages (their cells or galaxy stars) and the hotseat. */
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
    /** The ids of the workspace pages, in order. */
    public final ArrayList<Long> workspaceScreens = new ArrayList<>();

    public synchronized void clear() {
        folders.clear();
        itemsIdMap.clear();
        workspaceItems.clear();
        workspaceScreens.clear();
    }

    public synchronized void addItem(ItemInfo item) {
        itemsIdMap.put(item.id, item);
        if (item instanceof FolderInfo) {
            folders.put(item.id, (FolderInfo) item);
        }
        if (item.container == ItemInfo.CONTAINER_DESKTOP || item.container == ItemInfo.CONTAINER_HOTSEAT
                || item.container == ItemInfo.CONTAINER_GALAXY) {
            workspaceItems.add(item);
            if (item.container != ItemInfo.CONTAINER_HOTSEAT && !workspaceScreens.contains(item.screenId)) {
                workspaceScreens.add(item.screenId);
            }
        } else {
            FolderInfo folder = folders.get(item.container);
            if (folder != null && item instanceof com.zenroro.launcher.ShortcutInfo) {
                folder.contents.add((com.zenroro.launcher.ShortcutInfo) item);
            }
        }
    }

    public synchronized void removeItem(ItemInfo item) {
        itemsIdMap.remove(item.id);
        workspaceItems.remove(item);
        folders.remove(item.id);
        FolderInfo folder = folders.get(item.container);
        if (folder != null) {
            folder.contents.remove(item);
        }
    }
}
