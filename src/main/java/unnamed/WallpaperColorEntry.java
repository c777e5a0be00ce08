/*
 * Pairs a wallpaper color wrapper with an Integer index; the no-argument constructor leaves the
 * wrapper null and sets the index to 0.
 */
package unnamed;

import com.android.wallpaper.util.WallpaperColorWrap;

public final class WallpaperColorEntry {
    public WallpaperColorWrap colorWrap;
    public final Integer colorIndex;

    public WallpaperColorEntry(WallpaperColorWrap wallpaperColorWrap, Integer colorIndex) {
        this.colorWrap = wallpaperColorWrap;
        this.colorIndex = colorIndex;
    }

    public WallpaperColorEntry() {
        this.colorIndex = 0;
    }
}
