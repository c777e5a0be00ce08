package unnamed;

import java.util.ArrayList;

/**
 * One wallpaper of the store: its kind and name, its pictures and, for a 3D wallpaper, the layer
 * files (the folder first).
 */
public final class WallpaperItem {
    public Integer id;
    public String type = "normal";
    public String name;
    public String title;
    public String source;
    public String previewUrl;
    public String imageUrl;
    /** The thumbnail file of a wallpaper of "my wallpapers" (its picture sits one folder up, as .jpg). */
    public String thumbPath;
    public boolean isPrime;
    public String extra;
    public String tag;
    public String data;
    public int count;
    public boolean selected;
    public boolean loaded;
    public final ArrayList<String> files = new ArrayList<>();
}
