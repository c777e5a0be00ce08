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
     * The config as other processes read it; the layer themes are listed there.
     */
    public static String b() {
        return getThemeConfig();
    }
}
