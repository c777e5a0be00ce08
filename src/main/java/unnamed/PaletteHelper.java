package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

/**
 * Palettes of the wallpaper for the widgets that follow its colours. source is the last wallpaper
 * picture handed to generate.
 */
public final class PaletteHelper {
    private static PaletteHelper sInstance;

    public Bitmap source;

    public static synchronized PaletteHelper getInstance() {
        if (sInstance == null) {
            sInstance = new PaletteHelper();
        }
        return sInstance;
    }

    /**
     * Keeps the picture as source and returns its palette; null for no picture. No filter drops
     * near-white or near-black colours, so a plain white or black wallpaper has its main colour.
     */
    public Palette generate(Bitmap bitmap) {
        source = bitmap;
        return bitmap == null ? null : Palette.from(bitmap).clearFilters().generate();
    }

    /** The palette of source. */
    public Palette extractPalette(Context context) {
        return Palette.from(source).clearFilters().generate();
    }

    /**
     * True when the palette's main colour is light, so text over it takes the dark colour.
     */
    public boolean isDarkPalette(Palette palette) {
        Palette.Swatch swatch = palette == null ? null : palette.getDominantSwatch();
        return swatch != null && ColorUtils.calculateLuminance(swatch.getRgb()) > 0.5;
    }
}
