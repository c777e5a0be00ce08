/*
 * Keeps the home screen's items as rows of one SQLite table and converts between rows and item
 * objects. One process-wide instance from get opens the database lazily through its
 * SQLiteOpenHelper base. loadItems turns rows into FolderInfo, LauncherAppWidgetInfo or
 * ShortcutInfo objects according to itemType. insert, update and delete all write through
 * toValues, the one mapping from item fields to columns. Icon bytes are stored only for items
 * flagged as having a custom icon, and a shortcut with an icon resource has its bitmap rebuilt
 * from that resource on load.
 */
package com.zenroro.launcher;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenroro.launcher.graphics.LauncherIcons;

import java.io.ByteArrayOutputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * The launcher's database: one row per item of the home screen (table "favorites"); a shortcut
 * with an icon resource of its own (a function item) keeps it and gets its picture from it.
 */
public class LauncherProvider extends SQLiteOpenHelper {
    public static final String TABLE_FAVORITES = "favorites";
    private static final String DATABASE_NAME = "launcher.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Shared instance; get replaces it when called with a different application context, so the
     * helper holds only an application context.
     */
    private static LauncherProvider sInstance;

    public static synchronized LauncherProvider get(Context context) {
        // Compared by identity with the application context, which is what the constructor stores,
        // so calls from any component of the same app get the cached instance back.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new LauncherProvider(context.getApplicationContext());
        }
        return sInstance;
    }

    private final Context mContext;

    private LauncherProvider(Context context) {
        // Nothing is opened here; the file is opened or created on the first getReadableDatabase
        // or getWritableDatabase call, and onCreate runs then if the file is new.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column names must match the keys written by toValues and read by loadItems.
        // iconPackage stays null for items without an icon resource, and loadItems relies on that
        // to decide whether to rebuild an icon.
        db.execSQL("CREATE TABLE " + TABLE_FAVORITES + " ("
                + "_id INTEGER PRIMARY KEY,"
                + "title TEXT,"
                + "icon BLOB,"
                + "intent TEXT,"
                + "container INTEGER,"
                + "screen INTEGER,"
                + "cellX INTEGER,"
                + "cellY INTEGER,"
                + "spanX INTEGER,"
                + "spanY INTEGER,"
                + "itemType INTEGER,"
                + "iconPackage TEXT,"
                + "iconResource TEXT,"
                + "rank INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The shortcuts that a new home screen starts with: one for each launchable activity
     * installed, ordered by label, not yet placed.
     */
    public static ArrayList<ShortcutInfo> loadFavoritedShortcut(Context context) {
        // The table is not touched here; these shortcuts get no row or id until they are passed to
        // insert.
        ArrayList<ShortcutInfo> shortcuts = new ArrayList<>();
        for (AppInfo app : LauncherModel.loadLaunchableApps(context)) {
            shortcuts.add(new ShortcutInfo(app));
        }
        return shortcuts;
    }

    /** Reads every row, containers first, so that folders come before their contents. */
    public ArrayList<ItemInfo> loadItems() {
        ArrayList<ItemInfo> items = new ArrayList<>();
        // Within one container, rows come grouped by screen, then by row, then by column, and ties
        // are broken by rank.
        try (Cursor c = getReadableDatabase().query(TABLE_FAVORITES, null, null, null, null, null,
                "container ASC, screen ASC, cellY ASC, cellX ASC, rank ASC")) {
            while (c.moveToNext()) {
                int itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
                ItemInfo item;
                if (itemType == ItemInfo.ITEM_TYPE_FOLDER) {
                    item = new FolderInfo();
                } else if (itemType == ItemInfo.ITEM_TYPE_APPWIDGET) {
                    try {
                        // A widget row stores its provider as an intent URI and only the component
                        // is kept. A row whose URI fails to parse is skipped but stays in the
                        // table.
                        item = new LauncherAppWidgetInfo(Intent.parseUri(c.getString(c.getColumnIndexOrThrow("intent")), 0).getComponent());
                    } catch (URISyntaxException e) {
                        continue;
                    }
                } else {
                    ShortcutInfo shortcut = new ShortcutInfo();
                    String uri = c.getString(c.getColumnIndexOrThrow("intent"));
                    try {
                        // A null intent column gives a shortcut with no intent, whereas an
                        // unparseable URI skips the row.
                        shortcut.intent = uri == null ? null : Intent.parseUri(uri, 0);
                    } catch (URISyntaxException e) {
                        continue;
                    }
                    String iconPackage = c.getString(c.getColumnIndexOrThrow("iconPackage"));
                    // A non-null iconPackage marks a shortcut with an icon resource, and its
                    // bitmap is rebuilt from that resource. A stored icon blob read below replaces
                    // that bitmap.
                    if (iconPackage != null) {
                        shortcut.iconResource = new Intent.ShortcutIconResource();
                        shortcut.iconResource.packageName = iconPackage;
                        shortcut.iconResource.resourceName = c.getString(c.getColumnIndexOrThrow("iconResource"));
                        shortcut.iconBitmap = LauncherIcons.createIconBitmap(shortcut.iconResource, mContext);
                    }
                    item = shortcut;
                }
                item.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                item.itemType = itemType;
                item.title = c.getString(c.getColumnIndexOrThrow("title"));
                byte[] icon = c.getBlob(c.getColumnIndexOrThrow("icon"));
                // toValues writes a blob only for customIcon items, so a blob here restores both
                // the picture and the customIcon flag; the item must be an ItemInfoWithIcon for
                // the cast.
                if (icon != null) {
                    ((ItemInfoWithIcon) item).iconBitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);
                    ((ItemInfoWithIcon) item).customIcon = true;
                }
                item.container = c.getLong(c.getColumnIndexOrThrow("container"));
                item.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
                item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
                item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
                item.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
                item.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
                item.rank = c.getInt(c.getColumnIndexOrThrow("rank"));
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Used by both insert and update, so update rewrites every column except _id. icon,
     * iconPackage and iconResource are left out of the values when the item has none, and an
     * update then leaves those columns as they were.
     */
    private static ContentValues toValues(ItemInfo item) {
        ContentValues values = new ContentValues();
        values.put("title", item.title == null ? null : item.title.toString());
        // PNG is lossless, so the quality argument of 100 has no effect.
        if (item instanceof ItemInfoWithIcon && ((ItemInfoWithIcon) item).customIcon) {
            ByteArrayOutputStream icon = new ByteArrayOutputStream();
            ((ItemInfoWithIcon) item).iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, icon);
            values.put("icon", icon.toByteArray());
        }
        Intent intent = item.getIntent();
        // toUri(0) gives the form that Intent.parseUri(uri, 0) reads back in loadItems.
        values.put("intent", intent == null ? null : intent.toUri(0));
        values.put("container", item.container);
        values.put("screen", item.screenId);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        values.put("itemType", item.itemType);
        values.put("rank", item.rank);
        if (item instanceof ShortcutInfo && ((ShortcutInfo) item).iconResource != null) {
            values.put("iconPackage", ((ShortcutInfo) item).iconResource.packageName);
            values.put("iconResource", ((ShortcutInfo) item).iconResource.resourceName);
        }
        return values;
    }

    /** Writes a new row for the item and gives the item the row's id. */
    public void insert(ItemInfo item) {
        // SQLiteDatabase.insert returns -1 when the insert fails, and the item's id then becomes
        // -1.
        item.id = getWritableDatabase().insert(TABLE_FAVORITES, null, toValues(item));
    }

    public void update(ItemInfo item) {
        // Matches by _id only; an id that has no row matches nothing and the call changes nothing.
        getWritableDatabase().update(TABLE_FAVORITES, toValues(item), "_id = ?",
                new String[]{String.valueOf(item.id)});
    }

    public void delete(ItemInfo item) {
        getWritableDatabase().delete(TABLE_FAVORITES, "_id = ?", new String[]{String.valueOf(item.id)});
    }
}
