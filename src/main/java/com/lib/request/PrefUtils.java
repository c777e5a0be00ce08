/*
 * Keeps each preview path under its key in the private "request_paths" preferences, reached
 * through the application instance. Saving a key again overwrites the old path, and apply() writes
 * in the background.
 */
package com.lib.request;

import android.content.Context;

import com.zenroro.launcher.LauncherApplication;

/**
 * Remembers where each downloaded preview was saved, by its request key.
 */
public final class PrefUtils {
    public static final Companion Companion = new Companion();

    private PrefUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void savePath(String key, String path) {
            LauncherApplication.mInstance.getSharedPreferences("request_paths", Context.MODE_PRIVATE).edit().putString(key, path).apply();
        }
    }
}
