/*
 * Orders items by rank, then by cellY, then by cellX; for example, two items both at rank 3 with
 * cellY 0 and 1 sort the cellY 0 item first.
 */
package com.zenroro.launcher.folder;

import com.zenroro.launcher.ItemInfo;

import java.util.Comparator;

final class ItemRankComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ItemInfo itemInfo = (ItemInfo) obj;
        ItemInfo itemInfo2 = (ItemInfo) obj2;
        if (itemInfo.rank != itemInfo2.rank) {
            return itemInfo.rank - itemInfo2.rank;
        }
        if (itemInfo.cellY != itemInfo2.cellY) {
            return itemInfo.cellY - itemInfo2.cellY;
        }
        return itemInfo.cellX - itemInfo2.cellX;
    }
}
