package com.zenroro.launcher;

import android.view.View;

/**
 * Finds workspace views by their item. Kind 1 matches the folder whose id is the given container,
 * that is, the folder that holds items of that container.
 */
final class ItemIdMatcher implements Workspace.ItemOperator {
    private final long mId;
    private final int mKind;

    ItemIdMatcher(long id, int kind) {
        mId = id;
        mKind = kind;
    }

    @Override
    public boolean evaluate(ItemInfo info, View view) {
        switch (mKind) {
            case 1:
                return info != null && info.id == mId;
            default:
                return false;
        }
    }
}
