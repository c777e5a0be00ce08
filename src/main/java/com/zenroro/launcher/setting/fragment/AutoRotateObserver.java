/*
 * ContentObserver subclass with no overrides; ThemePreFragment registers it on the
 * accelerometer-rotation setting.
 */
package com.zenroro.launcher.setting.fragment;

import android.database.ContentObserver;
import android.os.Handler;

final class AutoRotateObserver extends ContentObserver {

    public AutoRotateObserver(Handler handler) {
        super(handler);
    }
}
