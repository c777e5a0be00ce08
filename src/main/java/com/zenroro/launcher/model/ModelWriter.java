package com.zenroro.launcher.model;

import android.content.Context;

import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.LauncherProvider;

import java.util.ArrayList;

import t2.Callback;

/**
 * Writes changes of the home screen's items to the model and the database, on the worker thread.
 */
public class ModelWriter {
    private final LauncherProvider mProvider;
    private final LauncherModel mModel;

    public ModelWriter(Context context, LauncherModel model) {
        mProvider = LauncherProvider.get(context);
        mModel = model;
    }

    /** Moves the item to the given place, adding it first if it has no row yet. */
    public void addOrMoveItemInDatabase(final ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        LauncherModel.sWorker.post(() -> {
            if (item.id == ItemInfo.NO_ID) {
                mProvider.insert(item);
                LauncherModel.sBgDataModel.addItem(item);
            } else {
                mProvider.update(item);
            }
        });
    }

    public void updateItemInDatabase(final ItemInfo item) {
        LauncherModel.sWorker.post(() -> mProvider.update(item));
    }

    public void deleteItemFromDatabase(final ItemInfo item) {
        LauncherModel.sWorker.post(() -> {
            LauncherModel.sBgDataModel.removeItem(item);
            mProvider.delete(item);
        });
    }

    /**
     * Places the items on new workspace pages after the last one, saves them and binds them; then
     * tells the callback (with nothing to report).
     */
    public void addItemListToDatabaseInWorkThread(final ArrayList<? extends ItemInfo> items, final Callback callback) {
        LauncherModel.sWorker.post(() -> {
            BgDataModel data = LauncherModel.sBgDataModel;
            long nextScreen = 0;
            for (Long screen : data.workspaceScreens) {
                nextScreen = Math.max(nextScreen, screen + 1);
            }
            mModel.placeOnPages(items, nextScreen);
            ArrayList<ItemInfo> added = new ArrayList<>();
            for (ItemInfo item : items) {
                mProvider.insert(item);
                data.addItem(item);
                added.add(item);
            }
            mModel.bindAddedItems(added);
            if (callback != null) {
                callback.back(null);
            }
        });
    }
}
