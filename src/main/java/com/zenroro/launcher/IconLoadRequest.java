package com.zenroro.launcher;

import android.os.Handler;

/**
 * A pending icon load posted on the worker handler; cancel takes it off again.
 */
public final class IconLoadRequest {
    private final Handler mHandler;
    private final Runnable mRunnable;

    public IconLoadRequest(Handler handler, Runnable runnable) {
        mHandler = handler;
        mRunnable = runnable;
    }

    public void cancel() {
        mHandler.removeCallbacks(mRunnable);
    }
}
