package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** What the sticker preview draws: the background and one layer (frames, place, turn) a sticker. */
public final class WallpaperRenderer {
    public Bitmap background;
    public final ArrayList<BitmapTransform> layers = new ArrayList<>();
}
