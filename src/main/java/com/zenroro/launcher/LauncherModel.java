package com.zenroro.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.zenroro.launcher.model.BgDataModel;
import com.zenroro.launcher.model.ModelWriter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads the home screen's items on the worker thread and binds them to the Launcher. On the first
 * start the database is empty, and every launchable activity of the PackageManager is placed on
 * the workspace pages after the home page in label order.
 */
public class LauncherModel {
    private static final String TAG = "Launcher.Model";

    private static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");
    static {
        sWorkerThread.start();
    }
    /** The thread that loads and writes the model and the database. */
    public static final Handler sWorker = new Handler(sWorkerThread.getLooper());

    public static final BgDataModel sBgDataModel = new BgDataModel();

    /** What the model binds to: the Launcher. */
    public interface Callbacks {
        void bindScreens(ArrayList<Long> orderedScreenIds);

        void bindItems(ArrayList<ItemInfo> items, boolean forceAnimateIcons);

        void finishBindingItems();

        /** The installed apps, for the drawer. */
        void bindAllApplications(ArrayList<AppInfo> apps);
    }

    /** All launchable apps, for the app drawer and the settings previews. */
    public final AllAppsList mBgAllAppsList = new AllAppsList();

    private final LauncherAppState mApp;
    private final IconCache mIconCache;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<Callbacks> mCallbacks;

    LauncherModel(LauncherAppState app, IconCache iconCache) {
        mApp = app;
        mIconCache = iconCache;
    }

    public void initialize(Callbacks callbacks) {
        mCallbacks = new WeakReference<>(callbacks);
    }

    public ModelWriter getWriter() {
        return new ModelWriter(mApp.getContext(), this);
    }

    /** Loads the items on the worker thread and binds them on the main thread. */
    public void startLoader() {
        sWorker.post(this::loadAndBind);
    }

    private void loadAndBind() {
        com.zenroro.launcher.model.LoaderTask.startLoading = true;
        Context context = mApp.getContext();
        LauncherProvider provider = LauncherProvider.get(context);
        ArrayList<AppInfo> apps = loadLaunchableApps(context);
        for (AppInfo app : apps) {
            mIconCache.getTitleAndIcon(app, false);
        }
        synchronized (mBgAllAppsList) {
            mBgAllAppsList.data.clear();
            mBgAllAppsList.data.addAll(apps);
        }
        unnamed.AppInfo2.setAll(apps);
        ArrayList<ItemInfo> items = provider.loadItems();
        if (items.isEmpty()) {
            // First start: the home screen gets the installed apps,
            ArrayList<ShortcutInfo> shortcuts = LauncherProvider.loadFavoritedShortcut(context);
            // and the two function items that BubbleTextView badges: the toolbox and the settings
            shortcuts.add(FunctionSelectActivity.shortcutOf(context, "Tool box"));
            shortcuts.add(FunctionSelectActivity.shortcutOf(context, "Pie setting"));
            // on the pages after the home page, whose galaxy shape (GalaxyPage.initPageDefault) takes page 0
            placeOnPages(shortcuts, 1);
            for (ShortcutInfo info : shortcuts) {
                provider.insert(info);
            }
            items.addAll(shortcuts);
        }
        // The items that a smaller grid chosen since leaves out take free cells, saved.
        for (ItemInfo item : items) {
            if (item.container == ItemInfo.CONTAINER_DESKTOP && !fits(item)) {
                moveToFreeCell(item, items);
                provider.update(item);
            }
        }
        sBgDataModel.clear();
        for (ItemInfo item : items) {
            if (item instanceof ItemInfoWithIcon && !((ItemInfoWithIcon) item).customIcon) {
                mIconCache.getTitleAndIcon((ItemInfoWithIcon) item, false);
            }
            sBgDataModel.addItem(item);
        }
        final ArrayList<Long> screens = new ArrayList<>(sBgDataModel.workspaceScreens);
        Collections.sort(screens);
        final ArrayList<ItemInfo> workspaceItems = new ArrayList<>(sBgDataModel.workspaceItems);
        mMainHandler.post(() -> {
            Callbacks callbacks = mCallbacks == null ? null : mCallbacks.get();
            if (callbacks != null) {
                callbacks.bindScreens(screens);
                callbacks.bindItems(workspaceItems, false);
                callbacks.finishBindingItems();
                callbacks.bindAllApplications(apps);
            }
        });
    }

