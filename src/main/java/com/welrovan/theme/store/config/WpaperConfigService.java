package com.welrovan.theme.store.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import unnamed.Encodings;
import unnamed.FileUtils;
import unnamed.Logger2;
import unnamed.WallpaperItem;

/**
 * The wallpaper store's config (JSON: "version_code" and the "wallpapers" array, newest first, each
 * with its "name", "title", "category", "preview" and "url"), as the store saved it in the theme
 * folder next to the theme config. Empty while no config has been saved.
 */
public class WpaperConfigService {
    public static final String CONFIG_FILE = "wallpaper_config.json";
    public static int versionCode;
    public static final ArrayList<WallpaperItem> wallpapers = new ArrayList<>();

    /** Reads the saved config again; a missing or broken config leaves no wallpapers. */
    public static synchronized void load() {
        wallpapers.clear();
        File file = new File(Logger2.baseDir, CONFIG_FILE);
        if (!file.exists()) {
            return;
        }
        try {
            JSONObject config = new JSONObject(FileUtils.readText(file, Encodings.UTF_8));
            versionCode = config.optInt("version_code", versionCode);
            JSONArray list = config.optJSONArray("wallpapers");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject entry = list.getJSONObject(i);
                WallpaperItem item = new WallpaperItem();
                item.name = entry.optString("name");
                item.title = entry.optString("title", item.name);
                item.tag = entry.optString("category");
                item.previewUrl = entry.optString("preview");
                item.imageUrl = entry.optString("url");
                wallpapers.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The categories of the wallpapers, each once, in the order they first come. */
    public static synchronized ArrayList<String> categories() {
        ArrayList<String> names = new ArrayList<>();
        for (WallpaperItem item : wallpapers) {
            if (!item.tag.isEmpty() && !names.contains(item.tag)) {
                names.add(item.tag);
            }
        }
        return names;
    }
}
