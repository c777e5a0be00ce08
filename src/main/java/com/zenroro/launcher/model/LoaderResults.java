package com.zenroro.launcher.model;

import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.LauncherModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Hands what the loader found to the model's callbacks (the Launcher) on the main thread.
 */
public class LoaderResults {
    public final WeakReference<LauncherModel.Callbacks> mCallbacks;

    public LoaderResults(LauncherModel.Callbacks callbacks) {
        mCallbacks = new WeakReference<>(callbacks);
    }

    /** Binds the loaded items, unless the callbacks are gone. */
    public static void bindLoadedItems(LoaderResults results, ArrayList<ItemInfo> items) {
        LauncherModel.Callbacks callbacks = results.mCallbacks.get();
        if (callbacks != null) {
            callbacks.bindItems(items, false);
        }
    }
}
