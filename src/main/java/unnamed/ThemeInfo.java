package unnamed;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A theme as the theme store lists it: built-in, downloaded or a third-party pack.
 */
public class ThemeInfo implements Serializable {
    public String name;
    public String themeName;
    public String packageName;
    /**
     * Name of a third-party theme; votes for it go by this name. sourceUrl is null for those.
     */
    public String thirdPartyName;
    public String sourceUrl;
    public boolean isInternal;
    public boolean isApplied;
    public int position;
    public String savePath;
    public String downloadUrl;
    public final ArrayList<String> previewUrls = new ArrayList<>();
    public String thumbnailUrl;
    public double size;
    public int wallpaperThumbnailResId;
    public String previewName;
    public final ArrayList<String> previewNames = new ArrayList<>();

    /** An installed icon pack's label and icon, as the icon picker lists it. */
    public String label;
    public transient Drawable icon;

    public ThemeInfo() {
    }

    public ThemeInfo(String label, String packageName, Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
    }
}