    /** The launchable activities that the PackageManager knows, ordered by label. */
    public static ArrayList<AppInfo> loadLaunchableApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo ri : pm.queryIntentActivities(main, 0)) {
            ComponentName cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            apps.add(new AppInfo(cn, ri.loadLabel(pm)));
        }
        Collections.sort(apps, (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
        return apps;
    }

    /** Orders apps by title, ignoring case. */
    public static java.util.Comparator<AppInfo> getAppNameComparator() {
        return (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title));
    }

    /**
     * Gives the items desktop cells, page after page from firstScreen on, filling each page row by
     * row.
     */
    public void placeOnPages(ArrayList<? extends ItemInfo> items, long firstScreen) {
        InvariantDeviceProfile inv = mApp.getInvariantDeviceProfile();
        int perPage = inv.numColumns * inv.numRows;
        for (int i = 0; i < items.size(); i++) {
            ItemInfo item = items.get(i);
            int index = i % perPage;
            item.container = ItemInfo.CONTAINER_DESKTOP;
            item.screenId = firstScreen + i / perPage;
            item.cellX = index % inv.numColumns;
            item.cellY = index / inv.numColumns;
        }
    }

    /** The item lies inside the grid. */
    private boolean fits(ItemInfo item) {
        InvariantDeviceProfile inv = mApp.getInvariantDeviceProfile();
        return item.cellX + item.spanX <= inv.numColumns && item.cellY + item.spanY <= inv.numRows;
    }

    /** Puts the item on the first cells that no other desktop item in the grid covers, on its page or a later one. */
    private void moveToFreeCell(ItemInfo item, ArrayList<ItemInfo> items) {
        InvariantDeviceProfile inv = mApp.getInvariantDeviceProfile();
        int perPage = inv.numColumns * inv.numRows;
        long firstScreen = item.screenId;
        item.spanX = Math.min(item.spanX, inv.numColumns);
        item.spanY = Math.min(item.spanY, inv.numRows);
        for (int cell = 0; ; cell++) {
            item.screenId = firstScreen + cell / perPage;
            item.cellX = cell % perPage % inv.numColumns;
            item.cellY = cell % perPage / inv.numColumns;
            boolean free = fits(item);
            for (ItemInfo other : items) {
                free &= other == item || other.container != ItemInfo.CONTAINER_DESKTOP || other.screenId != item.screenId
                        || !fits(other) || other.cellX >= item.cellX + item.spanX || item.cellX >= other.cellX + other.spanX
                        || other.cellY >= item.cellY + item.spanY || item.cellY >= other.cellY + other.spanY;
            }
            if (free) {
                return;
            }
        }
    }

    /** Binds items that were added while the launcher runs. */
    public void bindAddedItems(final ArrayList<ItemInfo> items) {
        final ArrayList<Long> screens = new ArrayList<>(sBgDataModel.workspaceScreens);
        Collections.sort(screens);
        mMainHandler.post(() -> {
            Callbacks callbacks = mCallbacks == null ? null : mCallbacks.get();
            if (callbacks != null) {
                callbacks.bindScreens(screens);
                callbacks.bindItems(items, true);
            }
        });
    }

    /**
     * Warns when a view is given an item that is not the model's own object for that id: changes
     * made through the view would then not reach the model.
     */
    public static void checkItemInfo(ItemInfo item) {
        if (item.id == ItemInfo.NO_ID) {
            return;
        }
        ItemInfo modelItem = sBgDataModel.itemsIdMap.get(item.id);
        if (modelItem != null && modelItem != item) {
            Log.w(TAG, "item " + item + " is not the model's item " + modelItem);
        }
    }

    /** Removes the item from the model and the database, on the worker thread. */
    public static void deleteItemFromDatabase(Context context, final ItemInfo item) {
        final LauncherProvider provider = LauncherProvider.get(context);
        sWorker.post(() -> {
            sBgDataModel.removeItem(item);
            provider.delete(item);
        });
    }
}
