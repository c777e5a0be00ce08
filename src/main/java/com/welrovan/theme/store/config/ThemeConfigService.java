package com.welrovan.theme.store.config;

import java.io.File;

import unnamed.Encodings;
import unnamed.FileUtils;
import unnamed.Logger2;

/**
 * The theme store's config (JSON with the "themes" and "layer_themes" arrays), as the store saved
 * it in the theme folder. Null while no config has been saved.
 */
public class ThemeConfigService {
    public static final String CONFIG_FILE = "theme_config.json";

    public static String getThemeConfig() {
        File file = new File(Logger2.baseDir, CONFIG_FILE);
        if (!file.exists()) {
            return null;
        }
        return FileUtils.readText(file, Encodings.UTF_8);
    }

    /**
     * The store's themes (the config's "themes", by "theme_name"), as its theme list shows them;
     * none while no config has been saved. Each is an online store theme (its source the first
     * preview, its archive "theme_url", prime when "theme_prime"): its folder, title and votes go by
     * its name, and its package is the theme folder's as the icon shape screen names it.
     */
    public static java.util.ArrayList<unnamed.ThemeData> getThemes() {
        java.util.ArrayList<unnamed.ThemeData> themes = new java.util.ArrayList<>();
        String config = getThemeConfig();
        try {
            org.json.JSONArray list = config == null ? null : new org.json.JSONObject(config).optJSONArray("themes");
            for (int i = 0; list != null && i < list.length(); i++) {
                org.json.JSONObject entry = list.getJSONObject(i);
                unnamed.ThemeData theme = new unnamed.ThemeData();
                theme.name = entry.optString("theme_name");
                theme.themeId = theme.title = theme.fileName = theme.name;
                theme.packageName = "com.welrovan.theme." + theme.name;
                theme.isOnline = true;
                theme.isPrime = entry.optBoolean("theme_prime");
                theme.downloadUrl = entry.optString("theme_url");
                org.json.JSONArray preview = entry.optJSONArray("theme_preview");
                theme.sourceUrl = preview == null ? "" : preview.optString(0);
                themes.add(theme);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return themes;
    }

    /**
     * The config as other processes read it; the layer themes are listed there.
     */
    public static String b() {
        return getThemeConfig();
    }
}
