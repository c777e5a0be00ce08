package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.zenroro.launcher.LauncherApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Where the sticker editor keeps its files: everything lives under rootDir (ending in "/"): the
 * saved wallpapers, "Net/" copies of listed pictures, "Sticker/" sticker pictures, "Live/<name>/"
 * the frames of a live sticker, "temp" a picked picture, and the JSON lists of wallpapers and
 * stickers.
 */
public final class WallpaperPaths {
    public static final String rootDir = LauncherApplication.getSDCardPath() + "/DIYWallpaper/";
    public static final String tempDir = rootDir + "temp";
    public static final String stickerDir = rootDir + "Sticker";
    public static final String liveStickerDir = rootDir + "Live";
    public static final String wallpaperConfigPath = rootDir + "diy_wallpapers.json";
    public static final String staticStickerConfigPath = rootDir + "static_stickers.json";
    public static final String liveStickerConfigPath = rootDir + "live_stickers.json";

    /** The last path part of a URL, without query and extension: "a/b/cat.png?x=1" gives "cat". */
    public static String toFileName(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The whole text of a config file, or "" when it cannot be read. */
    public static String loadConfig(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** The frame files of a live sticker, in name order (empty when it has none on the device). */
    public static ArrayList<String> getLiveStickerFiles(String name) {
        ArrayList<String> frames = new ArrayList<>();
        File[] files = new File(liveStickerDir, name).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                frames.add(file.getAbsolutePath());
            }
        }
        return frames;
    }

    /**
     * The stickers of a sticker config {"stickers": [{"name", "category", "url", "preview_url"}]};
     * a static sticker's picture is kept at stickerDir/name.png.
     */
    public static ArrayList<ImageItem> parseStickers(String config) {
        ArrayList<ImageItem> items = new ArrayList<>();
        try {
            JSONArray stickers = new JSONObject(config).getJSONArray("stickers");
            for (int i = 0; i < stickers.length(); i++) {
                JSONObject sticker = stickers.getJSONObject(i);
                ImageItem item = new ImageItem();
                item.name = sticker.getString("name");
                item.category = sticker.optString("category");
                item.url = sticker.optString("url");
                item.previewUrl = sticker.optString("preview_url");
                item.localPath = stickerDir + File.separator + item.name + ".png";
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /** The wallpaper now set, as the canvas to start from; null when it cannot be read. */
    public static Bitmap getDefaultWallpaper(Context context) {
        Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
