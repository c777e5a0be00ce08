package com.zenroro.launcher.graphics;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Renders a preview of the launcher.
 */
public class LauncherPreviewRenderer {

    /**
     * A context for building a preview: it is its own application context, so the launcher state
     * made for it (LauncherAppState.INSTANCE.get) is its own and not the running launcher's.
     */
    public static class PreviewContext extends ContextWrapper {

        public PreviewContext(Context base) {
            super(base);
        }

        @Override
        public Context getApplicationContext() {
            return this;
        }
    }
}
