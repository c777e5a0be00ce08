package com.zenroro.launcher;

import android.os.Handler;
import android.os.Looper;

/**
 * Loads an item's full icon on the worker thread, then hands the item back to its view on the
 * main thread.
 */
public final class IconCache$1 implements Runnable {
    private final IconCache mCache;
    private final ItemInfoWithIcon mInfo;
    private final IconCache$ItemInfoUpdateReceiver mReceiver;

    public IconCache$1(IconCache cache, ItemInfoWithIcon info, IconCache$ItemInfoUpdateReceiver receiver) {
        mCache = cache;
        mInfo = info;
        mReceiver = receiver;
    }

    @Override
    public void run() {
        mCache.getTitleAndIcon(mInfo, false);
        new Handler(Looper.getMainLooper()).post(() -> mReceiver.reapplyItemInfo(mInfo));
    }
}
