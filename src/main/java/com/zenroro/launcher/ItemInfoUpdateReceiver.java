package com.zenroro.launcher;

/**
 * A view that shows an item and takes the item again when its icon was reloaded.
 */
public interface ItemInfoUpdateReceiver {
    void reapplyItemInfo(ItemInfoWithIcon info);
}
