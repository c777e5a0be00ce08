package com.zenroro.launcher;

import android.os.Handler;
import android.os.Looper;

/**
 * Loads an item's full icon on the worker thread, then hands the item back to its view on the
 * main thread.
 */
public final class IconLoadRunnable implements Runnable {
    private final IconCache mCache;
    private final ItemInfoWithIcon mInfo;
    private final ItemInfoUpdateReceiver mReceiver;

    public IconLoadRunnable(IconCache cache, ItemInfoWithIcon info, ItemInfoUpdateReceiver receiver) {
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
