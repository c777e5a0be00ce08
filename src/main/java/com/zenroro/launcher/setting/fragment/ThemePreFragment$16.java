package com.zenroro.launcher.setting.fragment;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * No onChange override, so notified changes are received and ignored.
 */
final class ThemePreFragment$16 extends ContentObserver {

    public ThemePreFragment$16(Handler handler) {
        super(handler);
    }
}
