/*
 * Describes the launcher's built-in 3D wallpaper and records whether 3D wallpaper is in use. The
 * static block picks one built-in wallpaper item by launcher style and publishes it on
 * wallpaper3dStoreMain.internalWallpaper. saveWallpaper3d stores the matching asset file list in
 * default preferences under "picPreURL". isEnableWallpaper3D reads the "picPreURL_size" count from
 * the same preferences. A style flag that is neither new-style nor Aries gets no internal item,
 * and saveWallpaper3d writes nothing for it.
 */
package com.zenroro.launcher.wallpaperrecommendation;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenroro.launcher.Utilities;
import com.test3dwallpaper.store.wallpaper3dStoreMain;

import java.util.ArrayList;

import unnamed.ConfigFlags;
import unnamed.ListUtil;
import unnamed.WallpaperItem;

public abstract class WallpaperRecommendHelper {
    public static final int DEFAULT_WALLPAPER_ID;

    static {
        // Blank final assigned once here; it is always 0 and does not depend on the style flags.
        DEFAULT_WALLPAPER_ID = 0;
        // New-style is tested first, so if both style flags were set, only the galaxy star item
        // would be published.
        if (Utilities.IS_NEW_STYLE_LAUNCHER) {
            WallpaperItem d = new WallpaperItem();
            // Both branches give the internal item the same id, 1001.
            d.id = 1001;
            d.source = "Internal";
            d.previewUrl = "file:///android_asset/data/wallpaper_galaxy_star_preview.png";
            // The bare "data" entry comes first, followed by the asset files under that folder, in
            // the same order saveWallpaper3d stores them.
            d.files.add("data");
            d.files.add("data/wallpaper_galaxy_star_01_1.0_1.0.png");
            d.files.add("data/wallpaper_galaxy_star_02_0.8_0.7.png");
            d.files.add("data/wallpaper_galaxy_star_03_0.3_0.6.png");
            d.files.add("data/wallpaper_galaxy_star_04_0.5_0.5.png");
            wallpaper3dStoreMain.internalWallpaper = d;
        } else if (Utilities.IS_ARIES_LAUNCHER) {
            WallpaperItem d = new WallpaperItem();
            d.id = 1001;
            d.source = "Internal";
            d.previewUrl = "file:///android_asset/data/wallpaper_xingkong_preview.png";
            d.files.add("data");
            d.files.add("data/wallpaper_xingkong_01_0.2_0.2.png");
            d.files.add("data/wallpaper_xingkong_01_0.2_0.2_mask.png");
            d.files.add("data/wallpaper_xingkong_02_0.2_0.2.png");
            d.files.add("data/wallpaper_xingkong_02_0.2_0.2_mask.png");
            // Only the Aries item includes a config file alongside its image and mask pairs.
            d.files.add("data/cfg.txt");
            wallpaper3dStoreMain.internalWallpaper = d;
        }
    }


    /**
     * 判断是否为3D动态壁纸启用状态
     */
    public static boolean isEnableWallpaper3D(Context context) {
        // For a new-style launcher, the config flag turns 3D off before preferences are read, even
        // if a file list was saved.
        if (Utilities.IS_NEW_STYLE_LAUNCHER && ConfigFlags.disableWallpaper3D) {
            return false;
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as 0, so a user who never saved a list gets false.
        int size = sp.getInt("picPreURL_size", 0);
        if (size > 0) {
            return true;// 该路径下有文件表示是3D动态壁纸
        }
        return false;

    }

    // 3d壁纸需要保存文件
    public static void saveWallpaper3d(Context context) {
        if (Utilities.IS_NEW_STYLE_LAUNCHER) {
            // This list must match the file list of the new-style internal item in the static
            // block.
            ArrayList<String> list = new ArrayList<>();
            list.add("data");
            list.add("data/wallpaper_galaxy_star_01_1.0_1.0.png");
            list.add("data/wallpaper_galaxy_star_02_0.8_0.7.png");
            list.add("data/wallpaper_galaxy_star_03_0.3_0.6.png");
            list.add("data/wallpaper_galaxy_star_04_0.5_0.5.png");

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            ListUtil.saveList(list, sp, "picPreURL");
        } else if (Utilities.IS_ARIES_LAUNCHER) {
            // This list must match the file list of the Aries internal item in the static block.
            ArrayList<String> list = new ArrayList<>();
            list.add("data");
            list.add("data/wallpaper_xingkong_01_0.2_0.2.png");
            list.add("data/wallpaper_xingkong_01_0.2_0.2_mask.png");
            list.add("data/wallpaper_xingkong_02_0.2_0.2.png");
            list.add("data/wallpaper_xingkong_02_0.2_0.2_mask.png");
            list.add("data/cfg.txt");

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            ListUtil.saveList(list, sp, "picPreURL");
        }
    }
}
